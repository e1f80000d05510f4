/*
 * Observable model for a section header in a settings list; its title starts null until set.
 */
package com.oblatix.sdk.setting;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.oblatix.sdk.util.EscapeProguard;

public class SectionTitleItem extends BaseObservable implements EscapeProguard {
    /**
     * 标题
     */
    public ObservableField<String> title = new ObservableField<>();
}
