/*
 * Reads per-program definition choices, stored as a JSON array in preferences, and resolves one
 * program's choice. loadAll parses the whole array into ProgramSetting objects; forProgram
 * searches that list by id and falls back to an "auto" setting. The returned objects are detached
 * from storage, so a caller that changes one must rewrite the whole list, as ExpandView does.
 */
package com.oblatix.livetv.ijkplayer.info;

import com.oblatix.sdk.config.ConfigPreferences;
import com.oblatix.sdk.util.AppUtils;
import com.oblatix.sdk.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

// Definition\分辨率记忆
public final class DefinitionSettings {

    private static ProgramSetting createSetting(final String programId) {
        ProgramSetting setting = new ProgramSetting();
        setting.programId = programId;
        setting.definition = "auto";
        return setting;
    }

    static List<ProgramSetting> loadAll() {
        final String json;
        try {
            ConfigPreferences config = ConfigPreferences.getInstance();
            // The cached value serves only as the default when preferences hold no entry under the
            // key.
            final String defStr = (String) config.cache.get("console_vms_setting_json");
            json = config.preferences.getString("console_vms_setting_json", defStr);

            if (AppUtils.isNotEmpty(json)) {
                final List<ProgramSetting> list = new ArrayList<>();
                final JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                final Gson gson = new Gson();
                for (JsonElement element : array) {
                    final ProgramSetting setting = gson.fromJson(element, ProgramSetting.class);
                    list.add(setting);
                }
                return list;
            }
        } catch (final JsonSyntaxException e) {
            LogUtil.error(e);
        }

        return new ArrayList<>();
    }

    public static ProgramSetting forProgram(final String programId) {
        // A null or empty id is rejected before any storage read.
        if (AppUtils.isEmpty(programId))
            throw new IllegalArgumentException();

        final List<ProgramSetting> list = loadAll();
        if (AppUtils.isEmpty(list))
            return createSetting(programId);

        // Returns the first entry whose id matches; any later duplicates are ignored.
        for (ProgramSetting setting : list) {
            if (programId.equals(setting.programId))
                return setting;
        }
        return createSetting(programId);
    }

    public static class ProgramSetting {
        /**
         * Field names match the JSON keys Gson reads and writes, e.g.
         * {"programId":"1","definition":"low"}.
         */
        String programId = null;
        String definition = null;

        private ProgramSetting() {
        }

        /**
         * 获取 setting definition
         *
         * @param setting
         * @return
         */
        public static String getDefinition(ProgramSetting setting) {
            return setting.definition;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            builder.append("ProgramSetting{");
            builder.append("programId='").append(programId).append('\'');
            builder.append(", definition='").append(definition).append('\'');
            builder.append("\n super = ").append(super.toString());
            builder.append('}');
            return builder.toString();
        }
    }
}
