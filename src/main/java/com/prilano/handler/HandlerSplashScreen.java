/*
 * Ends the splash screen once the login check reports back. The bundle's "status" is stored as the
 * boolean "KEY_BUNDLE_LOGIN" in the private preferences file "PREF_SETTING_LOGIN". Then
 * MainhomeActivity is started with "KEY_BUNDLE_URL" set to "mobile/" and "KEY_BUNDLE_NUMBER" set
 * to 0, and the splash is finished. The two branches differ only in the stored boolean, so the
 * next screen is the same either way. Any exception is logged under TAG, and the splash then stays
 * open.
 */
package com.prilano.handler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.intro.SplashScreen;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.utils.Constant;

public class HandlerSplashScreen extends Handler implements Constant {

    /**
     * Uses the fully qualified class name as the log tag.
     */
    private String TAG = HandlerSplashScreen.class.getName();
    private SplashScreen vSplashScreen;

    public HandlerSplashScreen(SplashScreen vSplashScreen) {
        this.vSplashScreen = vSplashScreen;
    }

    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        try {
            //Login Preference SharedPreferences.Makeing
            SharedPreferences loginPreferences = vSplashScreen.getSharedPreferences("PREF_SETTING_LOGIN", Context.MODE_PRIVATE);

            // Bundle.getBoolean yields false when the key is absent, so a message without "status"
            // is recorded as logged out.
            if (msg.getData().getBoolean("status")) {
                //จบการทำงาน
                //Login Preference Editors.
                SharedPreferences.Editor loginEditors = loginPreferences.edit();
                loginEditors.putBoolean("KEY_BUNDLE_LOGIN", true);
                // commit writes synchronously, so the flag is saved before MainhomeActivity starts
                // and can read it.
                loginEditors.commit();

                vSplashScreen.startActivity(
                        new Intent(vSplashScreen, MainhomeActivity.class)
                                .putExtra("KEY_BUNDLE_URL", "mobile/")
                                .putExtra("KEY_BUNDLE_NUMBER", 0)
                );

                // Finishing removes the splash from the back stack, so Back from the home screen
                // does not return to it.
                vSplashScreen.finish();
            } else {
                //Login Preference Editors.
                SharedPreferences.Editor loginEditors = loginPreferences.edit();
                loginEditors.putBoolean("KEY_BUNDLE_LOGIN", false);
                loginEditors.commit();

                vSplashScreen.startActivity(
                        new Intent(vSplashScreen, MainhomeActivity.class)
                                .putExtra("KEY_BUNDLE_URL", "mobile/")
                                .putExtra("KEY_BUNDLE_NUMBER", 0)
                );

                vSplashScreen.finish();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
