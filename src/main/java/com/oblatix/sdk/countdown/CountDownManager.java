/*
 * Lazily created singleton that gates an event behind a countdown stored in the count_down
 * SharedPreferences file, under CountDown_ plus the config key. checkCountDown only reads the
 * counter, while consumeCountDown also decrements it. Both return false for a null or disabled
 * config, and both go through evaluate, which seeds the counter on first use.
 */
package com.oblatix.sdk.countdown;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.util.LogUtil;

/**
 * <p>
 * <b>提供界面分次倒计数管理</b>
 * </p>
 * 使用SharedPreferences存储剩余未消耗的计数。
 */
@SuppressWarnings("all")
public final class CountDownManager {

    private static CountDownManager instance;

    private SharedPreferences preferences = AppContext.getApplication()
            .getSharedPreferences("count_down", Context.MODE_PRIVATE);

    private CountDownManager() {
    }

    public static CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    /**
     * 判断是否倒计数完毕
     *
     * @param config 当前事件对应的配置类，如未配置或未启用则返回false
     * @return true 已消费完成（通过），false 未通过
     */
    public final boolean checkCountDown(CountDownConfig config) {
        if (config != null && config.enabled)
            return evaluate(config, false);
        return false;
    }

    /**
     * 消费本次倒计数
     */
    public final boolean consumeCountDown(CountDownConfig config) {
        if (config != null && config.enabled)
            return evaluate(config, true);
        return false;
    }

    /**
     * Example with firstShowNumber 3 and consume true: the first call finds -1, saves 3, consumes
     * it to 2 and fails. The next calls go from 2 to 1, then from 1 to 0, and each fails, while
     * the fourth call sees 0 and passes. A firstShowNumber of zero or less passes at once without
     * touching storage.
     */
    private boolean evaluate(CountDownConfig config, boolean consume) {
        String key = config.key;
        int firstShowNumber = config.firstShowNumber;
        if (firstShowNumber <= 0) {
            return true;
        }
        try {
            // 获取当前倒计数剩余状态
            int remaining = getCount(key);
            if (remaining < 0) { // 未初始化，则初始化为F次，本次不通过
                new StringBuilder("CountDown key = ").append(key)
                        .append(" 为未初始化状态，将其初始化为 firstShowNumber = ")
                        .append(firstShowNumber).append("，未通过！");
                saveCount(key, firstShowNumber);
                if (consume)
                    consume(key);
                return false;
            } // 本次通过
            if (remaining == 0) {
                new StringBuilder("CountDown key = ").append(key)
                        .append(" 已消耗完成，通过！");
                return true;
            } // 本次不通过
            new StringBuilder("CountDown key = ").append(key).append(" 当前未消耗/F/N = (").append(remaining)
                    .append("/").append(firstShowNumber).append("/").append(firstShowNumber).append(")，未通过！");
            if (consume)
                consume(key);
            return false;
        } catch (Exception e) {
            LogUtil.error(e);
            return true;
        }
    }

    private void consume(String key) {
        int remaining = getCount(key);
        remaining--;
        // Clamped so the stored value never drops below 0, which evaluate treats as done.
        if (remaining < 0) {
            remaining = 0;
        }
        saveCount(key, remaining);
        new StringBuilder("CountDown key = ").append(key)
                .append(" 消耗至 ")
                .append(remaining);
    }

    private int getCount(String key) {
        // -1 is the default for a missing key, and evaluate treats it as not yet initialised.
        return preferences.getInt(buildKey(key), -1);
    }

    private void saveCount(String key, int count) {
        // commit writes the value synchronously before returning.
        preferences.edit()
                .putInt(buildKey(key), count)
                .commit();
    }

    private static String buildKey(String key) {
        return "CountDown_" + key;
    }

}
