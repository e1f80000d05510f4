/*
 * Static helpers for an Android app: null-safe emptiness checks for strings, collections and
 * arrays, a connectivity check, opening a package's Play Store page, and composing a feedback
 * email. The feedback path reads the app label and version through the private helpers. It fills a
 * string-resource template with them plus device details and hands the mailto intent to a chooser.
 * Failures are logged through LogUtil or shown as a toast rather than thrown.
 */
package com.oblatix.sdk.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.widget.Toast;

import com.oblatix.sdk.R;

import java.util.Collection;

public final class AppUtils {

    private static boolean enabled = true;
    private static volatile int cachedVersionCode = -1;

    /**
     * if str == null OR str.trim().length() == 0, we think the string is empty(true)
     */
    public static boolean isEmpty(final String str) {
        // Whitespace counts as empty: null, a zero-length string and a string of only spaces all
        // return true, because the string is trimmed before its length is checked.
        return null == str || str.trim().length() == 0;
    }

    /**
     * if str == null OR str.trim().length() == 0, we think the string is empty, so this returns false
     */
    public static boolean isNotEmpty(final String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(final Collection<?> c) {
        return null == c || c.isEmpty();
    }

    public static boolean isNotEmpty(final Collection<?> c) {
        return !isEmpty(c);
    }

    /**
     * Returns "" and logs when the package can't be found.
     */
    private static String getVersionName(Context context) {
        return AppInfo.getVersionName(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }


    private static String getAppLabel(Context context) {
        try {
            // Looks up the label resource id in the package's own PackageInfo and resolves it
            // through this context's resources; if the package is not found, the error is logged
            // and null is returned.
            return context
                    .getResources()
                    .getString(
                            context.getPackageManager()
                                    .getPackageInfo(context.getPackageName(), 0)
                                    .applicationInfo.labelRes
                    );
        } catch (PackageManager.NameNotFoundException e) {
            com.oblatix.sdk.util.LogUtil.error(e);
        }
        return null;
    }

    public static void openInPlayStore(Context context, String targetAppPackageName) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + targetAppPackageName);
        // Reuses the Play Store app's launch intent so the details page opens in that app; when
        // that app is not installed, the https URL goes to whatever handles a plain view intent.
        Intent playStoreIntent = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
        if (null != playStoreIntent) {
            playStoreIntent.setData(uri);
            playStoreIntent.setAction(Intent.ACTION_VIEW);
            playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(playStoreIntent);
        } else
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // A network that is still connecting counts as available.
            if ((info != null) && (info.isConnectedOrConnecting())) {
                return true;
            }
        }
        return false;
    }

    public static void sendFeedbackEmail(
            Activity activity, String email, String specificNotes
    ) {
        try {
            String subject = "Feedback for app " + getAppLabel(activity);

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
            // addresses.
            emailIntent.setData(Uri.parse("mailto:" + email));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Replaces null so the template receives an empty note rather than the text null.
            if (null == specificNotes)
                specificNotes = "";
            String version = getVersionName(activity);

            String versionAndroid = Build.VERSION.RELEASE;
            String deviceName = Build.BRAND + "-" + Build.MODEL;
            String packageName = activity.getPackageName();
            // Arguments are positional in the template: notes, app version, Android release,
            // brand-model, package name; the filled HTML becomes styled text for the body.
            emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    Html.fromHtml(
                            activity.getString(
                                    R.string.feedback_email_html_template,
                                    specificNotes, version, versionAndroid, deviceName, packageName
                            )
                    )
            );

            activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.feedback)));
        } catch (ActivityNotFoundException e) {
            // When no app accepts the chooser intent, the user is told with a toast instead of the
            // call failing; any other exception is only logged.
            Toast.makeText(activity, R.string.feedback_no_email_app, Toast.LENGTH_LONG).show();
        } catch (Exception exp) {
            com.oblatix.sdk.util.LogUtil.error(exp);
        }
    }

    /**
     * if array != null AND length != 0, we think the array is not empty(true)
     */
    public static <T> boolean isArrayNotEmpty(final T[] array) {
        return (null != array) && (array.length != 0);
    }
}
