/*
 * Holds the settings for one countdown read by CountDownManager: key names the stored counter,
 * firstShowNumber is how many checks fail before one passes, and enabled switches the countdown
 * on.
 */
package com.oblatix.sdk.countdown;

/**
 * 分次倒计数配置信息
 */
@SuppressWarnings("unused")
public final class CountDownConfig {

    String key = null;

    /**
     * 首次显示次数
     */
    int firstShowNumber = -1;

    /**
     * 每次显示次数
     */
    private int everyShowNumber = -1;

    /**
     * 启用倒计数
     */
    boolean enabled = false;

    public CountDownConfig(String key, int firstShowNumber, int everyShowNumber, boolean enabled) {
        this.key = key;
        this.firstShowNumber = firstShowNumber;
        this.everyShowNumber = everyShowNumber;
        this.enabled = enabled;
    }

}
