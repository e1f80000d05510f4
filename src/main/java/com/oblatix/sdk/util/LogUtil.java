package com.oblatix.sdk.util;

import android.app.Application;
import android.util.Log;

public final class LogUtil {
    /**
     * When false, every error overload skips logging and returns -1.
     */
    public static boolean logEnabled = true;
    private static Application application;
    private static String tag = "JellyGallery";

    public static void init(Application application, String tag) {
        LogUtil.application = application;
        if (tag == null) {
            // A null tag falls back to the application's ApplicationInfo.name, so application must
            // be non-null here.
            LogUtil.tag = application.getApplicationInfo().name;
        } else
            LogUtil.tag = tag;
    }

    /**
     * Log an error message.
     *
     * @param message The message you would like logged.
     */
    public static int error(String message) {
        if (logEnabled)
            return Log.e(tag, formatMessage(null, message));
        else
            return -1;
    }

    /**
     * Log an error message.
     *
     * @param exp The exp you would like logged.
     */
    public static int error(Object exp) {
        if (exp != null) {
            if (exp instanceof Throwable) {

                Throwable e = (Throwable) exp;

                if (logEnabled)
                    return Log.e(tag, formatMessage(null, Log.getStackTraceString(e) + "\n"));
                else
                    return -1;


            } else {
                if (logEnabled)
                    return Log.e(tag, formatMessage(null, exp.toString()));
                else
                    return -1;
            }
        } else
            return -1;
    }

    /**
     * Log an error message.
     *
     * @param label   The label for the msg.
     * @param message The message you would like logged.
     */
    public static int error(String label, String message) {
        if (logEnabled)
            return Log.e(tag, formatMessage(label, message));
        else
            return -1;
    }

    private static String formatMessage(String label, String message) {
        // Without a label the caller info leads the message; with a label it trails it.
        if (label == null)
            return getCallerInfo() + "[MESSAGE] " + message + "\n ";
        else
            return "[" + label + "] " + message + getCallerInfo();
    }

    /**
     * Describes the caller of the logging method.
     *
     * @return " at  [processName|thread] myClass.myMethod(myFile:myLine)"
     */
    private static String getCallerInfo() {
        StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();
        // Frame 3 is read as the caller: frames 0 to 2 are this method, formatMessage and the
        // error overload. With three or fewer frames no caller info is added.
        if (stackTrace.length <= 3)
            return "";
        String callReport = " at " +
                " [processName|" + Thread.currentThread().getName() + "] " +
                stackTrace[3].getClassName() + "." + stackTrace[3].getMethodName() +
                "(" + stackTrace[3].getFileName() + ":" + stackTrace[3].getLineNumber() + ")\n";
        return callReport;
    }

}
