/*
 * Models one row of a settings list as a data-binding observable. Title, subtitle, enabled and
 * checked flags are ObservableFields the UI can watch, and the target activity and its Bundle say
 * where a tap leads. A row may also be bound to a config key in switch or single-choice mode, and
 * to a trace event, which other code reads back through the getters.
 */
package com.oblatix.sdk.setting;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.oblatix.sdk.trace.TraceEvent;
import com.oblatix.sdk.util.EscapeProguard;

public class CommonItem extends BaseObservable implements EscapeProguard {
    /**
     * 是否可用
     */
    public ObservableField<Boolean> isAvailable = new ObservableField<>(true);

    /**
     * 主标题
     */
    public ObservableField<String> mainTitle = new ObservableField<>();

    /**
     * 副标题
     */
    public ObservableField<String> subTitle = new ObservableField<>();

    /**
     * 目标页面
     */
    public Class targetActivity = null;

    /**
     * 目标页面携带的参数
     */
    public Bundle targetActivityBundle = new Bundle();


    /**
     * 是否checked,针对开关模式
     */
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    /**
     * 绑定的配置键值,支持switch模式和singleconfig模式
     */
    private String configKey = null;

    /**
     * 绑定的事件
     */
    private TraceEvent traceEvent = null;


    /**
     * Null until a bind method runs; the shown code only ever sets SwitchMode or SingleChoice
     * here.
     */
    private ItemValueMode itemValueMode = null;

    private Object itemValue = null;


    /**
     * Moves the row to switch mode without clearing itemValue, so a value from an earlier
     * single-choice bind stays readable.
     */
    public void bindSwitchKey(final String key){
        this.itemValueMode = ItemValueMode.SwitchMode;
        this.configKey = key;
    }



    /**
     * Records both the key and the choice this row stands for; a later bind call overwrites the
     * mode and key.
     */
    public void bindSingleChoiceKey(final String key, final ItemValueMode.SingleChoiceValue value){
        this.itemValueMode = ItemValueMode.SingleChoice;
        this.configKey = key;
        this.itemValue = value;
    }

    /**
     * Independent of the value mode, so a row can carry an event with or without a config key.
     */
    public void bindEventKey(final TraceEvent traceEvent){
        this.traceEvent = traceEvent;
    }

    public String getConfigKey() {
        return configKey;
    }

    public ItemValueMode getItemValueMode() {
        return itemValueMode;
    }

    public Object getItemValue() {
        return itemValue;
    }

    public TraceEvent getTraceEvent() {
        return traceEvent;
    }
}
