/*
 * Sends trace events to Firebase Analytics. dispatch lazily fetches the shared FirebaseAnalytics
 * instance from AppContext.application. It pairs each value with the event's parameter name by
 * position into a Bundle of strings, and logs that Bundle under the event name only when the
 * device is not a test device.
 */
package com.oblatix.sdk.trace;

import android.os.Bundle;

import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.app.TestDevices;
import com.oblatix.sdk.debug.DebugItemRegistry;
import com.oblatix.sdk.util.AppUtils;
import com.oblatix.sdk.util.LogUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class TraceDispatcher {
    private static FirebaseAnalytics analytics;

    public static void dispatch(final TraceEvent event, final Object... values){
        // Created on the first dispatch, so AppContext.application must be set before any event is
        // traced.
        if (analytics == null){
            analytics = FirebaseAnalytics.getInstance(AppContext.application);
        }

        StringBuilder sb = new StringBuilder();
        Bundle bundle = new Bundle();
        if (AppUtils.isArrayNotEmpty(event.getParams()) && AppUtils.isArrayNotEmpty(values)){
            // A count mismatch drops the whole event after logging an error; if either array is
            // empty, the event is still sent with an empty bundle.
            if (event.getParams().length != values.length){
                LogUtil.error("Trace Event -> " + event.getName() + " params length = " + event.getParams().length + " , values length = " + values.length + " should be equal");
                return;
            }else{
                for (int i = 0; i < values.length;i++){
                    // Writes the name back into the caller's array, so an enum constant is logged
                    // by name() rather than toString().
                    if (values[i] instanceof Enum){
                        values[i] = ((Enum)values[i]).name();
                    }
                    // String.valueOf turns a null value into the string "null" rather than
                    // skipping the key.
                    bundle.putString(event.getParams()[i].getName(),String.valueOf(values[i]));
                    sb.append(event.getParams()[i].getName() + " = " + values[i] + " ; ");
                }
            }
        }

        // Test devices never reach logEvent, so their events are not sent to Firebase.
        if (!TestDevices.isTestDevice()){
            DebugItemRegistry.isDebugMode();
            analytics.logEvent(event.getName(),bundle);
            return;
        }else {
            String params = sb.toString();
            String content = "Trace Event -> " + event.getName();
            if (AppUtils.isNotEmpty(params)){
                content += " , " + params;
            }
        }
    }
}
