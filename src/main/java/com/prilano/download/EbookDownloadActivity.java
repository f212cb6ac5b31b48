/*
 * Hosts a refreshable list of downloadable e-books. onCreate builds the RecyclerView with an empty
 * EbookDownloadAdapter and opens the Database; when onFetchUser reports a user, it starts a
 * DownloadEbookThread with that user's _uid, and each swipe-to-refresh starts another thread the
 * same way. onUpdateData takes a JSON array string, swaps it into the adapter, stores it in the
 * default SharedPreferences under TabDownloadEbook and hides the wait spinner. The user cursor
 * fetched in onCreate stays open for the activity's whole life, is reused by every refresh, and is
 * closed together with the database in onDestroy.
 */
package com.prilano.download;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ActivityDownloadBinding;
import com.prilano.database.Database;
import com.prilano.download.xthread.IndexXMLHandler;
import com.prilano.download.xthread.notifyDataSetChangedHandler;
import com.prilano.handler.DownloadEbookHandler;
import com.prilano.handler.xHandlerParserPagesXML3;
import com.prilano.thread.DownloadEbookThread;

import org.json.JSONArray;

public class EbookDownloadActivity extends AppCompatActivity {

    public Context context;
    private String TAG = EbookDownloadActivity.class.getName();
    private View rootView;
    public ProgressDialog mProgressDialog;
    /**
     * True between onResume and onPause; onCreate also sets it before the first resume.
     */
    private boolean isInFront;

    public RecyclerView recyclerView;
    public EbookDownloadAdapter adapter;
    private LinearLayoutManager manager;

    /**
     * onCreateDialog maps this id to the non-cancelable spinner dialog and returns null for any
     * other id.
     */
    public final int DIALOG_LOADING = 0;
    private ProgressDialog progDialog;

    private TextView btnBack;
    private ProgressBar progressBarWait;

    /**
     * These handlers are created during instance construction, before onCreate runs, and each is
     * bound to this activity.
     */
    public DownloadEbookHandler DEHandler = new DownloadEbookHandler(this);
    public IndexXMLHandler vHandlerParserPagesXML = new IndexXMLHandler(this);
    public xHandlerParserPagesXML3 vHandlerParserPagesXML3 = new xHandlerParserPagesXML3(this);
    public notifyDataSetChangedHandler vNotifyDataSetChangedHandler = new notifyDataSetChangedHandler(this);
    public ActivityDownloadBinding binding;
    private Database database;
    /**
     * Holds the result of onFetchUser: element 0 is cast to boolean, and element 1 is read as a
     * Cursor only when that flag is true. It is kept so refreshes and onDestroy use the same
     * cursor.
     */
    private Object[] db_fetchUser;

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "" + isInFront);
        isInFront = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isInFront = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stores the application context, which outlives this activity, in the public context
        // field.
        this.context = getApplicationContext();

        binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(rootView = binding.getRoot());


        // Back sends RESULT_OK with the extra activity=mystore to the starting activity, then
        // finishes this one.
        binding.appbarBack.backBtn.setOnClickListener(v -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("activity","mystore");
            setResult(RESULT_OK, returnIntent);
            finish();
        });
        binding.appbarBack.titleAppbar.setText("ดาวน์โหลดหนังสือ");
        binding.appbarBack.titleAppbar.setSelected(true);


        // Lets the UI thread make disk and network calls without StrictMode flagging them; the
        // policy applies to the whole thread, not just this activity.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        progressBarWait = binding.progressBar;
        // The spinner stays visible until onUpdateData succeeds, so a parse failure or a missing
        // user leaves it showing.
        progressBarWait.setVisibility(View.VISIBLE);

        isInFront = true;
        manager = new LinearLayoutManager(this);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with an empty array, so getItemCount returns 0 until onUpdateData
        // supplies data.
        recyclerView.setAdapter(adapter = new EbookDownloadAdapter(this,new JSONArray()));



        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String cache = pref.getString("TabDownloadEbook","0");

        database = new Database(this).open();
        db_fetchUser = database.onFetchUser();
        // With no user no thread starts and the list stays empty; exceptions from reading _uid or
        // starting the thread are only logged.
        if((boolean)db_fetchUser[0]){
            Cursor cursor = (Cursor)db_fetchUser[1];
            try {
                DownloadEbookThread downloadEbookThread = new DownloadEbookThread(this,cursor.getString(cursor.getColumnIndex("_uid")));
                downloadEbookThread.start();
            } catch (Exception e) {
                Log.e(TAG,e.toString());
            }
        }


        binding.swipeRefreshLayout.setOnRefreshListener(
                () -> {

                    // A refresh reads the cursor kept from onCreate, so every gesture uses the
                    // same _uid and starts a new thread.
                    if((boolean)db_fetchUser[0]){
                        Cursor cursor = (Cursor)db_fetchUser[1];
                        try {
                            DownloadEbookThread downloadEbookThread = new DownloadEbookThread(this,cursor.getString(cursor.getColumnIndex("_uid")));
                            downloadEbookThread.start();
                        } catch (Exception e) {
                            Log.e(TAG,e.toString());
                        }
                    }

                }
        );


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursor only when one was returned, then closes the database opened in
        // onCreate.
        if ((boolean) db_fetchUser[0]) {
            ((Cursor) db_fetchUser[1]).close();
        }
        database.close();
    }

    /**
     * Rebinding rechecks each book's folder on disk, so delete buttons reflect the current files
     * without the array being replaced.
     */
    public void onReload() {
        adapter.notifyDataSetChanged();
    }

    public void onUpdateData(String dataString) {

        try {

            // Text that is not a JSON array throws here, before the adapter or the cache changes,
            // and the spinner stays visible.
            JSONArray json = new JSONArray(dataString);
            adapter.update(json);

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = pref.edit();
            // Writes under the same key that onCreate reads with default "0"; commit writes
            // synchronously on the calling thread.
            editor.putString("TabDownloadEbook", json.toString());
            editor.commit();

            progressBarWait.setVisibility(View.GONE);

        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }

    }


    /**
     * Called by the framework for showDialog(DIALOG_LOADING); each call builds a fresh dialog and
     * overwrites progDialog.
     */
    protected Dialog onCreateDialog(int id, Bundle args) {
        String loading_message = getResources().getString(R.string.dialog_loading_message);
        switch (id) {
            case DIALOG_LOADING:
                progDialog = new ProgressDialog(this);
                progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progDialog.setTitle(R.string.dialog_loading_title);
                progDialog.setMessage(loading_message);
                progDialog.setCancelable(false);
                return progDialog;
            default:
                return null;
        }
    }

    /**
     * Any exception from creating or showing the toast is swallowed, so callers never see a
     * failure.
     */
    public void onShowMessage(String message) {
        try {
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {}
    }



}
