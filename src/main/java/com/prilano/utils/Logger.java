package com.prilano.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;

public class Logger {

    private static final String TAG = Logger.class.getName();
    private static final String LOG_FILE = "log.txt";

    // Appends one dated line to the app's log file
    public static synchronized void appendLog(Context context, String text) {
        Log.e(TAG, text);
        // Opened in append mode in the app's files folder. A write failure is only logged.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), LOG_FILE), true)) {
            writer.write(Utils.getCurrentDate() + " " + text + "\n");
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
