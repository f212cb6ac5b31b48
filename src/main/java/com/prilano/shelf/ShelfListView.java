/*
 * Shows the signed-in user's downloaded books as a swipe-refreshable list, and routes shelf
 * actions such as switching the display mode or opening, downloading, deleting or cancelling a
 * book through Android managed dialogs and worker threads. When the activity resumes, when the
 * user pulls to refresh, or when a menu handler finds no user record, a ShelfListViewThread is
 * started with this activity and the list is swapped for a progress bar. setListViewAdapter swaps
 * them back and binds a cursor from the local Database. Dialog ids select builders in
 * onCreateDialog, which runs once per id until removeDialog discards the cached instance, so
 * per-call data such as a book code only takes effect if the previous dialog of that id was
 * removed. Results from the store, library and search screens come back through onActivityResult,
 * which either parses a book's pages.xml already on disk or downloads the book first.
 */
package com.prilano.shelf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ActivityShelfBinding;
import com.prilano.adapter.MyAnonynousNewAdapter;
import com.prilano.adapter.MyUserNewAdapter;
import com.prilano.adapter.ShelfCustomListViewAdapter;
import com.prilano.database.Database;
import com.prilano.download.xthread.notifyShelfDataSetChangedHandler;
import com.prilano.globalvars.MyApp;
import com.prilano.handler.AnonymousLoginHandler;
import com.prilano.handler.HandlerForgotPassword;
import com.prilano.handler.HandlerGetMyBook;
import com.prilano.handler.HandlerParserPagesXML;
import com.prilano.handler.HandlerParserPagesXML3;
import com.prilano.handler.HandlerPreOpenBook;
import com.prilano.handler.HandlerRegisterUser;
import com.prilano.handler.HandlerShelfListView;
import com.prilano.handler.HandlerThreadPreloadingShelf;
import com.prilano.handler.SyncMyShelfHandler;
import com.prilano.handler.UnZipHandler;
import com.prilano.loader.DownloadFile;
import com.prilano.other.MyMenuAdapter;
import com.prilano.store.MyLibrary;
import com.prilano.store.MyStore;
import com.prilano.thread.ForgotPasswordThread;
import com.prilano.thread.ParserPagesXMLThread;
import com.prilano.thread.RegisterUserThread;
import com.prilano.thread.ShelfListViewThread;
import com.prilano.thread.ThreadSyncMyShelf;
import com.prilano.ui.reuse.activity.VideoShelfActivity;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.File;

/**
 * Implements the bottom navigation listener itself, and onCreate also registers the same method as
 * a method reference, so selection handling lives in onNavigationItemSelected only.
 */
public class ShelfListView extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, Constant {

    /**
     * View binding for the shelf layout. It is created in onCreate before any view field below is
     * read, so the fields stay null until then.
     */
    private ActivityShelfBinding binding;


    private View rootView;
    /**
     * Prefix written before exception text in Logger entries, so each log line shows which screen
     * produced it.
     */
    private String TAG = ShelfListView.class.getName();

    /**
     * Replaced by a new instance on every successful setListViewAdapter call and null until the
     * first one, in which case onNotifyDataSetChanged throws inside its try and only logs.
     */
    private ShelfCustomListViewAdapter vShelfListViewAdapter;

    /**
     * Managed dialog ids used as switch labels in onCreateDialog. onCreateDialog also handles the
     * literal ids 1 and 2, so any new id must differ from every listed constant and from 1 and 2,
     * or two builders would collide.
     */
    public final int DIALOG_LOADING = 0;
    public final int DIALOG_STOP_DOWNLOAD = 50;
    public final int DIALOG_DELETE_BOOK = 51;

    private MyApp vMyApp;
    public ProgressDialog mProgressDialog;

    private ProgressDialog progDialog;
    private Menu menu;

    private int build_number = 0;
    private ListView vListView;
    private final int DIALOG_MENU = 4;
    private final int DIALOG_SETTING_ANONYMOUS = 5;
    private final int DIALOG_SETTING_USER = 6;
    public final int DIALOG_REGISTER = 7;
    public final int DIALOG_LOGIN = 8;
    public final int DIALOG_ABOUT = 9;
    public final int DIALOG_SHOWMESSAGE = 10;
    public final int DIALOG_FORGOT_PASSWORD = 11;
    public final int DIALOG_SETTING_ANONYMOUS_NEW = 111;
    public final int DIALOG_SETTING_USER_NEW = 112;
    public final int DIALOG_NO_CONNECT_INTERNET = 113;

    /**
     * Request code passed with MyShelfSearch; onActivityResult tells it apart from request code 1,
     * which the store and library screens use.
     */
    public final int SEARCH_RESULT = 100;

    private SwipeRefreshLayout swipeRefreshLayout;

    private boolean switchValue;
    /**
     * Shelf display mode handed to ShelfCustomListViewAdapter: 0 after onTypeCover, 1 after
     * onTypeSpine, 2 after onTypeDetail. It is loaded from preferences in onCreate with 0 as the
     * default.
     */
    private int shelfValue;

    /**
     * Public so code holding the activity can toggle them; the methods here always show exactly
     * one of the two, the list or the progress bar.
     */
    public LinearLayout vMainListView;
    public RelativeLayout vMainProgressbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as the content view before setFindViewById, which
        // reads its children and also calls findViewById on the same hierarchy.
        binding = ActivityShelfBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);


        // Must run before the visibility calls below, because it fills vMainListView and
        // vMainProgressbar from the binding.
        setFindViewById();
        setupAppbar();


        // The application object must be a MyApp, otherwise this cast throws a ClassCastException
        // and the activity fails to start. Every later user, path and downloader lookup goes
        // through this field.
        vMyApp = (MyApp) getApplication();

        vMainListView.setVisibility(View.GONE);
        vMainProgressbar.setVisibility(View.VISIBLE);

        // Only one of the two shelf headers stays visible: with the ebook preference true,
        // headershelf1 is hidden; when it is false or missing, headershelf2 is hidden.
        if (getSharedPreferences("PREF_SETTING_EBOOK", MODE_PRIVATE).getBoolean("KEY_PREF_SETTING_EBOOK", false)) {
            binding.headershelf1.setVisibility(View.INVISIBLE);
        } else {
            binding.headershelf2.setVisibility(View.INVISIBLE);
        }

        // With no stored user name, a long toast asks the user to log in, but setup still
        // continues and the shelf still loads.
        if(Utils.getUserName() == null){
            Toast.makeText(getApplicationContext(),"กรุณาเข้าสู่ระบบ",Toast.LENGTH_LONG).show();
        }


        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        menu = binding.bottomNavigationView.getMenu();
        // The first bottom navigation item is checked so the bar starts on it; reselecting it
        // still runs onNavigationItemSelected.
        menu.getItem(0).setChecked(true);


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because loading progress is shown by
                // vMainProgressbar, which onRefreshShelf makes visible.
                swipeRefreshLayout.setRefreshing(false);

                onRefreshShelf();
            }
        });

        // Read last in onCreate but still before onResume starts the loading thread, so the first
        // adapter is built with the saved mode.
        shelfValue = getSharedPreferences("PREF_SETTING_SHELF", MODE_PRIVATE).getInt("KEY_PREF_SETTING_SHELF", 0);

    }

    private void setupAppbar() {
        binding.backBtn.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {

        super.onStart();

    }


    /**
     * Caches the list, the list container and the progress bar from the binding, hides the
     * screen-size label, and starts in the loading state with the list hidden.
     */
    private void setFindViewById() {
        vListView = binding.vListView;
        TextView vTxtScreenSize = (TextView)findViewById(R.id.txt_screen_size);
        vTxtScreenSize.setVisibility(View.GONE);


        vMainListView = binding.vMainListView;
        vMainProgressbar = binding.vMainProgressbar;
        vMainListView.setVisibility(View.GONE);
        vMainProgressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list even if binding fails, then opens the Database, asks onFetchBook for the
     * current DDcode with a null second argument, and wraps the returned cursor in a new adapter
     * using the current shelfValue. Any exception, including a null user record from
     * getUserAndDDcode, is caught and only logged.
     */
    public void setListViewAdapter() {
        try {
            vMainListView.setVisibility(View.VISIBLE);
            vMainProgressbar.setVisibility(View.GONE);

            Database database = new Database(this).open();
            // Index 2 of the user record is the DDcode used to filter the books; index 0, used
            // elsewhere in this class, holds the user name.
            String DDcode = vMyApp.getUserAndDDcode().get(2);
            Object[] objectsFetchBook = database.onFetchBook(DDcode, null);

            // onFetchBook returns a pair: element 0 is a success flag and element 1 the cursor. If
            // the flag is false or the cursor is null, the previous adapter stays in place and the
            // list shows its old content.
            if((boolean)objectsFetchBook[0]){
                Cursor vCursor =(Cursor)objectsFetchBook[1];
                if (vCursor != null) {
                    vShelfListViewAdapter = new ShelfCustomListViewAdapter(this, vCursor, shelfValue);
                    vListView.setAdapter(vShelfListViewAdapter);
                }
            }

            database.close();
        } catch (Exception e) {
            Logger.appendLog(this, TAG + " : " + e.toString());
        }
    }

    /**
     * Asks the current adapter to redraw without requerying; called after a book directory is
     * deleted and after switching to detail mode.
     */
    public void onNotifyDataSetChanged() {
        try {
            vShelfListViewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.appendLog(this, TAG + " : " + e.toString());
        }
    }

    /**
     * Shows pMessage in the shared message dialog when online, otherwise the no-connection dialog
     * instead. Exceptions are swallowed without logging.
     */
    public void onShowMessage(String pMessage) {
        try {
            if (Utils.isOnline(this)) {
                Bundle vBundle = new Bundle();
                vBundle.putString("message", pMessage);
                // The bundle reaches onPrepareDialog, which copies "message" into the cached
                // dialog on every show. That is why one DIALOG_SHOWMESSAGE instance can show
                // different texts.
                showDialog(DIALOG_SHOWMESSAGE, vBundle);
            } else {
                showDialog(DIALOG_NO_CONNECT_INTERNET);
            }
        } catch (Exception e) {

        }
    }

    /**
     * With no user record loaded, the shelf is reloaded and the method returns; otherwise the main
     * menu dialog opens with store, library and the three display modes.
     */
    public void onShelfMenu2(View view) { //เมนูหน้าหลัก
        try {
            if (vMyApp.getUserAndDDcode() == null) {
                ShelfListViewThread vShelfListViewThread = new ShelfListViewThread(this);
                vShelfListViewThread.start();
                vMainListView.setVisibility(View.GONE);
                vMainProgressbar.setVisibility(View.VISIBLE);
                return;
            }


            showDialog(DIALOG_MENU);


        } catch (Exception e) {
            Logger.appendLog(this, e.toString());
        }
    }

    /**
     * Picks the newer settings menu from the user name's domain part: "name@ddebook" (any case)
     * opens the anonymous menu, while "name" with no "@" or "name@other" opens the user menu. For
     * "a@b@ddebook", split gives ["a","b","ddebook"], parts[1] is "b", so the user menu opens.
     */
    public void onShelfMenu(View view) {
        try {
            if (vMyApp.getUserAndDDcode() == null) {
                ShelfListViewThread vShelfListViewThread = new ShelfListViewThread(this);
                vShelfListViewThread.start();
                vMainListView.setVisibility(View.GONE);
                vMainProgressbar.setVisibility(View.VISIBLE);
                return;
            }
            String[] vUserParts;
            vUserParts = vMyApp.getUserAndDDcode().get(0).split("@");

            if(!(vUserParts.length > 1)){
                showDialog(DIALOG_SETTING_USER_NEW);

            }else{
                if(vUserParts[1].equalsIgnoreCase("ddebook")){
                    showDialog(DIALOG_SETTING_ANONYMOUS_NEW);
                }else{
                    showDialog(DIALOG_SETTING_USER_NEW);
                }
            }

        } catch (Exception e) {

        }
    }


    /**
     * Same user name test as onShelfMenu but opens the older settings dialogs. Unlike onShelfMenu
     * it has no try block, so an exception here reaches the caller.
     */
    public void onShelfSetting(View view) {
        if (vMyApp.getUserAndDDcode() == null) {
            ShelfListViewThread vShelfListViewThread = new ShelfListViewThread(this);
            vShelfListViewThread.start();
            vMainListView.setVisibility(View.GONE);
            vMainProgressbar.setVisibility(View.VISIBLE);
        } else {
            String[] vUserParts;
            vUserParts = vMyApp.getUserAndDDcode().get(0).split("@");

            if (!(vUserParts.length > 1)) {
                showDialog(DIALOG_SETTING_USER);

            } else {
                if (vUserParts[1].equalsIgnoreCase("ddebook")) {
                    showDialog(DIALOG_SETTING_ANONYMOUS);
                } else {
                    showDialog(DIALOG_SETTING_USER);
                }
            }
        }
    }

    /**
     * Button handler for logout; it only closes this activity and leaves stored user data to
     * whatever screen follows.
     */
    public void onLogout(View view) {
        finish();
    }

    public void onLogout() {

    }

    /**
     * Switches to cover mode (0) unless it is already active. The work is posted to a Handler on
     * the calling thread's looper, so it runs after the current event, such as the menu dialog
     * click, has finished.
     */
    public void onTypeCover() {
        new Handler().post(new Runnable() {
            public void run() {
                if (shelfValue != 0) {

                    Database database = new Database(ShelfListView.this).open();
                    // The display mode is saved both in the database row for user index 0 and in
                    // SharedPreferences, so the two stores agree after the switch.
                    database.onUpdateUserTypeShelfDisplay(vMyApp.getUserAndDDcode().get(0), 0);
                    // The assignment inside putInt updates shelfValue before the value is written.
                    // commit() writes synchronously, so the preference is on disk before the
                    // adapter is rebuilt.
                    getSharedPreferences("PREF_SETTING_SHELF", MODE_PRIVATE).edit().putInt("KEY_PREF_SETTING_SHELF", shelfValue = 0).commit();
                    database.close();


                    // A new adapter is needed because the mode is passed to its constructor;
                    // notifying the old adapter would keep the old layout.
                    setListViewAdapter();
                }
            }
        });
    }

    /**
     * Same steps as onTypeCover for spine mode (1); calling it again while already in mode 1 does
     * nothing.
     */
    public void onTypeSpine() {
        new Handler().post(new Runnable() {
            public void run() {
                if (shelfValue != 1) {

                    Database database = new Database(ShelfListView.this).open();
                    database.onUpdateUserTypeShelfDisplay(vMyApp.getUserAndDDcode().get(0), 1);
                    getSharedPreferences("PREF_SETTING_SHELF", MODE_PRIVATE).edit().putInt("KEY_PREF_SETTING_SHELF", shelfValue = 1).commit();
                    database.close();


                    setListViewAdapter();
                }
            }
        });
    }

    /**
     * Same steps for detail mode (2), followed by one extra notify call on the newly created
     * adapter.
     */
    public void onTypeDetail() {
        new Handler().post(new Runnable() {
            public void run() {
                if (shelfValue != 2) {

                    Database database = new Database(ShelfListView.this).open();
                    database.onUpdateUserTypeShelfDisplay(vMyApp.getUserAndDDcode().get(0), 2);
                    getSharedPreferences("PREF_SETTING_SHELF", MODE_PRIVATE).edit().putInt("KEY_PREF_SETTING_SHELF", shelfValue = 2).commit();
                    database.close();

                    setListViewAdapter();
                    onNotifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Created as field initializers, so each handler exists, bound to this activity, before
     * onCreate runs. They are public so code given this activity can reach them, such as the
     * threads started here with this.
     */
    public HandlerThreadPreloadingShelf handlerThreadPreloadingShelf = new HandlerThreadPreloadingShelf(this);
    public HandlerGetMyBook handlerGetMyBook = new HandlerGetMyBook(this);
    public HandlerPreOpenBook handlerPreOpenBook = new HandlerPreOpenBook(this);
    public HandlerRegisterUser handlerRegisterUser = new HandlerRegisterUser(this);
    public SyncMyShelfHandler vSyncMyShelfHandler = new SyncMyShelfHandler(this);
    public HandlerParserPagesXML vHandlerParserPagesXML = new HandlerParserPagesXML(this);
    public HandlerParserPagesXML3 vHandlerParserPagesXML3 = new HandlerParserPagesXML3(this);
    public HandlerShelfListView vHandlerShelfListView = new HandlerShelfListView(this);
    public UnZipHandler vUnZipHandler = new UnZipHandler(this);

    public HandlerForgotPassword vHandlerForgotPassword = new HandlerForgotPassword(this);
    public AnonymousLoginHandler vAnonymousLoginHandler = new AnonymousLoginHandler(this);

    public notifyShelfDataSetChangedHandler vNotifyDataSetChangedHandler = new notifyShelfDataSetChangedHandler(this);


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For the back key, the shelf loader's executor is stopped first so no shelf loading
        // continues after the activity finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            try {
                // shelfLoader lives on the application object and may be null when no load has
                // started, hence the check.
                if (vMyApp.shelfLoader != null)
                    vMyApp.shelfLoader.stopExecutorService();

                finish();

            } catch (Exception e2) {
                Logger.appendLog(this, e2.toString());
            }

        }


        // super still runs after finish(), so default back handling also happens; any other key
        // goes straight to super.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs on every showDialog, unlike onCreateDialog. For DIALOG_SHOWMESSAGE it replaces the
     * empty message given at creation with the "message" argument; without args the last message
     * stays.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        if (id == DIALOG_SHOWMESSAGE) {
            try {
                if (args != null) {
                    String message = args.getString("message");
                    AlertDialog alert = (AlertDialog) dialog;
                    alert.setMessage(message);
                }
            } catch (Exception e) {
                Logger.appendLog(this, e.toString());
            }
        }
    }


    /**
     * Builds the dialog for an id the first time it is shown. Later shows reuse that instance
     * until removeDialog(id), so data read from args here is frozen per instance. Ids that have no
     * case fall through to return null.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {

        switch (id) {
            // The loading spinner cannot be cancelled by the user, so it stays until code
            // dismisses or removes it.
            case DIALOG_LOADING:
                progDialog = new ProgressDialog(this);
                progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progDialog.setTitle(R.string.dialog_loading_title);
                progDialog.setMessage(getResources().getString(R.string.dialog_loading_message));
                progDialog.setCancelable(false);
                return progDialog;
            case 1:
                progDialog = new ProgressDialog(this);
                progDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progDialog.setMessage("Dollars in checking account:");
                return progDialog;
            case 2:
                return new AlertDialog.Builder(this)
                        .setTitle("Delete entry")
                        .setMessage("Are you sure you want to delete this entry?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .show();
            // Asks to cancel one book download. args must contain "book_code": showDialog without
            // a bundle passes null args and the get call below throws.
            case DIALOG_STOP_DOWNLOAD:
                LayoutInflater Linflater = LayoutInflater.from(getApplicationContext());
                final View convertView = Linflater.inflate(R.layout.pass_data_between_dialog, null);
                final TextView vTxt1 = (TextView) convertView.findViewById(R.id.txt_1);
                // The book code is kept as the tag of a view inside the dialog layout, so the
                // click handler can read it back when the button is pressed.
                vTxt1.setTag(args.get("book_code"));

                AlertDialog dialog_stop = new AlertDialog.Builder(this)
                        .setTitle(com.downloader.R.string.app_name)
                        .setView(convertView)
                        .setMessage("Are you sure stop download book?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Removing the dialog before cancelling makes the next stop
                                // request rebuild it with its own book code instead of reusing
                                // this one.
                                removeDialog(DIALOG_STOP_DOWNLOAD);

                                // The downloader receives String.valueOf(tag); a missing
                                // "book_code" would give the text "null" as the task key.
                                vMyApp.vDownloader.onCancelTask(String.valueOf(vTxt1.getTag()));
                            }

                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                removeDialog(DIALOG_STOP_DOWNLOAD);
                            }
                        })
                        .create();

                dialog_stop.setCanceledOnTouchOutside(true);
                return dialog_stop;
            // Confirms deleting a book's files from storage, with the title, message and Yes and
            // No buttons in Thai; it needs a "book_code" in args just like DIALOG_STOP_DOWNLOAD.
            case DIALOG_DELETE_BOOK:

                LayoutInflater Linflater1 = LayoutInflater.from(getApplicationContext());
                final View convertView1 = Linflater1.inflate(R.layout.pass_data_between_dialog, null);
                TextView vTxt1_Dialog = (TextView) convertView1.findViewById(R.id.txt_1);

                vTxt1_Dialog.setTag(args.get("book_code"));

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("ลบข้อมูลหนังสือ");
                alertDialog.setMessage("คุณแน่ใจหรือไม่ว่าต้องการลบข้อมูลหนังสือ?");

                final TextView finalVTxt1_Dialog = vTxt1_Dialog;
                alertDialog.setPositiveButton("ใช่", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        removeDialog(DIALOG_DELETE_BOOK);

                        // The book's folder sits directly under the BMO path: for book code "B1"
                        // it is getPathFileBMO() + "/B1", deleted with all its contents.
                        File file = new File(vMyApp.getPathFileBMO() + "/" + finalVTxt1_Dialog.getTag());
                        Utils.deleteDirectory(file);

                        // Only redraws with the adapter's existing cursor; the database row for
                        // the book is not touched here.
                        onNotifyDataSetChanged();
                    }
                });
                alertDialog.setNegativeButton("ไม่", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        removeDialog(DIALOG_DELETE_BOOK);
                    }
                });

                AlertDialog dialog_delete = alertDialog.create();
                dialog_delete.setCanceledOnTouchOutside(true);
                // Every way of closing (Yes, No, outside touch via cancel) removes the dialog, so
                // the next delete request reads a fresh book code.
                dialog_delete.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        removeDialog(DIALOG_DELETE_BOOK);
                    }
                });

                return dialog_delete;

            // Menu positions map to actions: 0 store, 1 library, 2 cover, 3 spine, 4 detail. The
            // order must match the rows MyMenuAdapter supplies.
            case DIALOG_MENU:
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
                alertDialog2.setTitle(getString(R.string._header_menu_title));
                alertDialog2.setAdapter(new MyMenuAdapter(this),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                switch (which) {
                                    case 0:
                                        try {
                                            Intent vStore = new Intent(ShelfListView.this, MyStore.class);
                                            // Request code 1 makes the returned "activity" extra
                                            // go through the first branch of onActivityResult.
                                            startActivityForResult(vStore, 1);
                                        } catch (Exception e) {

                                        }
                                        break;
                                    case 1:
                                        try {
                                            Intent library = new Intent(ShelfListView.this, MyLibrary.class);
                                            startActivityForResult(library, 1);
                                        } catch (Exception e) {

                                        }
                                        break;


                                    case 2:
                                        try {
                                            ShelfListView.this.onTypeCover();
                                        } catch (Exception e) {

                                        }
                                        break;
                                    case 3:
                                        try {
                                            ShelfListView.this.onTypeSpine();
                                        } catch (Exception e) {

                                        }
                                        break;
                                    case 4:
                                        try {
                                            ShelfListView.this.onTypeDetail();
                                        } catch (Exception e) {

                                        }
                                        break;
                                }

                                // Removed after any choice, so the menu is rebuilt with a fresh
                                // adapter the next time it opens.
                                removeDialog(DIALOG_MENU);
                            }
                        });

                AlertDialog alertDialog3 = alertDialog2.create();
                alertDialog3.setCanceledOnTouchOutside(true);
                return alertDialog3;


            // Older settings list for anonymous users: positions 0 login, 1 register, 2 sync
            // shelf, 3 about, matching the order in R.array.setting_anonymous.
            case DIALOG_SETTING_ANONYMOUS:
                AlertDialog.Builder alertDialogAnonymous = new AlertDialog.Builder(this);
                alertDialogAnonymous.setTitle(R.string._header_settings);

                alertDialogAnonymous.setCancelable(true);

                alertDialogAnonymous.setItems(R.array.setting_anonymous, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:


                                try {
                                    ShelfListView.this.showDialog(DIALOG_LOGIN);
                                } catch (Exception e) {
                                    Logger.appendLog(ShelfListView.this, TAG + " : " + e.toString());
                                }
                                break;

                            case 1:
                                try {
                                    ShelfListView.this.showDialog(DIALOG_REGISTER);
                                } catch (Exception e) {
                                    Logger.appendLog(ShelfListView.this, TAG + " : " + e.toString());
                                }
                                break;

                            case 2:
                                try {
                                    // Shelf sync runs on a ThreadSyncMyShelf started with this
                                    // activity; only a failure to create or start the thread is
                                    // logged here.
                                    ThreadSyncMyShelf vThreadSyncMyShelf = new ThreadSyncMyShelf(ShelfListView.this);
                                    vThreadSyncMyShelf.start();
                                } catch (Exception e) {
                                    Logger.appendLog(ShelfListView.this, TAG + " : " + e.toString());
                                }

                                break;
                            case 3:
                                try {
                                    ShelfListView.this.showDialog(DIALOG_ABOUT);
                                } catch (Exception e) {
                                    Logger.appendLog(ShelfListView.this, TAG + " : " + e.toString());
                                }
                                break;


                        }
                    }
                });

                AlertDialog alertDialog33 = alertDialogAnonymous.create();
                alertDialog33.setCanceledOnTouchOutside(true);

                return alertDialog33;


            // Older settings list for signed-in users using R.array.setting_login. Positions 1 to
            // 3 share the anonymous actions: register, sync and about.
            case DIALOG_SETTING_USER:
                AlertDialog.Builder alertDialog4 = new AlertDialog.Builder(this);
                alertDialog4.setTitle(R.string._header_settings);

                alertDialog4.setCancelable(true);

                alertDialog4.setItems(R.array.setting_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {


                            case 1:
                                try {
                                    ShelfListView.this.showDialog(DIALOG_REGISTER);
                                } catch (Exception e) {
                                    Logger.appendLog(ShelfListView.this, TAG + " : " + e.toString());
                                }
                                break;

                            case 2:
                                try {
                                    ThreadSyncMyShelf vThreadSyncMyShelf = new ThreadSyncMyShelf(ShelfListView.this);
                                    vThreadSyncMyShelf.start();
                                } catch (Exception e) {
                                    Logger.appendLog(ShelfListView.this, TAG + " : " + e.toString());
                                }

                                break;
                            case 3:
                                try {
                                    ShelfListView.this.showDialog(DIALOG_ABOUT);
                                } catch (Exception e) {
                                    Logger.appendLog(ShelfListView.this, TAG + " : " + e.toString());
                                }
                                break;


                        }
                    }
                });

                AlertDialog alertDialog44 = alertDialog4.create();
                alertDialog44.setCanceledOnTouchOutside(true);

                return alertDialog44;


            // Registration form. The dialog stays cached after either button, so the fields keep
            // their text the next time it opens.
            case DIALOG_REGISTER:
                LayoutInflater factory = getLayoutInflater();
                final View _view = factory.inflate(R.layout.register2, null);
                return new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_header_register)
                        .setView(_view).setPositiveButton(
                                R.string.dialog_header_register,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        String vUserName = ((EditText) _view.findViewById(R.id.edtUserLogin)).getText().toString().trim();
                                        String vUserEmail = ((EditText) _view.findViewById(R.id.edtEmail)).getText().toString().trim();
                                        String vPasswordS = ((EditText) _view.findViewById(R.id.edtPassword)).getText().toString().trim();
                                        String vConfirmPasswordS = ((EditText) _view.findViewById(R.id.edtRepeatPassword)).getText().toString().trim();

                                        // Checks run in order and only the first failing one shows
                                        // a toast. With user name "", email "a", password "p" and
                                        // repeat "p", the first check fails because email is set,
                                        // and the second reports the empty user name. Values are
                                        // trimmed first, so "  " counts as empty.
                                        if (vUserEmail.length() == 0 && vPasswordS.length() == 0 && vConfirmPasswordS.length() == 0) {
                                            Toast.makeText(getApplicationContext(), "Email and Password and Repeat Password Empty !", Toast.LENGTH_LONG).show();
                                        } else if (vUserName.length() == 0) {
                                            Toast.makeText(getApplicationContext(), "User LoginActivity Empty !", Toast.LENGTH_LONG).show();
                                        } else if (vUserEmail.length() == 0) {
                                            Toast.makeText(getApplicationContext(), "Email Empty !", Toast.LENGTH_LONG).show();
                                        } else if (vPasswordS.length() == 0) {
                                            Toast.makeText(getApplicationContext(), "Password Empty !", Toast.LENGTH_LONG).show();
                                        } else if (vConfirmPasswordS.length() == 0) {
                                            Toast.makeText(getApplicationContext(), "Repeat Password Empty !", Toast.LENGTH_LONG).show();
                                        }else if (!vPasswordS.equals(vConfirmPasswordS)) {
                                            Toast.makeText(getApplicationContext(), "Password and Repeat Password not Match !", Toast.LENGTH_LONG).show();
                                        } else {

                                            // A RegisterUserThread is started only when the device
                                            // is online; offline the user gets a toast and nothing
                                            // is sent.
                                            if (Utils.isOnline(ShelfListView.this)) {

                                                RegisterUserThread vThread = new RegisterUserThread(ShelfListView.this, vUserName, vUserEmail, vPasswordS);
                                                vThread.start();

                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please check Internet.", Toast.LENGTH_LONG).show();
                                            }


                                        }
                                    }
                                }).setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }

                        }).create();


            // Login form with email and password; unlike registration, the values are not trimmed,
            // so spaces count as content.
            case DIALOG_LOGIN:
                LayoutInflater factory1 = getLayoutInflater();
                final View _vi_login = factory1.inflate(R.layout.login2, null);
                AlertDialog.Builder alertDialogLogin = new AlertDialog.Builder(this);
                alertDialogLogin.setTitle(R.string.dialog_header_login);

                alertDialogLogin.setView(_vi_login);

                alertDialogLogin.setPositiveButton(R.string.dialog_header_login, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        EditText vEdtEmail = (EditText) _vi_login.findViewById(R.id.edtEmail);
                        EditText vEdtPassword = (EditText) _vi_login.findViewById(R.id.edtPassword);

                        String vEmails = vEdtEmail.getText().toString();
                        String vPasswords = vEdtPassword.getText().toString();

                        // An empty-field check in order: both empty, then email, then password,
                        // each with its own toast.
                        if (vEmails.length() == 0 && vPasswords.length() == 0) {
                            Toast.makeText(getApplicationContext(), "Email and Password Empty !", Toast.LENGTH_LONG).show();
                        } else if (vEmails.length() == 0) {
                            Toast.makeText(getApplicationContext(), "Email Empty !", Toast.LENGTH_LONG).show();
                        } else if (vPasswords.length() == 0) {
                            Toast.makeText(getApplicationContext(), "Password Empty !", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                alertDialogLogin.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }

                });
                AlertDialog alertDialog5 = alertDialogLogin.create();
                alertDialog5.setCanceledOnTouchOutside(true);
                return alertDialog5;

            // About box showing the user name, device maker and model, and the app version name.
            // Any failure, such as a missing user record, is logged and null is returned for this
            // id.
            case DIALOG_ABOUT:

                try {
                    LayoutInflater Linflater3 = getLayoutInflater();
                    final View convertView3 = Linflater3.inflate(R.layout.about, null);

                    TextView vIdLibrary = (TextView) convertView3.findViewById(R.id.id_library);
                    TextView vIdLibraryUrl = (TextView) convertView3.findViewById(R.id.id_library_url);
                    TextView vIdName = (TextView) convertView3.findViewById(R.id.id_name);
                    TextView vIdDevice = (TextView) convertView3.findViewById(R.id.id_device);
                    TextView vIdViewerVersion = (TextView) convertView3.findViewById(R.id.id_viewer_version);

                    TextView vMain_WebUrl = (TextView) convertView3.findViewById(R.id.main_web_url);
                    TextView vTxtCopyRight = (TextView) convertView3.findViewById(R.id.copy_right);


                    vIdLibrary.setText("Demo Reader");

                    vIdLibraryUrl.setText("demo-reader.example");
                    // Index 0 of the user record is the login name, the same value the settings
                    // handlers split at "@".
                    vIdName.setText(vMyApp.getUserAndDDcode().get(0));
                    vIdDevice.setText(Build.MANUFACTURER + " - " + Build.MODEL);
                    vIdViewerVersion.setText(Utils.getApplicationVersionName(this));

                    vMain_WebUrl.setText("demo-reader.example");
                    vTxtCopyRight.setText("Demo Reader");

                    AlertDialog vAlertDialog3 = new AlertDialog.Builder(this)
                            .setView(convertView3)
                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    removeDialog(DIALOG_ABOUT);
                                }
                            }).create();


                    return vAlertDialog3;


                } catch (Exception e) {
                    Logger.appendLog(this, TAG + " : " + e.toString());
                    return null;
                }
            // The message starts empty because onPrepareDialog sets the real text from the
            // "message" argument before each display.
            case DIALOG_SHOWMESSAGE:
                return new AlertDialog.Builder(this)
                        .setTitle("MESSAGE")
                        .setMessage("")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                removeDialog(DIALOG_SHOWMESSAGE);
                            }
                        })

                        .show();

            // Asks for an email and starts a ForgotPasswordThread when it is not empty. Outside
            // touches do not close it, so only OK or Cancel end it.
            case DIALOG_FORGOT_PASSWORD:
                LayoutInflater inflate_forgot_password = getLayoutInflater();
                final View _vi_forgot_password = inflate_forgot_password.inflate(R.layout.forgot_password, null);
                AlertDialog.Builder builder_forgot_password = new AlertDialog.Builder(this);
                builder_forgot_password.setTitle("Forgot Password");

                builder_forgot_password.setView(_vi_forgot_password);

                builder_forgot_password.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        EditText vEdtEmail = (EditText) _vi_forgot_password.findViewById(R.id.edtEmail);

                        String vEmail = vEdtEmail.getText().toString();

                        if (vEmail.length() == 0 ) {
                            Toast.makeText(getApplicationContext(), "User LoginActivity or Email Empty !", Toast.LENGTH_LONG).show();
                        }else {
                            ForgotPasswordThread forgotPasswordThread = new ForgotPasswordThread(ShelfListView.this, vEmail);
                            forgotPasswordThread.start();
                        }

                        // Removed after either outcome so the next opening starts with an empty
                        // email field.
                        removeDialog(DIALOG_FORGOT_PASSWORD);
                    }
                });

                builder_forgot_password.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        removeDialog(DIALOG_FORGOT_PASSWORD);
                    }

                });

                AlertDialog alertDialog_forgot_password = builder_forgot_password.create();
                alertDialog_forgot_password.setCanceledOnTouchOutside(false);
                return alertDialog_forgot_password;


            // Newer anonymous menu whose rows come from MyAnonynousNewAdapter; a click here only
            // calls removeDialog with the DIALOG_MENU id.
            case DIALOG_SETTING_ANONYMOUS_NEW:
                AlertDialog.Builder alertDialogAnonymousNew = new AlertDialog.Builder(this);
                alertDialogAnonymousNew.setTitle(getString(R.string._header_menu_title));
                alertDialogAnonymousNew.setAdapter(new MyAnonynousNewAdapter(this),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                removeDialog(DIALOG_MENU);
                            }
                        });

                AlertDialog alertDialog55 = alertDialogAnonymousNew.create();
                alertDialog55.setCanceledOnTouchOutside(true);
                return alertDialog55;


            // Newer user menu built the same way from MyUserNewAdapter, with the same click
            // handling as the anonymous one.
            case DIALOG_SETTING_USER_NEW:
                AlertDialog.Builder alertDialog6 = new AlertDialog.Builder(this);
                alertDialog6.setTitle(getString(R.string._header_menu_title));
                alertDialog6.setAdapter(new MyUserNewAdapter(this),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                removeDialog(DIALOG_MENU);
                            }
                        });

                AlertDialog alertDialog66 = alertDialog6.create();
                alertDialog66.setCanceledOnTouchOutside(true);
                return alertDialog66;

            // Offline notice shown by onShowMessage and by the open-book paths when a download is
            // needed without a connection.
            case DIALOG_NO_CONNECT_INTERNET:
                return new AlertDialog.Builder(this)
                        .setTitle(com.downloader.R.string.app_name)
                        .setMessage("Please Check Internet Connection.")
                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();
                            }

                        })
                        .show();


        }


        // Reached only for ids that have no case above, and for none of the listed ones.
        return null;

    }

    /**
     * Handles returns from the store and library (request code 1) and from the search screen. A
     * null data intent or a missing "activity" extra throws inside the try and is only logged.
     * Android calls this before onResume, so a new ShelfListViewThread also starts right after.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        try {
            if(requestCode == 1){
                if (data.getExtras() != null) {
                    Bundle bundle = data.getExtras();

                    // The "activity" extra names the screen that returned: logout returns at once,
                    // mystore and mylibrary rebuild this activity, register reloads the shelf and
                    // opens login, and openbook opens a book.
                    if (bundle.getString("activity").equalsIgnoreCase("logout")) {

                        return;
                    } else if (bundle.getString("activity").equalsIgnoreCase("mystore")) {
                        // recreate() destroys and rebuilds the activity, so the shelf layout and
                        // data load again from onCreate onward.
                        recreate();

                    } else if (bundle.getString("activity").equalsIgnoreCase("mylibrary")) {
                        recreate();

                    } else if (bundle.getString("activity").equalsIgnoreCase("register")) {

                        ShelfListViewThread vShelfListViewThread = new ShelfListViewThread(this);
                        vShelfListViewThread.start();
                        vMainListView.setVisibility(View.GONE);
                        vMainProgressbar.setVisibility(View.VISIBLE);
                        // The login dialog is shown over the progress state while the shelf
                        // reloads in the background.
                        showDialog(DIALOG_LOGIN);


                    } else if (bundle.getString("activity").equalsIgnoreCase("openbook")) {

                        // The book code comes from the "result" extra, which is separate from the
                        // bundle checked above.
                        String vBook_code = data.getStringExtra("result");


                        // A book counts as already downloaded when its pages.xml exists: for code
                        // "B1" that is getPathFileBMO() + "/B1/pages.xml", which is then parsed on
                        // a ParserPagesXMLThread.
                        String vNewPagesXmlFile = vMyApp.getPathFileBMO() + "/" + vBook_code + "/" + "pages" + ".xml";
                        File f = new File(vNewPagesXmlFile);
                        if (f.exists()) {
                            ParserPagesXMLThread parserPagesXMLThread = new ParserPagesXMLThread(this, vBook_code);
                            parserPagesXMLThread.start();
                        } else {
                            if (Utils.isOnline(this)) {

                                // Download URL example: with URL_ATTACH_FILE "u", book "B1" and
                                // user "x", it becomes "u?pBook=B1&pUser=x&pDevice=" plus the
                                // device UUID. Values are appended without URL encoding, so
                                // characters such as "&" in the user name would split the query.
                                String vNewDownloadUrl = vMyApp.URL_ATTACH_FILE + "?pBook=" + vBook_code + "&pUser=" + vMyApp.getUserAndDDcode().get(0) + "&pDevice=" + Utils.getUUID(this);
                                DownloadFile vDownloadFile = new DownloadFile(this, this);
                                vDownloadFile.execute(vBook_code, vNewDownloadUrl);


                            } else {
                                showDialog(DIALOG_NO_CONNECT_INTERNET);
                                return;
                            }
                        }


                    }

                }
            }else if(requestCode == SEARCH_RESULT){
                // Search results are used only when the search screen returns RESULT_OK; then the
                // same open-or-download steps as openbook run for the chosen book code.
                if(resultCode == RESULT_OK){
                    String vBook_code = data.getStringExtra("result");


                        String vNewPagesXmlFile = vMyApp.getPathFileBMO() + "/" + vBook_code + "/" + "pages" + ".xml";
                        File f = new File(vNewPagesXmlFile);
                        if (f.exists()) {
                            ParserPagesXMLThread parserPagesXMLThread = new ParserPagesXMLThread(this, vBook_code);
                            parserPagesXMLThread.start();
                        } else {
                            if (Utils.isOnline(this)) {

                                String vNewDownloadUrl = vMyApp.URL_ATTACH_FILE + "?pBook=" + vBook_code + "&pUser=" + vMyApp.getUserAndDDcode().get(0) + "&pDevice=" + Utils.getUUID(this);
                                DownloadFile vDownloadFile = new DownloadFile(this, this);
                                vDownloadFile.execute(vBook_code, vNewDownloadUrl);


                            } else {
                                showDialog(DIALOG_NO_CONNECT_INTERNET);
                                return;
                            }
                        }

                }
            }
        } catch (Exception e) {
            Logger.appendLog(this, e.toString());
        }
    }

    /**
     * Starts MyShelfSearch with the trimmed text from vEdtSearch under "key_search"; blank text
     * shows a toast instead. Exceptions are swallowed without logging.
     */
    public void onSearch(View view) {
        try {
            EditText getEditText = (EditText) findViewById(R.id.vEdtSearch);
            String vKey = getEditText.getText().toString().trim();

            if (vKey.length() > 0) {
                Intent vSearchResult = new Intent(this, MyShelfSearch.class);
                Bundle bundle = new Bundle();
                bundle.putString("key_search", vKey);
                vSearchResult.putExtras(bundle);
                startActivityForResult(vSearchResult, SEARCH_RESULT);
            } else {
                Toast.makeText(this, "Empty Key Search ...", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Pull-to-refresh entry point: it reloads the shelf on a new ShelfListViewThread and shows the
     * progress bar until setListViewAdapter switches back.
     */
    public void onRefreshShelf() {
        try {
            ShelfListViewThread vShelfListViewThread = new ShelfListViewThread(this);
            vShelfListViewThread.start();
            vMainListView.setVisibility(View.GONE);
            vMainProgressbar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger.appendLog(this, e.toString());
        }
    }

    /**
     * Every return to the foreground starts a new load, including the first start after onCreate
     * and returns from store, library or search. A load already running is not stopped first.
     */
    @Override
    public void onResume() {
        super.onResume();
        ShelfListViewThread vShelfListViewThread = new ShelfListViewThread(this);
        vShelfListViewThread.start();
        vMainListView.setVisibility(View.GONE);
        vMainProgressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Switches between the ebook and video shelves by finishing this activity, with no transition
     * animation; ids not handled here return false.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()){
            // Selecting the ebook tab starts a fresh ShelfListView and finishes this one, which
            // also reloads the shelf.
            case R.id.menu_shelfebook:
                startActivity(new Intent(getApplicationContext(), ShelfListView.class));
                finish();
                overridePendingTransition(0, 0);
                return true;
            case R.id.menu_shelfvideo:
                if(Utils.isOnline(this)){
                    // The video shelf opens only when online. Its address is the build URL plus
                    // "mobile/myshelf/video", passed under "KEY_BUNDLE_URL"; offline, a Thai toast
                    // says there is no internet connection and this screen stays.
                    String url = Utils.getBuildUrl(this)+"mobile/myshelf/video";
                    startActivity(new Intent(getApplicationContext(), VideoShelfActivity.class).putExtra("KEY_BUNDLE_URL",url));
                    finish();
                    overridePendingTransition(0, 0);
                }else{
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }

                return true;
        }

        return false;
    }
}
