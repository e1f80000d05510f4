/*
 * Lazily builds and caches a list of stream channels from remote config, one per quality label,
 * and picks the one matching the user's saved definition setting. The list is filled on a lookup
 * that finds it empty: "auto" is always attempted, while "low", "medium" and "high" are attempted
 * only when the multi-source flag is on, and entries whose URL is empty are skipped. Static
 * helpers turn a label into display text and scale a dimension by a ratio.
 */
package com.oblatix.livetv.modules;

import android.text.TextUtils;

import com.oblatix.livetv.ads.RemoteConfig;
import com.oblatix.livetv.config.BuildVariant;
import com.oblatix.livetv.ijkplayer.info.DefinitionSettings;
import com.oblatix.sdk.util.AppUtils;
import com.oblatix.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel manager
 */
public final class TvChannelManager {

    private static TvChannelManager instance;
    private List<TvChannel> channels = new ArrayList<>();

    private TvChannelManager() {}

    /**
     * Lazy singleton; the list it holds is rebuilt only while it is empty, so a list with no
     * usable URLs is reloaded on every lookup.
     */
    public static TvChannelManager getInstance() {
        if(instance == null) {
            instance = new TvChannelManager();
        }
        return instance;
    }

    private void loadChannels() {
        // Clearing first keeps a rebuild from duplicating entries.
        channels.clear();
        addChannel("auto", RemoteConfig.sourceSuggestKey);

        boolean isMultiSources = RemoteConfig.getRemoteConfig().getBoolean(RemoteConfig.multiSourcesKey);
        if(isMultiSources) {
            addChannel("low", RemoteConfig.sourceLowKey);
            addChannel("medium", RemoteConfig.sourceMediumKey);
            addChannel("high", RemoteConfig.sourceHighKey);
        }
    }


    private void addChannel(String definition, String sourceKey) {
        try {
            // A failing config read is logged and that channel skipped, so the list can hold fewer
            // channels than were requested, or none.
            String sourceUrl = RemoteConfig.getRemoteConfig().getString(sourceKey);
            if (AppUtils.isNotEmpty(sourceUrl)) {
                channels.add(new TvChannel(definition, sourceUrl));
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    public final TvChannel getDefaultChannel() {
        // This build variant skips remote config entirely and gets a fixed "auto" channel, newly
        // built on each call.
        if (BuildVariant.isCnn()) {
            return new TvChannel("auto", "http://stream-source.example:8080/live/YOUR_USERNAME/YOUR_PASSWORD/876.ts");
        }

        if(AppUtils.isEmpty(channels)) {
            loadChannels();
        }

        // The saved definition for program "1" is tried first; if no channel carries that label,
        // the fallback is "auto", which itself is null when its URL was empty.
        String definition = DefinitionSettings.ProgramSetting.getDefinition(DefinitionSettings.forProgram("1"));
        TvChannel recommendChannel = getChannel(definition);
        if (recommendChannel != null) {
            return recommendChannel;
        }

        return getChannel("auto");
    }


    public final TvChannel getChannel(String definition) {
        if(AppUtils.isEmpty(channels)) {
            loadChannels();
        }

        for (TvChannel channel : channels) {
            // Every channel added by addChannel has a literal label, so definition is non-null
            // here; a null argument matches nothing and the method returns null.
            if (channel.definition.equals(definition)) {
                return channel;
            }
        }
        return null;
    }

    /**
     * getDefinitionLabel
     *
     * @param definition 源标识
     * @return "Auto", "High", "Medium", "Low"
     */
    public static String getDefinitionLabel(String definition) {
        // TextUtils.equals is null-safe, so a null or unknown label falls through and is returned
        // unchanged.
        if(TextUtils.equals(definition, "auto")) {
            return "Auto";
        }

        if(TextUtils.equals(definition, "high")) {
            return "High";
        }

        if(TextUtils.equals(definition, "medium")) {
            return "Medium";
        }

        if(TextUtils.equals(definition, "low")) {
            return "Low";
        }

        return definition;
    }

    public static int scaleByRatio(int widthOrHeight, int widthOrHeightRatio, int heightOrWidthRatio) {
        // Multiplies before dividing and truncates toward zero: scaleByRatio(1080, 16, 9) gives
        // 1080 * 9 / 16 = 607; a zero ratio throws ArithmeticException.
        return widthOrHeight * heightOrWidthRatio / widthOrHeightRatio;
    }
}
