// Stand-in for the Umeng SDK: events are only written to the Android log, nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, ?> map) {
        Log.i(TAG, "event " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        Log.i(TAG, "event " + eventId + " " + map + " value=" + value);
    }

    public static void reportError(Context context, String error) {
        Log.e(TAG, "error " + error);
    }

    /**
     * Only logs the stack trace here, whereas the real SDK records it as an error report.
     */
    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "error", error);
    }

    public static void onProfileSignIn(String provider, String puid) {
        Log.i(TAG, "profile sign-in " + provider + " " + puid);
    }
}
