/*
 * Splash activity that shows its layout, makes sure a random UUID is stored in the private
 * "PREF_UUID" preferences, then decides whether to start SplashScreenThread. Below Android 10 the
 * thread starts only once READ_PHONE_STATE is held, and otherwise the permission is requested with
 * code 1. The result callback starts the thread on grant and ends the process on denial. On
 * Android 10 and later the thread starts without any permission check.
 */
package com.prilano.intro;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.handler.HandlerSplashScreen;
import com.prilano.thread.SplashScreenThread;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;

import java.util.UUID;

public class SplashScreen extends AppCompatActivity implements Constant {

    /**
     * Used as the prefix of messages written through Logger.appendLog.
     */
    private String TAG = SplashScreen.class.getName();
    public HandlerSplashScreen vHandlerSplashScreen = new HandlerSplashScreen(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        // Runs before the permission check, and commit() writes synchronously, so the UUID is
        // stored before any SplashScreenThread is started.
        getUuidFromPref();
        showStatePermission();
    }

    //----------------------------
    // Permission :
    //-----------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in showStatePermission; any other code is ignored.
        if (requestCode == 1) {
            // Only the first result is read because exactly one permission is requested. An empty
            // result array matches neither branch, so the activity stays on the splash layout.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    new SplashScreenThread(this).start();
                } catch (Exception e) {
                    Logger.appendLog(this.getApplicationContext(), TAG + " : " + e.toString());
                }

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                System.exit(0);
            }
        }
    }

    private void getUuidFromPref() {
        SharedPreferences prefs = getSharedPreferences("PREF_UUID", Context.MODE_PRIVATE);
        // "notFound" is the sentinel default that marks a first launch.
        String uuid = prefs.getString("uuid", "notFound");
        Log.d("uuid", "uuid not found : " + uuid);
        // Generate and store a UUID on first launch
        if (uuid.equals("notFound")) {
            String uniqueId = UUID.randomUUID().toString();
            Log.d("uuid", "uniqueId form splash screen : " + uniqueId);
            SharedPreferences.Editor edit = getSharedPreferences("PREF_UUID", Context.MODE_PRIVATE).edit();
            edit.putString("uuid", uniqueId);
            edit.commit();
        }
    }

    //----------------------------
    // Checking Permissions
    //----------------------------
    private void showStatePermission() {
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        // READ_PHONE_STATE is required only below Android 10 (Q).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { //Android 10
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                new SplashScreenThread(this).start();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
        } else {
            new SplashScreenThread(this).start();
        }
    }
}
