/*
 * Wraps Firebase Remote Config: it derives per-variant parameter keys, lazily creates the shared
 * FirebaseRemoteConfig with defaults, and fetches and activates new values while reporting the
 * outcome to a callback and a trace event. The static keys are computed at class load from
 * ConfigHolder's config and App's resources, so App.onCreate must have set both first. Each
 * default comes from the variant config's params when they hold the key, else from the literal
 * passed in getRemoteConfig.
 */
package com.oblatix.livetv.ads;

import android.support.annotation.NonNull;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.App;
import com.oblatix.livetv.config.ConfigHolder;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {

  private static FirebaseRemoteConfig remoteConfig;

  public static final String sourceHighKey = resourceKey(R.string.remote_key_source_high);
  public static final String sourceMediumKey = resourceKey(R.string.remote_key_source_medium);
  public static final String sourceLowKey = resourceKey(R.string.remote_key_source_low);
  public static final String sourceSuggestKey = resourceKey(R.string.remote_key_source_suggest);
  public static final String multiSourcesKey = resourceKey(R.string.remote_key_multi_sources);
  public static final String hardwareDecodeKey = resourceKey(R.string.remote_key_hardware_decode);

  public static final String percentShowWebInterKey =
      resourceKey(R.string.remote_key_percent_show_web_inter);

  public static FirebaseRemoteConfig getRemoteConfig() {
    // Lazy and unsynchronized: the first caller creates and configures the instance, and later
    // calls reuse it.
    if (remoteConfig == null) {
      remoteConfig = FirebaseRemoteConfig.getInstance();
      FirebaseRemoteConfigSettings configSettings =
          new FirebaseRemoteConfigSettings.Builder()
              .setDeveloperModeEnabled(false)
              .build();
      remoteConfig.setConfigSettings(configSettings);

      Map<String, Object> defaultConfigMap = new HashMap<>();
      putDefault(sourceLowKey, "", defaultConfigMap);
      putDefault(sourceMediumKey, "", defaultConfigMap);
      putDefault(sourceHighKey, "", defaultConfigMap);
      putDefault(sourceSuggestKey, "", defaultConfigMap);
      putDefault(multiSourcesKey, false, defaultConfigMap);
      putDefault(hardwareDecodeKey, true, defaultConfigMap);
      putDefault(percentShowWebInterKey, 5, defaultConfigMap);
      remoteConfig.setDefaults(defaultConfigMap);
    }
    return remoteConfig;
  }

  /**
   * Example: if the variant params contain sourceHighKey, their value becomes that key's default;
   * otherwise the given literal, such as "" or 5, is used.
   */
  private static void putDefault(String key, Object defaultVal, Map<String, Object> defaultConfigMap) {
    Map<?, ?> config = ConfigHolder.getInstance().config.getParams();
    if (config.containsKey(key)) {
      defaultConfigMap.put(key, config.get(key));
    } else {
      defaultConfigMap.put(key, defaultVal);
    }
  }

  private static String resourceKey(int id) {
    // Example: a config name of x and a resource text of y give r_x_y. Because the result always
    // starts with r_, trim removes only trailing whitespace from the resource text.
    return ("r_"+ConfigHolder.getInstance().config.getName()+"_"+ App.getFormattedString(id)).trim();
  }

  public static void fetch(final RemoteConfigCallback callback) {
    long cacheExpiration = 3600; // 1 hour in seconds
    // getRemoteConfig builds the settings with developer mode off, so the expiry stays at 3600
    // seconds unless those settings change.
    if (getRemoteConfig().getInfo().getConfigSettings().isDeveloperModeEnabled()) {
      cacheExpiration = 0;
    }
    getRemoteConfig().fetch(cacheExpiration)
        .addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            if (task.isSuccessful()) {
              // Fetched values are activated before onSuccess runs, so the callback already reads
              // the new values.
              getRemoteConfig().activateFetched();
              if (callback != null) {
                callback.onSuccess();
              }
              Event.RemoteConfig_Fetch_Success.trace();
            } else {
              if (callback != null) {
                callback.onFailure();
              }
              // The trace message uses the exception's message, falls back to its toString, and
              // ends at Unknown Error when neither passes AppUtils.isNotEmpty or there is no
              // exception.
              Throwable exception = task.getException();
              String message;
              if (exception != null) {
                if (AppUtils.isNotEmpty(exception.getMessage())) {
                  message = "Throwable:" + exception.getMessage();
                } else if (AppUtils.isNotEmpty(exception.toString())) {
                  message = "Throwable:" + exception.toString();
                } else {
                  message = "Unknown Error";
                }
              } else {
                message = "Unknown Error";
              }
              Event.RemoteConfig_Fetch_Failed.trace(message);
            }
          }
        });
  }

  public interface RemoteConfigCallback {
    void onSuccess();
    void onFailure();
  }
}
