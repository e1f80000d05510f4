package com.oblatix.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期集中处理
 */
public final class DateFormatter {

    /**
     * 格式化时间
     *
     * @param dateFormat 格式
     * @param millis     时间戳
     * @return 格式后的时间
     */
    public static String formatDate(String dateFormat, long millis) {
        // A new formatter per call avoids sharing SimpleDateFormat across threads. It uses the
        // default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(new Date(millis));
    }
}
