package com.prilano.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prilano.globalvars.MyApp;
import com.quaranix.v3.patch1.visut.R;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.Locale;

public class Utils {

    // The install's UUID that SplashScreen keeps in PREF_UUID
    public static String getUUID(Context context) {
        // Returns "notFound" when no UUID has been stored.
        return context.getSharedPreferences("PREF_UUID", Context.MODE_PRIVATE).getString("uuid", "notFound");
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo() is null when no network is active.
        return info != null && info.isConnected();
    }

    // The spinner the screens show while a thread of theirs works (their dialog 0)
    public static ProgressDialog getLoadingDialog(Context context) {
        ProgressDialog progDialog = new ProgressDialog(context);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setTitle(R.string.dialog_loading_title);
        progDialog.setMessage(context.getString(R.string.dialog_loading_message));
        progDialog.setCancelable(false);
        return progDialog;
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // Deletes a file, or a folder with all it holds
    public static boolean deleteDirectory(File path) {
        // listFiles() is null for a plain file, which ends the recursion. The result reports only
        // whether the top-level delete succeeded.
        File[] files = path.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDirectory(file);
            }
        }
        return path.delete();
    }

    public static void CopyStream(InputStream is, OutputStream os) {
        try {
            byte[] bytes = new byte[1024];
            // Neither stream is closed here. A read or write error is logged and leaves a partial
            // copy.
            for (int count; (count = is.read(bytes, 0, bytes.length)) != -1; ) {
                os.write(bytes, 0, count);
            }
        } catch (Exception e) {
            android.util.Log.e(Utils.class.getName(), e.toString());
        }
    }

    public static String numTo4Point(String number) {
        // "7" becomes "0007". Longer numbers are not cut, and non-numeric text throws
        // NumberFormatException.
        return String.format(Locale.US, "%04d", Integer.parseInt(number));
    }

    public static Point getWHScreen(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    public static String getApplicationVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // The portal address of the signed-in user, kept at login; PREF_DEFAULT_VALUE when nobody has signed in
    public static String getBuildUrl(Context context) {
        return context.getSharedPreferences("PREF_BUILD_URL", Context.MODE_PRIVATE).getString("KEY_PREF_BUILD_URL", "PREF_DEFAULT_VALUE");
    }

    public static String getUserName() {
        return getUser(0);
    }

    public static String getUid() {
        return getUser(2);
    }

    public static String getUserEmail() {
        return getUser(4);
    }

    private static String getUser(int index) {
        ArrayList<String> user = MyApp.getInstance().getUserAndDDcode();
        // Indexes are 0 name, 2 uid and 4 email. The result is null when there is no user list,
        // and a list shorter than the index throws.
        return user == null ? null : user.get(index);
    }
}
