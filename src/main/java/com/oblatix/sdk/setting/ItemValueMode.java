/*
 * Kinds of value a settings row can bind to its config key.
 */
package com.oblatix.sdk.setting;

public enum ItemValueMode {
    SwitchMode,
    SingleChoice,MultiChoice;


    public static final class SingleChoiceValue {}
}
