package com.prilano.globalvars;

import android.app.Application;
import android.database.Cursor;

import com.prilano.configs.myConfig;
import com.prilano.database.Database;

import java.util.ArrayList;

public class MyApp extends Application {

    private static MyApp instance;

    // Base addresses from the start-up configuration (tbl_config)
    public String URL_DRM;
    public String URL_MOBLILE_STORE;
    public String URL_MOBLILE_MYLIBRARY;
    public String URL_DOWNLOAD_BOOK;
    public String URL_ATTACH_FILE;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        myConfig.internalStorage = getFilesDir().getAbsolutePath() + "/";
    }

    public static MyApp getInstance() {
        return instance;
    }

    // The signed-in user of tbl_user: 0 name, 1 token, 2 uid, 3 session id, 4 e-mail; null when there is none
    public ArrayList<String> getUserAndDDcode() {
        Database database = new Database(this).open();
        try {
            Object[] result = database.onFetchUserAndDDcode();
            if (!(Boolean) result[0]) {
                return null;
            }
            Cursor cursor = (Cursor) result[1];
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            ArrayList<String> user = new ArrayList<String>();
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_NAME)));
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_TOKEN)));
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_UID)));
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_SESSID)));
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_MAIL)));
            cursor.close();
            return user;
        } finally {
            database.close();
        }
    }

    // Folder of the downloaded books (no trailing "/")
    public String getPathFileBMO() {
        return getFilesDir().getAbsolutePath();
    }
}
