/*
 * Application subclass that, after the base class setup, sets a fixed HUD height on the shared
 * native utility class.
 */
package com.calrerix.foxplay;

import com.chayowo.cywjavalib.CYWApplication;
import com.chayowo.cywjavalib.RSGenericUtils;

public class FoxPlayApplication extends CYWApplication {
    private static final String TAG = "FoxPlayApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        RSGenericUtils.mNativeHUDHeight = 34;
    }
    
}
