/*
 * Presents four definition buttons, highlights the one saved for program "1", and on a tap looks
 * up a channel for that definition. A found channel goes to the DefinitionListener, the choice is
 * written back into the stored JSON list through DefinitionSettings, and an analytics event is
 * traced; a missing channel shows an error toast. Either way the hosting DialogFragment, if set,
 * is then dismissed. The highlight is computed once at construction, so it reflects the saved
 * value at that moment only.
 */
package com.oblatix.livetv.ijkplayer.info;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.databinding.QualitySelectorBinding;
import com.oblatix.livetv.modules.TvChannel;
import com.oblatix.livetv.modules.TvChannelManager;
import com.oblatix.sdk.config.ConfigPreferences;
import com.oblatix.sdk.rx.RxHelper;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.ClickFilter;
import com.oblatix.sdk.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * Console定义选择View
 */
public class ExpandView extends FrameLayout {

    private QualitySelectorBinding binding = null;

    /**
     * Parallel to definitions: index i of each array refers to the same level, so the two orders
     * must stay in step.
     */
    private TextView[] definitionViews = null;
    private String[] definitions = null;

    private DialogFragment dialogFragment = null;

    private DefinitionListener listener = null;

    public ExpandView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ExpandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ExpandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ExpandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * init view\初始化View
     *
     * @param context 当前上下文
     */
    private void initViews(Context context) {

        // binding 初始化对象
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.m_console_expand_view, this, true);

        definitionViews = new TextView[]{
                binding.autoDefinitionTv,
                binding.lowDefinitionTv,
                binding.mediumDefinitionTv,
                binding.highDefinitionTv
        };
        definitions = new String[]{"auto", "low", "medium", "high"};

        for (int i = 0; i < definitionViews.length; i++) {

            // 显示
            definitionViews[i].setText(TvChannelManager.getDefinitionLabel(definitions[i]));

            // A final copy of the loop index for the click handler; e.g. the third button keeps 2
            // and so reads "medium".
            final int definitionIndex = i;

            // 事件交互
            definitionViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击过滤
                    if (ClickFilter.isRapidClick(v)) {
                        return;
                    }

                    // Looks up the channel by the definition string, e.g. "medium"; a null result
                    // leads to the toast below instead of any listener call or save.
                    TvChannel channel = TvChannelManager.getInstance().getChannel(definitions[definitionIndex]);
                    if (channel != null) {
                        if (listener != null) {
                            // The listener is read at click time, so setListener may be called
                            // after construction.
                            listener.onSelected(channel);
                        }

                        RxHelper.subscribeDefault(Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                // save\保存
                                String definition = definitions[definitionIndex];

                                // This view reads and stores its choice under program id "1"; this
                                // yields the stored entry or a fresh "auto" one, which is then
                                // overwritten with the tapped level.
                                DefinitionSettings.ProgramSetting setting = DefinitionSettings.forProgram("1");
                                setting.definition = definition;
                                // The list is reloaded separately because forProgram returns a
                                // detached object; editing that object alone would not change what
                                // is stored.
                                List<DefinitionSettings.ProgramSetting> settingList = DefinitionSettings.loadAll();

                                boolean found = false;
                                for (DefinitionSettings.ProgramSetting programSetting : settingList) {
                                    // Every entry with the same id is updated, not just the first.
                                    // E.g. stored [{"programId":"1","definition":"low"}] becomes
                                    // "medium"; with nothing stored, the new setting is appended
                                    // instead.
                                    if (TextUtils.equals(programSetting.programId, setting.programId)) {
                                        programSetting.definition = DefinitionSettings.ProgramSetting.getDefinition(setting);
                                        found = true;
                                    }
                                }

                                if (!found) {
                                    settingList.add(setting);
                                }

                                try {
                                    String json = new Gson().toJson(settingList);
                                    // commit writes synchronously and the whole list replaces the
                                    // previous JSON; errors are only logged, so the UI is not told
                                    // of a failed save.
                                    ConfigPreferences.getInstance().preferences.edit().putString("console_vms_setting_json", json).commit();
                                } catch (Exception e) {
                                    LogUtil.error(e);
                                }
                            }
                        }));

                        // 埋点
                        Event.Change_Definition.trace(definitions[definitionIndex]);
                    } else {
                        Toast.makeText(getContext(), R.string.error_change_definition, Toast.LENGTH_SHORT).show();
                    }

                    // 隐藏弹层
                    if (dialogFragment != null) {
                        // Runs on both the success and the toast path, so any tap not filtered as
                        // rapid closes the dialog.
                        dialogFragment.dismiss();
                    }
                }
            });
        }

        // state\切换
        String definition = DefinitionSettings.ProgramSetting.getDefinition(DefinitionSettings.forProgram("1"));
        // Gives the button whose level equals the saved definition the accent style and every
        // other button the white style; an unrecognised saved value leaves all four white.
        for (int i = 0; i < definitions.length; i++) {
            if (TextUtils.equals(definition, definitions[i])) {
                definitionViews[i].setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                definitionViews[i].setBackgroundResource(R.drawable.btn_round_accent_outline_4dp_bg);
            } else {
                definitionViews[i].setTextColor(getContext().getResources().getColor(android.R.color.white));
                definitionViews[i].setBackgroundResource(R.drawable.btn_round_white_outline_4dp_bg);
            }
        }

        // listener\监听
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            // An empty handler still makes the root clickable, so taps on the panel's background
            // are consumed instead of reaching views below.
            @Override
            public void onClick(View v) {

            }
        });

        // Closes the dialog without changing the saved definition and records an exit event.
        binding.exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isRapidClick(v)) {
                    return;
                }

                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }

                // 埋点：退出切换按钮弹层
                Event.Click_To_Exit_Definition_Menu.trace();
            }
        });

        binding.trackInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isRapidClick(v)) {
                    return;
                }

                Toast.makeText(getContext(), "Sorry, This function is building now ... ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Needed for either kind of tap to close the dialog; with none set, taps leave the view shown.
     */
    public void setDialogFragment(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public void setListener(DefinitionListener listener) {
        this.listener = listener;
    }
}
