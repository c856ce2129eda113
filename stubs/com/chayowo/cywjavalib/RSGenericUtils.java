// Stand-in for the native game's entries; the native game is not rebuilt.
package com.chayowo.cywjavalib;

import android.util.Log;

public class RSGenericUtils {
    public static int mNativeHUDHeight;

    public static void nativeAppLaunchWithPushNotification() {
        Log.d("RSGenericUtils", "game launched from a push notification");
    }
}
