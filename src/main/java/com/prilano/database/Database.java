/*
 * Wraps one SQLite database stored under the path prefix from myConfig.internalStorage. It holds
 * six tables: user session, books per user, bookmarks, notes, saved libraries and global config. A
 * caller must construct the wrapper, call open(), run any number of fetch, insert, update or
 * delete calls, then call close(). Every data method returns a two-element Object array instead of
 * throwing. Slot 0 is a Boolean success flag. Slot 1 is the result (a Cursor, a row id, a row
 * count or a Boolean) on success, or the exception text on failure. All methods share the single
 * SQLiteDatabase handle set by open().
 */
package com.prilano.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.prilano.configs.myConfig;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Column-name constants are public so callers can read values out of the returned Cursors by name.
 * Several tables reuse the same names, such as "_id", "_user" and "_time", so a column name alone
 * does not say which table it belongs to.
 */
public class Database {

    /**
     * Used as the log tag in every Log call, so log lines can be filtered by this class's fully
     * qualified name.
     */
    private String TAG = Database.class.getName();
    /**
     * Created anew by each open() call and released by close(); it owns the file handle behind
     * _sQLiteDatabase.
     */
    private DatabaseHelper _databaseHelper; // Database Helper
    /**
     * Null until open() succeeds. A data method called before that throws a NullPointerException
     * inside its try block, so it returns {false, exception text} rather than crashing.
     */
    private SQLiteDatabase _sQLiteDatabase; // SQLiteDatabase
    private Context _context = null;

    /**
     * SQLiteOpenHelper compares this number with the one stored in the database file. Raising it
     * makes the next open call DatabaseHelper.onUpgrade instead of onCreate.
     */
    private int DATABASE_VERSION = 2;
    private String DATABASE_NAME = "ops_database";
    /**
     * The CREATE TABLE strings below are instance fields built from these table-name fields. Java
     * runs instance initializers in textual order, so these names must stay declared above them.
     * Moving them lower would build statements such as "CREATE TABLE null(...)".
     */
    private String DATABASE_TABLE_TBL_CONFIG = "tbl_config";
    private String DATABASE_TABLE_TBL_USER = "tbl_user";
    private String DATABASE_TABLE_TBL_BOOK = "tbl_book";
    private String DATABASE_TABLE_TBL_BOOKMARK = "tbl_bookmark";
    private String DATABASE_TABLE_TBL_NOTE = "tbl_note";
    private String DATABASE_TABLE_TBL_LIBRARY = "tbl_library";

    /**
     * Config columns. Rows are addressed by the autoincrement _id, which onUpdateConfig takes as a
     * string.
     */
    public static final String KEY_CONFIG_ID = "_id";
    public static final String KEY_CONFIG_REVISION = "_revision";

    public static final String KEY_CONFIG_DRM_URL = "_drm_url";
    public static final String KEY_CONFIG_URL_MOBILE_MYLIBRARY = "_url_mobile_mylibrary";
    public static final String KEY_CONFIG_URL_MOBILE_STORE = "_url_mobile_store";
    public static final String KEY_CONFIG_URL_DOWNLOAD_BOOK = "_url_download_book";
    public static final String KEY_CONFIG_URL_ATTACH_FILE = "_url_attach_file";

    /**
     * User columns. Every column except _id, _time and type_shelf_display is declared TEXT NOT
     * NULL with no default, so an insert must supply all of them.
     */
    public static final String KEY_USER_UID = "_uid";
    public static final String KEY_USER_SESSID = "_sessid";
    public static final String KEY_USER_TOKEN = "_token";
    public static final String KEY_USER_XCSRFTOKEN = "_xcsrf_token";
    public static final String KEY_USER_SESSION_NAME = "_session_name";
    public static final String KEY_USER_MAIL = "_mail";
    public static final String KEY_USER_STATUS = "_status";
    public static final String KEY_USER_THEME = "_theme";
    public static final String KEY_USER_DATA = "_data";
    public static final String KEY_USER_INIT = "_init";
    public static final String KEY_USER_ACCESS = "_access";
    public static final String KEY_USER_PICTURE = "_picture";
    public static final String KEY_USER_TIMEZONE = "_timezone";
    public static final String KEY_USER_CREATE = "_create";
    public static final String KEY_USER_NAME = "_name";
    public static final String KEY_USER_LOGIN = "_login";
    public static final String KEY_USER_LAST_TIME = "_time";
    public static final String KEY_USER_LANGUAGE = "_language";
    /**
     * Unlike its neighbours this name has no leading underscore. Queries must use the constant
     * rather than assume the underscore pattern.
     */
    public static final String KEY_USER_TYPE_SHELF_DISPLAY = "type_shelf_display";

    /**
     * Shares the "_id" string with the other tables' id constants; each table's id is a separate
     * INTEGER PRIMARY KEY AUTOINCREMENT.
     */
    public static final String KEY_USER_ID = "_id";

    /**
     * Book columns. A book row is identified in updates and deletes by the pair (_user, _code),
     * not by _id, and no UNIQUE constraint enforces that pair.
     */
    public static final String KEY_BOOK_USER = "_user";
    public static final String KEY_BOOK_BOOKCODE = "_code";
    public static final String KEY_BOOK_NAME = "_name";
    public static final String KEY_BOOK_CATEGORY = "_category";
    public static final String KEY_BOOK_SHORT_DESCRIPTION = "_short_description";
    public static final String KEY_BOOK_URLDOWNLOAD_COVER = "_urldownload_cover";
    public static final String KEY_BOOK_URLDOWNLOAD_SIDECOVER = "_urldownload_sidecover";
    public static final String KEY_BOOK_URLDOWNLOAD_FILEBOOK = "_urldownload_filebook";
    public static final String KEY_BOOK_LICENSE = "_license";
    public static final String KEY_BOOK_TYPE = "_type";
    public static final String KEY_BOOK_SHOW = "_show";
    public static final String KEY_BOOK_LAST_TIME = "_time";
    public static final String KEY_BOOK_ID = "_id";
    /**
     * Defaults to 1 in the table definition, so a freshly inserted book reads as last opened at
     * page 1 until onUpdatePageLastRead changes it.
     */
    public static final String KEY_BOOK_PAGE_LAST_READ = "_page_last_read";

    /**
     * Bookmark columns. _book_id is TEXT while _page_id is INTEGER, which is why page ids are
     * appended into WHERE clauses as numbers while book ids are bound as string arguments.
     */
    public static final String KEY_BOOKMARK_USER = "_user";
    public static final String KEY_BOOKMARK_BOOK_ID = "_book_id";
    public static final String KEY_BOOKMARK_PAGE_ID = "_page_id";
    public static final String KEY_BOOKMARK_MESSAGE = "_message";
    public static final String KEY_BOOKMARK_DATE = "_date";
    public static final String KEY_BOOKMARK_ID = "_id";

    /**
     * Note columns. A note is matched for deletion on user, book, page, type and both coordinates
     * together, so the coordinate strings must be passed back exactly as they were stored.
     */
    public static final String KEY_NOTE_USER = "_user";
    public static final String KEY_NOTE_BOOK_ID = "_book_id";
    public static final String KEY_NOTE_PAGE_ID = "_page_id";
    public static final String KEY_NOTE_TYPE = "_type";
    public static final String KEY_NOTE_XCOORDINATE = "_xcoordinate";
    public static final String KEY_NOTE_YCOORDINATE = "_ycoordinate";

    public static final String KEY_NOTE_MESSAGE = "_message";
    public static final String KEY_NOTE_DATE = "_date";
    public static final String KEY_NOTE_ID = "_id";

    /**
     * Library columns. The column strings carry a "_library_" prefix, except _id.
     */
    public static final String KEY_LIBRARY_NAME = "_library_name";
    public static final String KEY_LIBRARY_URL = "_library_url";
    public static final String KEY_LIBRARY_DATE = "_library_date";
    public static final String KEY_LIBRARY_ID = "_id";


// Table: tbl_config
    private String SQL_DATABASE_TABLE_TBL_CONFIG = "CREATE TABLE " + DATABASE_TABLE_TBL_CONFIG
                                                    + "(" +
                                                          KEY_CONFIG_ID                     + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                                          KEY_CONFIG_REVISION               + " TEXT(50) NOT NULL," +
                                                          KEY_CONFIG_DRM_URL                + " TEXT(50) NOT NULL," +
                                                          KEY_CONFIG_URL_MOBILE_MYLIBRARY   + " TEXT(50) NOT NULL," +
                                                          KEY_CONFIG_URL_MOBILE_STORE       + " TEXT(50) NOT NULL," +
                                                          KEY_CONFIG_URL_DOWNLOAD_BOOK      + " TEXT(50) NOT NULL," +
                                                          KEY_CONFIG_URL_ATTACH_FILE        + " TEXT(50) NOT NULL)";

// Table: tbl_user
    private String SQL_DATABASE_TABLE_TBL_USER = "CREATE TABLE " + DATABASE_TABLE_TBL_USER
                                                    + "(" +
                                                        KEY_USER_ID                   + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                                        KEY_USER_UID                  + " TEXT(50) NOT NULL," +
                                                        KEY_USER_SESSID               + " TEXT(50) NOT NULL," +
                                                        KEY_USER_TOKEN                + " TEXT(50) NOT NULL," +
                                                        KEY_USER_XCSRFTOKEN           + " TEXT(50) NOT NULL," +
                                                        KEY_USER_SESSION_NAME         + " TEXT(50) NOT NULL," +
                                                        KEY_USER_MAIL                 + " TEXT(50) NOT NULL," +
                                                        KEY_USER_STATUS               + " TEXT(50) NOT NULL," +
                                                        KEY_USER_THEME                + " TEXT(50) NOT NULL," +
                                                        KEY_USER_DATA                 + " TEXT(50) NOT NULL," +
                                                        KEY_USER_INIT                 + " TEXT(50) NOT NULL," +
                                                        KEY_USER_ACCESS               + " TEXT(50) NOT NULL," +
                                                        KEY_USER_PICTURE              + " TEXT(50) NOT NULL," +
                                                        KEY_USER_TIMEZONE             + " TEXT(50) NOT NULL," +
                                                        KEY_USER_CREATE               + " TEXT(50) NOT NULL," +
                                                        KEY_USER_NAME                 + " TEXT(50) NOT NULL," +
                                                        KEY_USER_LOGIN                + " TEXT(50) NOT NULL," +
                                                        KEY_USER_LANGUAGE             + " TEXT(20) NOT NULL," +
                                                        KEY_USER_LAST_TIME            + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP," +
                                                        KEY_USER_TYPE_SHELF_DISPLAY   + " INTEGER NOT NULL DEFAULT 0)";
/*
  Table: tbl_user Description:
        KEY_USER_ID                  id primary key - AUTO_INCREMENT
        KEY_USER_LAST_TIME           timestamp , CURRENT_TIMESTAMP
        KEY_USER_TYPE_SHELF_DISPLAY  type of shelf display
*/


// Table: tbl_book
    private String SQL_DATABASE_TABLE_TBL_BOOK = "CREATE TABLE " + DATABASE_TABLE_TBL_BOOK
                                                    + "(" + KEY_BOOK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                                        KEY_BOOK_USER                     + " TEXT(30) NOT NULL," +
                                                        KEY_BOOK_BOOKCODE                 + " TEXT(30) NOT NULL," +
                                                        KEY_BOOK_NAME                     + " TEXT(500) DEFAULT ''," +
                                                        KEY_BOOK_CATEGORY                 + " TEXT(10) DEFAULT ''," +
                                                        KEY_BOOK_SHORT_DESCRIPTION        + " TEXT(500) DEFAULT ''," +
                                                        KEY_BOOK_URLDOWNLOAD_COVER        + " TEXT(100) DEFAULT ''," +
                                                        KEY_BOOK_URLDOWNLOAD_SIDECOVER    + " TEXT(100) DEFAULT ''," +
                                                        KEY_BOOK_URLDOWNLOAD_FILEBOOK     + " TEXT(100) DEFAULT ''," +
                                                        KEY_BOOK_LICENSE                  + " TEXT(50) DEFAULT ''," +
                                                        KEY_BOOK_TYPE                     + " TEXT(20) NOT NULL," +
                                                        KEY_BOOK_SHOW                     + " INTEGER NOT NULL DEFAULT 0, " +
                                                        KEY_BOOK_PAGE_LAST_READ           + " INTEGER NOT NULL DEFAULT 1, " +
                                                        KEY_BOOK_LAST_TIME                + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP)";
/*
  Table: tbl_book Description:
        KEY_BOOK_ID                    id primary key - AUTO_INCREMENT
        KEY_BOOK_USER                  id user
        KEY_BOOK_BOOKCODE              book code
        KEY_BOOK_NAME                  book name
        KEY_BOOK_CATEGORY              category
        KEY_BOOK_SHORT_DESCRIPTION     short description
        KEY_BOOK_URLDOWNLOAD_COVER     urldownload_cover
        KEY_BOOK_URLDOWNLOAD_SIDECOVER urldownload_sidecover
        KEY_BOOK_URLDOWNLOAD_FILEBOOK  urldownload_filebook
        KEY_BOOK_LICENSE               license
        KEY_BOOK_SHOW                  0 if not show / 1 if show
        KEY_BOOK_PAGE_LAST_READ        last page
        KEY_BOOK_LAST_TIME             timestamp , CURRENT_TIMESTAMP
*/


// Table: tbl_bookmark
    private String SQL_DATABASE_TABLE_TBL_BOOKMARK = "CREATE TABLE " + DATABASE_TABLE_TBL_BOOKMARK
            + "(" + KEY_BOOKMARK_ID     + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            KEY_BOOKMARK_USER           + " TEXT(30) NOT NULL," +
            KEY_BOOKMARK_BOOK_ID        + " TEXT(30) NOT NULL," +
            KEY_BOOKMARK_PAGE_ID        + " INTEGER NOT NULL DEFAULT 0, " +
            KEY_BOOKMARK_MESSAGE        + " TEXT(500) DEFAULT ''," +
            KEY_BOOKMARK_DATE           + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP)";
/*
  Table: tbl_bookmark Description:
        KEY_BOOKMARK_ID      id primary key - AUTO_INCREMENT
        KEY_BOOKMARK_USER    id user
        KEY_BOOKMARK_BOOK_ID book id
        KEY_BOOKMARK_PAGE_ID page id to book
        KEY_BOOKMARK_MESSAGE  message
        KEY_BOOKMARK_DATE     timestamp - default
*/


// Table: tbl_note
    private String SQL_DATABASE_TABLE_TBL_NOTE = "CREATE TABLE " + DATABASE_TABLE_TBL_NOTE
            + "(" + KEY_NOTE_ID     + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            KEY_NOTE_USER           + " TEXT(30) NOT NULL," +
            KEY_NOTE_BOOK_ID        + " TEXT(30) NOT NULL," +
            KEY_NOTE_PAGE_ID        + " INTEGER NOT NULL DEFAULT 0, " +
            KEY_NOTE_TYPE           + " TEXT(30) NOT NULL," +
            KEY_NOTE_XCOORDINATE    + " TEXT(30) NOT NULL," +
            KEY_NOTE_YCOORDINATE    + " TEXT(30) NOT NULL," +
            KEY_NOTE_MESSAGE        + " TEXT(500) DEFAULT ''," +
            KEY_NOTE_DATE           + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP)";
/*
   Table: tbl_note Description:
        KEY_NOTE_ID      id primary key - AUTO_INCREMENT
        KEY_NOTE_USER    id user
        KEY_NOTE_BOOK_ID book id
        KEY_NOTE_PAGE_ID page id to book
        KEY_NOTE_MESSAGE  message
        KEY_NOTE_DATE     timestamp - default
*/

// Table: tbl_library
    private String SQL_DATABASE_TABLE_TBL_LIBRARY = "CREATE TABLE " + DATABASE_TABLE_TBL_LIBRARY
            + "(" + KEY_LIBRARY_ID     + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            KEY_LIBRARY_NAME            + " TEXT(100) NOT NULL," +
            KEY_LIBRARY_URL             + " TEXT(100) NOT NULL," +
            KEY_LIBRARY_DATE            + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP)";
/*
   Table: tbl_library Description:
        KEY_LIBRARY_ID      id primary key - AUTO_INCREMENT
        KEY_LIBRARY_NAME    library name
        KEY_LIBRARY_URL     library url
        KEY_LIBRARY_DATE    timestamp - default
*/

    public Database(Context context) {
        // Only stores the context; no database work happens until open() is called.
        _context = context;
    }

    /**
     * @return this, or null if the database could not be opened
     */
    public Database open() {
        // Any failure while creating or opening the file is logged and turned into a null return,
        // so callers must check for null before chaining calls.
        try {
            // Each call builds a fresh helper, so open() and close() should be paired one to one.
            _databaseHelper = new DatabaseHelper(_context);
            // Opening for write is what triggers DatabaseHelper.onCreate on first use, or
            // onUpgrade when DATABASE_VERSION is higher than the stored version.
            _sQLiteDatabase = _databaseHelper.getWritableDatabase();
            return this;
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        // Reached only through the catch block, because the try block returns on success.
        return null;
    }

    public void close() {
        try {
            // Closing the helper closes the database it opened. Calling close() without a
            // successful open() throws a NullPointerException here, which is logged and ignored.
            _databaseHelper.close();
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }


    /**
     * Fetch User
     *
     * @return cursor
     * @throws SQLException
     */
    public Object[] onFetchUser() throws SQLException {
        // Returns {true, Cursor} positioned on the first user row with only the name and uid
        // columns, or {false, exception text}. The caller owns the Cursor and must close it.
        Object[] rowReturn = new Object[2];
        try {
            String[] columns = {KEY_USER_NAME, KEY_USER_UID};
            // No selection is given, so every user row comes back. If the table is empty the
            // Cursor has zero rows and moveToFirst returns false, which this method does not
            // report.
            Cursor mCursor = _sQLiteDatabase.query(false, DATABASE_TABLE_TBL_USER, columns, null, null, null, null, null, null);
            if (mCursor != null) {
                // Pre-positions the Cursor, so callers can read columns straight away without
                // calling moveToFirst themselves.
                mCursor.moveToFirst();
            }
            // Success is set after the query has run. Any exception above jumps to the catch
            // block, which sets the flag to false instead.
            rowReturn[0] = true;
            rowReturn[1] = mCursor;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }


    /**
     * Fetch User
     *
     * @return cursor
     * @throws SQLException
     */
    public Object[] onFetchUserAndDDcode() throws SQLException {
        Object[] rowReturn = new Object[2];
        try {
            // Same as onFetchUser, but a null column list returns every column of tbl_user,
            // including tokens and session fields.
            Cursor mCursor = _sQLiteDatabase.query(false, DATABASE_TABLE_TBL_USER, null, null, null, null, null, null, null);
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
            rowReturn[0] = true;
            rowReturn[1] = mCursor;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }

    /**
     * Create a new user
     *
     * @param uid
     * @param sessid
     * @param token
     * @param xcsrf_token
     * @param session_name
     * @param mail
     * @param status
     * @param theme
     * @param timezone
     * @param create
     * @param name
     * @param rolid
     * @param language
     * @return id
     */
    public Object[] onInsertUser(String uid, String sessid, String token, String xcsrf_token, String session_name, String mail, String status, String theme, String data, String init, String access, String picture, String timezone, String create, String name, String rolid, String language){
        // Inserts one user row and returns {true, new row id}. SQLiteDatabase.insert catches SQL
        // errors itself and returns -1, so a null argument for a NOT NULL column yields {true, -1}
        // rather than a false flag. Callers must check the id as well as the flag.
        Object[] rowReturn = new Object[2];
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put(KEY_USER_UID, uid);
            initialValues.put(KEY_USER_SESSID, sessid);
            initialValues.put(KEY_USER_TOKEN, token);
            initialValues.put(KEY_USER_XCSRFTOKEN, xcsrf_token);
            initialValues.put(KEY_USER_SESSION_NAME, session_name);
            initialValues.put(KEY_USER_MAIL, mail);
            initialValues.put(KEY_USER_STATUS, status);
            initialValues.put(KEY_USER_THEME, theme);
            initialValues.put(KEY_USER_DATA, data);
            initialValues.put(KEY_USER_INIT, init);
            initialValues.put(KEY_USER_ACCESS, access);
            initialValues.put(KEY_USER_PICTURE, picture);
            initialValues.put(KEY_USER_TIMEZONE, timezone);
            initialValues.put(KEY_USER_CREATE, create);
            initialValues.put(KEY_USER_NAME, name);
            // The rolid argument is stored in the _login column.
            initialValues.put(KEY_USER_LOGIN, rolid);
            initialValues.put(KEY_USER_LANGUAGE, language);
            // The timestamp comes from Utils.getCurrentDate, not from this class's private
            // getCurrentDate. The explicit value overrides the column's CURRENT_TIMESTAMP default.
            initialValues.put(KEY_USER_LAST_TIME, Utils.getCurrentDate());
            rowReturn[0] = true;
            // No uniqueness check is made on uid or name, so calling this twice stores two user
            // rows. onDeleteUser is the only way to clear them.
            rowReturn[1] = _sQLiteDatabase.insert(DATABASE_TABLE_TBL_USER, null, initialValues);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }

    /**
     * update type_shelf_display in table User
     *
     * @param name
     * @param type_display
     * @return
     */
    public Object[] onUpdateUserTypeShelfDisplay(String name, int type_display) {
        Object[] rowReturn = new Object[2];
        try {
            ContentValues args = new ContentValues();
            // The display type is stored as an integer in a column whose default is 0.
            args.put(KEY_USER_TYPE_SHELF_DISPLAY, type_display);
            args.put(KEY_USER_LAST_TIME, getCurrentDate());
            // Rows are matched by user name. Every row with that name is updated, and a name with
            // no row updates nothing.
            String where = KEY_USER_NAME+"=?";
            rowReturn[0] = true;
            // Slot 1 holds the int count of updated rows, so 0 means no match even though the flag
            // is true. Exceptions here are not logged, only returned.
            rowReturn[1] = _sQLiteDatabase.update(DATABASE_TABLE_TBL_USER, args, where, new String[]{String.valueOf(name)});
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }


    public Object[] onDeleteUser() {
        Object[] rowReturn = new Object[2];
        try {
            rowReturn[0] = true;
            // A null WHERE clause deletes every user row. Comparing the deleted count with 0 turns
            // the result into a Boolean, so an already empty table gives {true, false}.
            rowReturn[1] = _sQLiteDatabase.delete(DATABASE_TABLE_TBL_USER, null, null) > 0;
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }

    /**
     * Fetch Book
     *
     * @return cursor
     * @throws SQLException
     */
    public Object[] onFetchBook(String user, String category) throws SQLException {
        Object[] rowReturn = new Object[2];
        try {
            String where = null;
            String[] whereArgs = null;
            // With a null category only the user and the show flag filter rows. Otherwise the
            // category is added as a third bound condition, and whereArgs grows to two entries to
            // match the two placeholders.
            if (category == null){
                where = KEY_BOOK_USER +"=? AND " + KEY_BOOK_SHOW +"="+"1";
                whereArgs = new String[]{String.valueOf(user)};
            } else {
                where = KEY_BOOK_USER +"=? AND " + KEY_BOOK_SHOW +"="+"1 AND " + KEY_BOOK_CATEGORY +"=?";
                whereArgs = new String[]{String.valueOf(user), category};
            }

            // The projection omits _id, _user, _page_last_read and _time, so callers reading this
            // Cursor cannot get those values from it.
            String[] columns = {KEY_BOOK_BOOKCODE, KEY_BOOK_NAME, KEY_BOOK_CATEGORY, KEY_BOOK_SHORT_DESCRIPTION, KEY_BOOK_URLDOWNLOAD_COVER, KEY_BOOK_URLDOWNLOAD_SIDECOVER, KEY_BOOK_URLDOWNLOAD_FILEBOOK, KEY_BOOK_SHOW, KEY_BOOK_TYPE, KEY_BOOK_LICENSE};
            // Ordered by _id descending, so the most recently inserted books come first. Only rows
            // whose _show equals 1 are returned, and books inserted with show 0 stay hidden until
            // onUpdateShowBook sets it to 1.
            Cursor mCursor = _sQLiteDatabase.query(false, DATABASE_TABLE_TBL_BOOK, columns, where, whereArgs, null, null, KEY_BOOK_ID + " DESC", null);
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
            rowReturn[0] = true;
            rowReturn[1] = mCursor;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }


    /**
     * Inserts one book for a user and returns {true, row id}, or {true, -1} if SQLite rejects the
     * row, such as a null user or code. An existing (user, code) pair is not checked, so repeated
     * calls store duplicates, and later updates and deletes keyed by user and code then affect all
     * of them.
     */
    public Object[] onInsertBook(String user, String code, String name, String category, String shortDescription, String urldownloadCover, String urldownloadSidecover, String urldownloadFilebook, String license, int show) {
        Object[] rowReturn = new Object[2];
        try {
            ContentValues args = new ContentValues();
            args.put(KEY_BOOK_USER, user);
            args.put(KEY_BOOK_BOOKCODE, code);
            args.put(KEY_BOOK_NAME, name);
            args.put(KEY_BOOK_CATEGORY, category);
            args.put(KEY_BOOK_SHORT_DESCRIPTION, shortDescription);
            args.put(KEY_BOOK_URLDOWNLOAD_COVER, urldownloadCover);
            args.put(KEY_BOOK_URLDOWNLOAD_SIDECOVER, urldownloadSidecover);
            args.put(KEY_BOOK_URLDOWNLOAD_FILEBOOK, urldownloadFilebook);
            args.put(KEY_BOOK_LICENSE, license);
            // _type records the last operation on the row: "insert" here, and "update" in the two
            // update methods.
            args.put(KEY_BOOK_TYPE, "insert");
            args.put(KEY_BOOK_SHOW, show);
            args.put(KEY_BOOK_LAST_TIME, getCurrentDate());
            rowReturn[0] = true;
            // The _time value is the private getCurrentDate string rather than SQLite's
            // CURRENT_TIMESTAMP, so _time holds that text format in every book row written by this
            // class.
            rowReturn[1] = _sQLiteDatabase.insert(DATABASE_TABLE_TBL_BOOK, null, args);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }


    /**
     * Sets the visibility flag for every book row matching both user and code, and returns {true,
     * count of updated rows}. Only rows with show set to 1 are returned by onFetchBook.
     */
    public Object[] onUpdateShowBook(String user, String code, int show) {
        Object[] rowReturn = new Object[2];
        try {
            ContentValues args = new ContentValues();
            args.put(KEY_BOOK_SHOW, show);
            // Marks the row as updated and refreshes _time on every visibility change, even when
            // show already had that value.
            args.put(KEY_BOOK_TYPE, "update");
            args.put(KEY_BOOK_LAST_TIME, getCurrentDate());

            // The user and code are bound as arguments, so the placeholders keep their values out
            // of the SQL text.
            String where = KEY_BOOK_USER+"=? AND " + KEY_BOOK_BOOKCODE+" = ?";
            rowReturn[0] = true;
            rowReturn[1] = _sQLiteDatabase.update(DATABASE_TABLE_TBL_BOOK, args, where, new String[]{String.valueOf(user), String.valueOf(code)});
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }

    /**
     * Stores the reader's last page for every row matching user and code. It returns {true,
     * count}, so 0 means the book was never inserted for that user.
     */
    public Object[] onUpdatePageLastRead(String user, String code, int pagelastread) {
        Object[] rowReturn = new Object[2];
        try {
            ContentValues args = new ContentValues();
            // Stored in an INTEGER NOT NULL column that defaults to 1; any int passes through
            // unchecked, including 0 or negatives.
            args.put(KEY_BOOK_PAGE_LAST_READ, pagelastread);
            args.put(KEY_BOOK_TYPE, "update");
            args.put(KEY_BOOK_LAST_TIME, getCurrentDate());

            String where = KEY_BOOK_USER+"=? AND " + KEY_BOOK_BOOKCODE+" = ?";
            rowReturn[0] = true;
            rowReturn[1] = _sQLiteDatabase.update(DATABASE_TABLE_TBL_BOOK, args, where, new String[]{String.valueOf(user), String.valueOf(code)});
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }

    public Object[] onFetchPageLastRead(String user, String bookCode) throws SQLException {
        Object[] rowReturn = new Object[2];
        try {
            // Matches on book code alone; the user argument is not part of the WHERE clause. If
            // several users hold the same code, the Cursor holds one row per copy in unspecified
            // order, and moveToFirst picks whichever comes first.
            String where = KEY_BOOK_BOOKCODE+"=? ";
            String[] columns = {KEY_BOOK_BOOKCODE, KEY_BOOK_PAGE_LAST_READ};
            // Only the code and last-page columns are projected. The Cursor is moved to its first
            // row below, as in the other query-based fetches.
            Cursor mCursor = _sQLiteDatabase.query(false, DATABASE_TABLE_TBL_BOOK, columns, where, new String[]{String.valueOf(bookCode)}, null, null, null, null);
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
            rowReturn[0] = true;
            rowReturn[1] = mCursor;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }



    /**
     * Deletes books for a user and returns {true, Boolean} telling whether any row was removed.
     */
    public Object[] onDeleteBook(String user, String code) {
        Object[] rowReturn = new Object[2];
        try {
            String where = KEY_BOOK_USER +"=?";
            String[] whereArgs = new String[]{String.valueOf(user)};
            // A null code widens the delete to every book of that user; a non-null code limits it
            // to that one (user, code) pair.
            if (code != null) {
                where = KEY_BOOK_USER +"=? AND " + KEY_BOOK_BOOKCODE +"=?";
                whereArgs = new String[]{String.valueOf(user), code};
            }
            rowReturn[0] = true;
            // String.valueOf(user) turns a null user into the text "null", so a null user matches
            // only rows whose _user is that literal text.
            rowReturn[1] = _sQLiteDatabase.delete(DATABASE_TABLE_TBL_BOOK, where, whereArgs) > 0;
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }

    /**
     * Fetch BookMark
     *
     * @return cursor
     * @throws SQLException
     */
    public Object[] onFetchBookMark(String user, String bookid) throws SQLException {
        Object[] rowReturn = new Object[2];
        try {
            // Uses rawQuery with bound placeholders, so the arguments must follow the SQL order:
            // book id first, then user.
            String sql = "SELECT * from "+DATABASE_TABLE_TBL_BOOKMARK+" WHERE ("+KEY_BOOKMARK_BOOK_ID+" =? AND "+ KEY_BOOKMARK_USER +"= ? )";
            // Unlike the query-based fetches, this Cursor is returned before its first row, so the
            // caller must call moveToFirst or moveToNext before reading. The caller also owns and
            // must close it.
            Cursor mCursor = _sQLiteDatabase.rawQuery(sql, new String[]{String.valueOf(bookid), String.valueOf(user)});
            rowReturn[0] = true;
            rowReturn[1] = mCursor;
        } catch (Exception e) {
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }

    /**
     * Create a new BookMark
     *
     * @param user
     * @param bookid
     * @param pageid
     * @param message
     * @return id
     */
    public Object[] onInsertBookMark(String user, String bookid, int pageid, String message){
        Object[] rowReturn = new Object[2];
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put(KEY_BOOKMARK_USER, user);
            initialValues.put(KEY_BOOKMARK_BOOK_ID, bookid);
            initialValues.put(KEY_BOOKMARK_PAGE_ID, pageid);
            initialValues.put(KEY_BOOKMARK_MESSAGE, message);
            initialValues.put(KEY_BOOKMARK_DATE, getCurrentDate());
            rowReturn[0] = true;
            // Returns {true, new bookmark id}, or {true, -1} when SQLite rejects the row.
            // Duplicate bookmarks on the same page are allowed, and either delete method removes
            // all of them together.
            rowReturn[1] = _sQLiteDatabase.insert(DATABASE_TABLE_TBL_BOOKMARK, null, initialValues);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }


    /**
     * Removes bookmarks on one page of one book for a user. With a null bookid both where and
     * whereArgs stay null, so every bookmark of every user is deleted.
     */
    public Object[] onDeleteBookMark2(String user, String bookid, int pageid ){
        Object[] rowReturn = new Object[2];
        try {
            String where = null;
            String[] whereArgs = null;
            // The page id is an int, so it is appended to the clause as a numeric literal; only
            // the two string values are bound.
            if (bookid != null) {
                where = KEY_BOOKMARK_USER +"=? AND " + KEY_BOOKMARK_BOOK_ID+"= ? AND " + KEY_BOOKMARK_PAGE_ID+"= "+pageid;
                whereArgs = new String[]{String.valueOf(user), String.valueOf(bookid)};
            }
            rowReturn[0] = true;
            // Reports {true, true} if at least one row went, {true, false} if none matched.
            rowReturn[1] = _sQLiteDatabase.delete(DATABASE_TABLE_TBL_BOOKMARK, where ,whereArgs) > 0;
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }


        public Object[] onDeleteBookMark(String user, String bookid, int pageid ){
        Object[] rowReturn = new Object[2];
        try {
            // Same filter as onDeleteBookMark2, but always applied. A null bookid becomes the text
            // "null" through String.valueOf and matches nothing real, instead of wiping the table.
            String where = KEY_BOOKMARK_USER+"=? AND " + KEY_BOOKMARK_BOOK_ID+"= ? AND " + KEY_BOOKMARK_PAGE_ID+"= "+pageid;

            rowReturn[0] = true;
            rowReturn[1] = _sQLiteDatabase.delete(DATABASE_TABLE_TBL_BOOKMARK, where, new String[]{String.valueOf(user), String.valueOf(bookid)}) > 0;
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }


    /**
     * Fetch Note
     *
     * @return cursor
     * @throws SQLException
     */
    public Object[] onFetchNote(String user, String bookid) throws SQLException {
        Object[] rowReturn = new Object[2];
        try {
            // Placeholders are bound in user-then-book order, the reverse of onFetchBookMark. The
            // returned Cursor starts before its first row and must be closed by the caller.
            String sql = "SELECT * from "+DATABASE_TABLE_TBL_NOTE+" WHERE ("+KEY_NOTE_USER +" =? AND "+ KEY_NOTE_BOOK_ID +"= ? )";
            Cursor mCursor = _sQLiteDatabase.rawQuery(sql, new String[]{String.valueOf(user), String.valueOf(bookid)});
            rowReturn[0] = true;
            rowReturn[1] = mCursor;
        } catch (Exception e) {
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }

    /**
     * Create a new Note
     *
     * @param user
     * @param bookid
     * @param pageid
     * @param type
     * @param message
     * @return id
     */
    public Object[] onInsertNote(String user, String bookid, int pageid, String type, String xcoordinate, String ycoordinate, String message){
        Object[] rowReturn = new Object[2];
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put(KEY_NOTE_USER, user);
            initialValues.put(KEY_NOTE_BOOK_ID, bookid);
            initialValues.put(KEY_NOTE_PAGE_ID, pageid);
            initialValues.put(KEY_NOTE_TYPE, type);
            initialValues.put(KEY_NOTE_XCOORDINATE, xcoordinate);
            initialValues.put(KEY_NOTE_YCOORDINATE, ycoordinate);
            initialValues.put(KEY_NOTE_MESSAGE, message);
            initialValues.put(KEY_NOTE_DATE, getCurrentDate());
            rowReturn[0] = true;
            // Returns {true, new note id}, or {true, -1} if a NOT NULL column such as type or a
            // coordinate was given null.
            rowReturn[1] = _sQLiteDatabase.insert(DATABASE_TABLE_TBL_NOTE, null, initialValues);
        } catch (Exception e) {
            // Failures here go through Logger.appendLog with the stored context rather than the
            // Android log used elsewhere.
            Logger.appendLog(_context, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }


    public Object[] onDeleteNote(String user, String bookid, int pageid, String type, String xcoordinate, String ycoordinate){
        Object[] rowReturn = new Object[2];
        try {
            // A note is deleted only when all six values match. For example, a note stored with
            // xcoordinate "10.5" is not removed by passing "10.50", because the coordinates are
            // compared as text.
            String where = KEY_NOTE_USER +"=? AND " + KEY_NOTE_BOOK_ID+"=? AND "+KEY_NOTE_PAGE_ID+"= "+pageid+"  AND "+KEY_NOTE_TYPE+"=? AND "+ KEY_NOTE_XCOORDINATE+"=? AND " + KEY_NOTE_YCOORDINATE+"=?";
            // The five bound values line up with the five "?" placeholders in order: user, book,
            // type, x, y. The page id is already inside the clause text.
            String[] whereArgs = {String.valueOf(user), String.valueOf(bookid), String.valueOf(type), String.valueOf(xcoordinate), String.valueOf(ycoordinate)};

            rowReturn[0] = true;
            rowReturn[1] = _sQLiteDatabase.delete(DATABASE_TABLE_TBL_NOTE, where, whereArgs) > 0;
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }

    /**
     * Search the signed-in user's books by name
     *
     * @param user the signed-in user, whose books are searched
     * @param text text to look for in the book name
     * @return cursor
     */
    public Object[] onSearchBook(String user, String text){
        Object[] rowReturn = new Object[2];
        try {
            // Searches every column of tbl_book for one user whose name contains the text, with no
            // filter on the show flag, so hidden books are found too.
            String sql = "SELECT * from "+DATABASE_TABLE_TBL_BOOK+" WHERE ("+KEY_BOOK_NAME+" LIKE ? "+" AND "+KEY_BOOK_USER+"=? )";
            // The text is wrapped in % wildcards, so any % or _ inside it also acts as a wildcard.
            // A null text becomes "%null%". SQLite's LIKE ignores case only for ASCII letters by
            // default.
            Cursor mCursor = _sQLiteDatabase.rawQuery(sql, new String[]{"%" + text + "%", String.valueOf(user)});
            rowReturn[0] = true;
            rowReturn[1] = mCursor;
        } catch (Exception e) {
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }

    /**
     * Fetch Library
     *
     * @return cursor
     * @throws SQLException
     */
    public Object[] onFetchLibrary(String url) throws SQLException {
        Object[] rowReturn = new Object[2];
        try {
            String where = null;
            String[] whereArgs = null;
            // With a null url both filter values stay null and the query returns every saved
            // library; otherwise only rows with that exact URL.
            if (url != null) {
                where = KEY_LIBRARY_URL +"=?";
                whereArgs = new String[]{url};
            }
            String[] columns = {KEY_LIBRARY_ID, KEY_LIBRARY_NAME, KEY_LIBRARY_URL };
            // The Cursor is returned without moveToFirst, so the caller must position it before
            // reading and close it afterwards.
            Cursor mCursor = _sQLiteDatabase.query(false, DATABASE_TABLE_TBL_LIBRARY, columns, where, whereArgs, null, null, null, null);
            rowReturn[0] = true;
            rowReturn[1] = mCursor;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }

    /**
     * Create a new Library
     *
     * @param name
     * @param url
     * @return id
     */
    public Object[] onInsertLibrary(String name, String url){
        Object[] rowReturn = new Object[2];
        try {
            ContentValues args = new ContentValues();
            args.put(KEY_LIBRARY_NAME, name);
            args.put(KEY_LIBRARY_URL, url);
            // The library date uses Utils.getCurrentDate, like onInsertUser, rather than this
            // class's private formatter.
            args.put(KEY_LIBRARY_DATE, Utils.getCurrentDate());
            rowReturn[0] = true;
            rowReturn[1] = _sQLiteDatabase.insert(DATABASE_TABLE_TBL_LIBRARY, null, args);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }

    /**
     * update data in table Library
     *
     * @param name
     * @param url
     * @return
     */
    public Object[] onUpdateLibrary(String id, String name, String url) {
        Object[] rowReturn = new Object[2];
        try {
            ContentValues args = new ContentValues();
            args.put(KEY_LIBRARY_NAME, name);
            args.put(KEY_LIBRARY_URL, url);
            args.put(KEY_LIBRARY_DATE, Utils.getCurrentDate());
            // Matches the library by its _id passed as a string. The result slot holds the
            // updated-row count, so 0 means that id no longer exists.
            String where = KEY_LIBRARY_ID +"=?";
            rowReturn[0] = true;
            rowReturn[1] = _sQLiteDatabase.update(DATABASE_TABLE_TBL_LIBRARY, args, where, new String[]{String.valueOf(id)});
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }


    /**
     * delete data in table Library
     *
     * @param id
     * @return
     */
    public Object[] onDeleteLibrary(String id) {
        Object[] rowReturn = new Object[2];
        try {
            String where = KEY_LIBRARY_ID +"=?";
            rowReturn[0] = true;
            // Returns {true, true} only if a row with that id existed and was removed.
            rowReturn[1] = _sQLiteDatabase.delete(DATABASE_TABLE_TBL_LIBRARY, where, new String[]{String.valueOf(id)}) > 0;
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }


    /**
     * Fetch Global params
     *
     * @return cursor
     */
    public Object[] onFetchConfig()  {
        Object[] rowReturn = new Object[2];
        try {
            // Reads every config row. Inserts are not limited to one row, so callers that read
            // only the first row depend on onDeleteConfig being run before each onInsertConfig.
            String sql = "SELECT * FROM "+DATABASE_TABLE_TBL_CONFIG;
            Cursor mCursor = _sQLiteDatabase.rawQuery(sql, null);
            rowReturn[0] = true;
            rowReturn[1] = mCursor;
        } catch (Exception e) {
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }


    /**
     * Adds one config row and returns {true, row id}, or {true, -1} if any argument is null, since
     * all six columns are NOT NULL.
     */
    public Object[] onInsertConfig(String revision, String drmUrl, String urlMobileMylibrary, String urlMobileStore, String urlDownloadBook, String urlAttachFile) {
        Object[] rowReturn = new Object[2];
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put(KEY_CONFIG_REVISION, revision);
            initialValues.put(KEY_CONFIG_DRM_URL, drmUrl);
            initialValues.put(KEY_CONFIG_URL_MOBILE_MYLIBRARY, urlMobileMylibrary);
            initialValues.put(KEY_CONFIG_URL_MOBILE_STORE, urlMobileStore);
            initialValues.put(KEY_CONFIG_URL_DOWNLOAD_BOOK, urlDownloadBook);
            initialValues.put(KEY_CONFIG_URL_ATTACH_FILE, urlAttachFile);
            rowReturn[0] = true;
            // No timestamp column exists in tbl_config, so unlike the other inserts nothing
            // date-related is written here.
            rowReturn[1] = _sQLiteDatabase.insert(DATABASE_TABLE_TBL_CONFIG, null, initialValues);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }

    /**
     * update data config
     *
     * @return
     */
    public Object[] onUpdateConfig(String id, String revision, String drmUrl, String urlMobileMylibrary, String urlMobileStore, String urlDownloadBook, String urlAttachFile) {
        Object[] rowReturn = new Object[2];
        try {
            ContentValues args = new ContentValues();
            args.put(KEY_CONFIG_REVISION, revision);
            args.put(KEY_CONFIG_DRM_URL, drmUrl);
            args.put(KEY_CONFIG_URL_MOBILE_MYLIBRARY, urlMobileMylibrary);
            args.put(KEY_CONFIG_URL_MOBILE_STORE, urlMobileStore);
            args.put(KEY_CONFIG_URL_DOWNLOAD_BOOK, urlDownloadBook);
            args.put(KEY_CONFIG_URL_ATTACH_FILE, urlAttachFile);
            // Updates the row with the given _id and returns {true, updated count}; a stale id
            // gives a count of 0.
            String where = KEY_CONFIG_ID +"=?";
            rowReturn[0] = true;
            rowReturn[1] = _sQLiteDatabase.update(DATABASE_TABLE_TBL_CONFIG, args, where, new String[]{String.valueOf(id)});
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rowReturn[0] = false;
            rowReturn[1] = e.toString();
        }
        return rowReturn;
    }

    public Object[] onDeleteConfig() {
        Object[] rowReturn = new Object[2];
        try {
            rowReturn[0] = true;
            // Clears the whole config table and reports whether any row was removed.
            rowReturn[1] = _sQLiteDatabase.delete(DATABASE_TABLE_TBL_CONFIG, null, null) > 0;
        } catch (Exception ex) {
            rowReturn[0] = false;
            rowReturn[1] = ex.toString();
        }
        return rowReturn;
    }



    /**
     * Builds the timestamp string written to _time and _date by the user-shelf, book, bookmark and
     * note methods. The pattern gives the year, a dot, the abbreviated month name, the day, then
     * hours, minutes, seconds and milliseconds. The month text follows the device's default
     * locale, which is why the lint warning is suppressed. A new SimpleDateFormat is made on every
     * call because that class keeps internal state and is not meant to be shared across threads.
     */
    @SuppressLint("SimpleDateFormat")
    private String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MMMdd HH:mm:ss SSS");
        Date date = new Date();
        return dateFormat.format(date);
    }


    /**
     * Inner class so it can read the outer instance's schema strings and version. SQLiteOpenHelper
     * calls onCreate once for a new file and onUpgrade when DATABASE_VERSION is higher than the
     * stored version.
     */
    private class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // The file path is the configured storage prefix joined directly to the database name
            // with no separator added, so the prefix must end with one for the file to land inside
            // that directory.
            super(context,  myConfig.internalStorage + DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created. Any table added later to this
            // list is not created in databases that already exist, because onUpgrade does not run
            // these statements.
            db.execSQL(SQL_DATABASE_TABLE_TBL_USER);
            db.execSQL(SQL_DATABASE_TABLE_TBL_BOOK);
            db.execSQL(SQL_DATABASE_TABLE_TBL_BOOKMARK);
            db.execSQL(SQL_DATABASE_TABLE_TBL_NOTE);
            db.execSQL(SQL_DATABASE_TABLE_TBL_LIBRARY);
            db.execSQL(SQL_DATABASE_TABLE_TBL_CONFIG);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only writes a warning with the two version numbers; no table is dropped or altered
            // here, so existing tables keep their current schema and rows after a version bump.
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
        }
    }
}
