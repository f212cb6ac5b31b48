package com.example.zoompage2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.zoompage2.pageitem.LinkItem;
import com.example.zoompage2.pageitem.NoteItem;
import com.quaranix.v3.patch1.visut.R;
import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;
import com.prilano.handler.HandlerBackReaderToShelf;
import com.prilano.handler.HandlerGotoMyBookMark;
import com.prilano.reader.BookMark;
import com.prilano.reader.PlayVideo;
import com.prilano.reader.ReaderGalleryThumbAdapter;
import com.prilano.reader.ThumbLoader;
import com.prilano.shelf.ShelfListView;
import com.prilano.thread.AutoFilpThread;
import com.prilano.thread.GotoMyBookMark;
import com.prilano.thread.ThreadBackReaderToShelf;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

	private MyApp vMyApp; // - Custom Class Application for : Global Variable -

	// Data Animate Book
	public static float DOUBLE_TAP_ZOOM = 2.0f; // double tap zoom factor (increase as current zoom factor*factor)
	public static int MOVE_THRESHOLD = 5; // pixel movement will be ignore while double tap
	public static int CACHE_DISTANCE = 3; // cache preload distance
	public static float MAX_ZOOM = 8.0f; // maximum zoom factor
	public static float SLIDE_THRESHOLD = 0.15f; // threshold for animate slide to next page
	public static float AUTO_SLIDE_SPEED = 0.1f; // number of page per second for auto slide
	public static int ADJUST_STEPS = 10; // to animate slide to next page
	public static int REDRAW_DURATION = 25; // recommended frame rate to redraw the screen
	public static String BACKGROUND_COLOR = "#CC6600";

	public static Panel panel;
	public LinearLayout mLinearLayoutPanel;

	// Loading Mode--------------------------------------------------------------------------------
	final public int DIALOG_LOADING = 0;
	public LinearLayout mLinearLayoutPreloading;
	// --------------------------------------------------------------------------------------------

	// Menu----------------------------------------------------------------------------------------
	public RelativeLayout mHeaderMenu;
	private ToggleButton toggleFlipAndSlip;
	private DisplayMetrics metrics;
	private ViewGroup.MarginLayoutParams mlp;
	public FrameLayout mMainReader;
	private Gallery mGalleryThumb;
	public ReaderGalleryThumbAdapter mGalleryThumbAdapter;
	// --------------------------------------------------------------------------------------------

	// Add Note------------------------------------------------------------------------------------
	final private int DIALOG_CHOICE_NOTE_OR_VOICE = 9;
	final private int DIALOG_ADD_NOTE = 10;
	final private int DIALOG_SHOW_NOTE = 11;
	final private int DIALOG_ADD_VOICE = 12;
	// --------------------------------------------------------------------------------------------

	// BookMark------------------------------------------------------------------------------------
	final private int DIALOG_CHOICE_BOOKMARK = 20;
	final private int DIALOG_ADD_BOOKMARK = 21;
	final private int DIALOG_SHOWMESSAGE = 30;
	// --------------------------------------------------------------------------------------------

	// Auto Filp-----------------------------------------------------------------------------------
	final private int DIALOG_AUTO_FILP = 31;
	private ProgressDialog progDialog;
	// --------------------------------------------------------------------------------------------

	// Recording
	// Sound---------------------------------------------------------------------
	public TextView vTextViewRecord;
	public Button btnStartRecord, btnStopRecord;
	public LinearLayout vMainRecord;
	private LinearLayout vMainPlaySound;
	private Button btnPlaySound, btnStopPlaySound;
	public MediaPlayer vMediaPlayer;
	private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp4";
	private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";
	// --------------------------------------------------------------------------------------------

	// Intent--------------------------------------------------------------------
	final private int REQUESTCODE_BOOKMARK = 0;
	// --------------------------------------------------------------------------------------------

	// Display Book--------------------------------------------------------------
	public String vBookCode;
	// --------------------------------------------------------------------------------------------

	// Database------------------------------------------------------------------
	private Database database;
	private Cursor cursor;
	// --------------------------------------------------------------------------------------------

	final private int DIALOG_DISPLAY_ERROR = 999;
	final private int DIALOG_SOUND_PLAY_OR_DELETE = 500;

	public Boolean loadInit = false;
	public HandlerBackReaderToShelf handlerBackReaderToShelf = new HandlerBackReaderToShelf(this);
	public HandlerGotoMyBookMark handlerGotoMyBookMark = new HandlerGotoMyBookMark(this);
	private Timer vTimer;

	private String TAG = MainActivity.class.getName();

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Block screenshots and screen recording
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

		// Global Var
		vMyApp = (MyApp) this.getApplication();
		// -----------------------------------

		Utils.getWHScreen(this);
		// vMyApp must be set before onFindViewById, which reads vMyApp.vRecorder.
		vMyApp.setMainActivity(this);

		// Layout
		setContentView(R.layout.reader);
		onFindViewById();
		// -----------------------------------

		panel = (Panel) findViewById(R.id.panel);
		mMainReader = (FrameLayout) findViewById(R.id.main_reader);
		mLinearLayoutPreloading = (LinearLayout) findViewById(R.id.linearlayout_preloading);
		mLinearLayoutPanel = (LinearLayout) findViewById(R.id.linearlayout_panel);
		mHeaderMenu = (RelativeLayout) findViewById(R.id.relativelayout_main_menu);
		toggleFlipAndSlip = (ToggleButton) findViewById(R.id.toggleFlipAndSlip);
		toggleFlipAndSlip.setVisibility(View.GONE);
		toggleFlipAndSlip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Change Background Button
				if (toggleFlipAndSlip.isChecked()) {
					toggleFlipAndSlip.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_menu_flip));
				} else {
					toggleFlipAndSlip.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_menu_slide));
				}

				boolean isFlip = panel.isFlipPage();
				panel.setFlipPage(!isFlip);
			}
		});

		// vBookCode must be read before the thumbnail, bookmark and note setup below, because all
		// three use it. Without extras it stays null.
		if (getIntent().getExtras() != null) {
			String vActivity = getIntent().getExtras().getString("activity");
			vBookCode = getIntent().getExtras().getString("book_code");

			vActivity.equalsIgnoreCase("activity_shelf");

		}

		// Thumbnail
		onThumbnailGallery();

		// BookMark
		onInitBookMark();
		// Note
		onInitNote();
		// ------------------------------------------------------------------

	}

	// - Start Find View By Id
	private void onFindViewById() {
		vMainRecord = (LinearLayout) findViewById(R.id.vMainRecord);
		vMainPlaySound = (LinearLayout) findViewById(R.id.vMainPlaySound);
		btnStartRecord = (Button) findViewById(R.id.btnStartRecord);
		btnStopRecord = (Button) findViewById(R.id.btnStopRecord);
		vTextViewRecord = (TextView) findViewById(R.id.vTextViewRecord);
		btnPlaySound = (Button) findViewById(R.id.btnPlaySound);
		btnStopPlaySound = (Button) findViewById(R.id.btnStopPlaySound);

		// The recorder is kept in MyApp, not in this activity. A recording started by an earlier
		// instance of this activity is still found here, and its stop button is offered.
		if (vMyApp.vRecorder != null) {
			vMainRecord.setVisibility(View.VISIBLE);
			btnStartRecord.setEnabled(false);
			btnStopRecord.setEnabled(true);
		} else {
			vMainRecord.setVisibility(View.GONE);
			btnStartRecord.setEnabled(true);
			btnStopRecord.setEnabled(false);
		}
	}// - End Find View By Id

	public void onMedisPlayerStop(View v) {
		try {
			// Only a playing player is released here. One that has already finished is kept until
			// the next play or onDestroy, both of which release it.
			if (vMediaPlayer != null) {
				if (vMediaPlayer.isPlaying()) {
					vMediaPlayer.stop();
					vMediaPlayer.release();
					vMediaPlayer = null;
				}
			}
			vMainPlaySound.setVisibility(View.GONE);
		} catch (Exception e) {
			Logger.appendLog(this, e.toString());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			// The player is released whether or not it is still playing, so no native player
			// outlives the activity.
			if (vMediaPlayer != null) {
				if (vMediaPlayer.isPlaying()) {
					vMediaPlayer.stop();
				}
				vMediaPlayer.release();
				vMediaPlayer = null;
			}
		} catch (Exception e) {
			Logger.appendLog(this, e.toString());
		}
	}

	// ------------------------------------------------------------------------
	// Book Animation
	// ------------------------------------------------------------------------
	public void on_click(View v) {
		boolean isFlip = panel.isFlipPage();
		panel.setFlipPage(!isFlip);
	}// ------------------------------------------------------------------------
	// End Book Animation
	// ------------------------------------------------------------------------

	private void onHiddenActionBar() {
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getSupportActionBar().hide();

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	private void onInitBookMark() {
		try {
			Database database = new Database(this).open();
			// Database fetch methods return {Boolean success, result}. On success, index 1 holds a
			// Cursor; on failure the list below is still cleared.
			Object[] vObjectsFetchBookMark = database.onFetchBookMark(vMyApp.getUserAndDDcode().get(0), vBookCode);

			// Delete old Book Mark
			vMyApp.bookmarkedPages.clear();

			// Rows are read from the first row up to the end, and the cursor is closed before the
			// database.
			if ((Boolean) vObjectsFetchBookMark[0]) {
				Cursor cursor = (Cursor) vObjectsFetchBookMark[1];

				int cntnotes = cursor.getCount();

				cursor.moveToFirst();

				int pageId;
				while (cursor.isAfterLast() == false) {
					// bookmarkedPages ends up matching the stored bookmarks of this user and book,
					// one entry per row, in cursor order.
					pageId = cursor.getInt(cursor.getColumnIndex("_page_id"));
					vMyApp.bookmarkedPages.add(pageId);

					cursor.moveToNext();
				}
				cursor.close();

			}

			database.close();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	// The user's own notes of the book, read again by page (the book's own notes stay)
	private void onInitNote() {
		try {
			Database database = new Database(this).open();
			Object[] vObjectsFetchNote = database.onFetchNote(vMyApp.getUserAndDDcode().get(0), vBookCode);

			// Only the user's own note types are cleared before the reload, so calling this again
			// does not duplicate them. Notes of other types, such as voice_auto and video, stay in
			// place.
			for (ArrayList<NoteItem> pageNotes : vMyApp.notes) {
				pageNotes.removeIf(note -> note.type.equals("text") || note.type.equals("voice_custom"));
			}

			if ((Boolean) vObjectsFetchNote[0]) {
				Cursor cursor = (Cursor) vObjectsFetchNote[1];
				while (cursor.moveToNext()) {
					int pageId = cursor.getInt(cursor.getColumnIndex(Database.KEY_NOTE_PAGE_ID));
					// notes is indexed by page id, so every stored page id must be a valid index.
					// An out-of-range id throws, and the catch below ends the load at that row.
					vMyApp.notes.get(pageId).add(new NoteItem(pageId,
							Float.parseFloat(cursor.getString(cursor.getColumnIndex(Database.KEY_NOTE_XCOORDINATE))),
							Float.parseFloat(cursor.getString(cursor.getColumnIndex(Database.KEY_NOTE_YCOORDINATE))),
							cursor.getString(cursor.getColumnIndex(Database.KEY_NOTE_TYPE)),
							cursor.getString(cursor.getColumnIndex(Database.KEY_NOTE_MESSAGE))));
				}
				cursor.close();
			}

			database.close();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	public void onBackToShelf(View v) {

		try {
			ThreadBackReaderToShelf vThreadBackReaderToShelf = new ThreadBackReaderToShelf(this);
			vThreadBackReaderToShelf.start();

			if (vMyApp.vAutoFilpThread != null) {
				vMyApp.vAutoFilpThread.onStop(true);
				vMyApp.vAutoFilpThread = null;
				vMyApp.vFlagAutofilp = 0;
			}

			// Stop Recording Sound ?
			if (vMyApp.vRecorder != null) {
				stopRecording();
			}

		} catch (Exception e) {
			Logger.appendLog(getApplicationContext(), e.toString());
		}
	}

	public void onBackToShelf() {

		try {
			// RESULT_OK tells the calling screen that the reader closed normally.
			setResult(Activity.RESULT_OK, new Intent(this, ShelfListView.class));
			finish();
		} catch (Exception e) {
			Logger.appendLog(getApplicationContext(), e.toString());
		}
	}

	public void onBookMark(View v) {
		// - Menu Bookmark -
		try {
			showDialog(DIALOG_CHOICE_BOOKMARK);
		} catch (Exception e) {

		}
	}

	public void onAddNote(int _pageNum, float x, float y) {

		Bundle vBundle = new Bundle();
		vBundle.putFloat("_x", x);
		vBundle.putFloat("_y", y);
		vBundle.putInt("_pageNum", _pageNum);

		showDialog(DIALOG_CHOICE_NOTE_OR_VOICE, vBundle);
	}

	public void onGotoIndexPage(View v) {

		try {

			boolean dataFind = false;

			// The first link list that is not empty decides the page, and its first item's pageNum
			// is used. With no links at all, page 1 is opened.
			for (int i = 0; i < vMyApp.links.size(); i++) {

				ArrayList<LinkItem> linkArray = vMyApp.links.get(i);
				if (linkArray.size() > 0) {

					panel.changeToPage(linkArray.get(0).pageNum);
					Toast.makeText(this, "Index Page : " + linkArray.get(0).pageNum, Toast.LENGTH_LONG).show();
					dataFind = true;
					break;

				}
			}

			if (!dataFind) {
				panel.changeToPage(1);
				Toast.makeText(this, "Index Page : 1", Toast.LENGTH_LONG).show();
			}

			Log.e(TAG, "");

		} catch (Exception e) {
			Logger.appendLog(this, e.toString());
		}

	}

	public void onShowNote(NoteItem _vNoteItem) {
		Bundle vBundle = new Bundle();
		vBundle.putParcelable("note", _vNoteItem);

		if (_vNoteItem.type.equalsIgnoreCase("text")) {
			showDialog(DIALOG_SHOW_NOTE, vBundle);
		} else

		if (_vNoteItem.type.equalsIgnoreCase("video_auto") || _vNoteItem.type.equalsIgnoreCase("video_custom")) {

			try {
				// The message is a "|"-separated list whose first field is a file name. "clip"
				// maps to <BMO>/<book>/tcontents.clip.fdata. "clip.mp4" maps straight to
				// <BMO>/<book>/clip.mp4. Only the text after the first dot is tested.
				String[] video = _vNoteItem.message.split("\\|");
				String vPath = vMyApp.getPathFileBMO() + "/" + vBookCode + "/" + "tcontents." + video[0] + ".fdata";

				String[] vArraySplitDot = video[0].split("\\.");
				if (vArraySplitDot.length > 1) {
					if (vArraySplitDot[1].equalsIgnoreCase("mp4")) {
						vPath = vMyApp.getPathFileBMO() + "/" + vBookCode + "/" + video[0];
					}
				}

				Intent vIntent = new Intent(this, PlayVideo.class);
				Bundle bundle = new Bundle();
				bundle.putString("url", vPath);
				vIntent.putExtras(bundle);

				startActivity(vIntent);
			} catch (Exception e) {
				Logger.appendLog(this, e.toString());
			}
		} else

		if (_vNoteItem.type.equalsIgnoreCase("voice_auto")) {

			try {
				String[] vAudio = _vNoteItem.message.split("\\|");
				String vPathAudio = vMyApp.getPathFileBMO() + "/" + vBookCode + "/" + "tcontents." + vAudio[0] + ".fdata";

				String[] vArraySplitDot = vAudio[0].split("\\.");
				if (vArraySplitDot.length > 1) {
					if (vArraySplitDot[1].equalsIgnoreCase("mp4")) {
						vPathAudio = vMyApp.getPathFileBMO() + "/" + vBookCode + "/" + vAudio[0];
					}
				}

				onPlayMediaPlayer(vPathAudio);

			} catch (Exception e) {
				Logger.appendLog(this, e.toString());
			}

		} else

		if (_vNoteItem.type.equalsIgnoreCase("voice_custom")) {

			// Recorded notes are named "<millis>.mp4" by startRecording, so they resolve to the
			// direct mp4 path under the book folder.
			String[] vAudio = _vNoteItem.message.split("\\|");
			String vPathAudio = vMyApp.getPathFileBMO() + "/" + vBookCode + "/" + "tcontents." + vAudio[0] + ".fdata";

			String[] vArraySplitDot = vAudio[0].split("\\.");
			if (vArraySplitDot.length > 1) {
				if (vArraySplitDot[1].equalsIgnoreCase("mp4")) {
					vPathAudio = vMyApp.getPathFileBMO() + "/" + vBookCode + "/" + vAudio[0];
				}
			}

			// The play/delete menu opens only for an existing file; a missing one gets just a
			// toast.
			if ((new File(vPathAudio)).exists()) {
				Bundle vBundlePathMedia = new Bundle();
				vBundlePathMedia.putString("type", "voice_custom");
				vBundlePathMedia.putString("path", vPathAudio);
				vBundlePathMedia.putParcelable("note", _vNoteItem);

				showDialog(DIALOG_SOUND_PLAY_OR_DELETE, vBundlePathMedia);
			}

			else {
				Toast.makeText(this, "File not found !", Toast.LENGTH_LONG).show();
			}

		}
	}

	public void onShowMessage(String _msg) {

		Bundle vBundle = new Bundle();
		vBundle.putString("message", _msg);
		try {
			// The message dialog is dismissed first, so a second message replaces the text of one
			// already open. Dismissing a dialog never shown throws, and that is only logged.
			this.dismissDialog(DIALOG_SHOWMESSAGE);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		this.showDialog(DIALOG_SHOWMESSAGE, vBundle);
	}

	public void onShowMessageDownloadPage(String _msg) {

		Bundle vBundle = new Bundle();
		vBundle.putString("message", "Error Download Page.");
		try {
			this.dismissDialog(DIALOG_SHOWMESSAGE);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		this.showDialog(DIALOG_SHOWMESSAGE, vBundle);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);

		switch (id) {

		// Add Bookmark---------------------------------------------------------
		case DIALOG_ADD_BOOKMARK:

			try {
				final LinearLayout linearLayoutLandscape = (LinearLayout) ((AlertDialog) dialog).findViewById(R.id.mainLinearLayoutLandscape);
				final LinearLayout linearLayoutPortrait = (LinearLayout) ((AlertDialog) dialog).findViewById(R.id.mainLinearLayoutPortrait);

				// Orientation :
				int vOrientation = getResources().getConfiguration().orientation;
				// The dialog is cached, so the layout is chosen again on each show. Portrait shows
				// one page, and landscape shows a left and a right page, each with its own check
				// box.
				if (vOrientation == Configuration.ORIENTATION_PORTRAIT) {
					// Visible
					linearLayoutPortrait.setVisibility(View.VISIBLE);
					// Gone
					linearLayoutLandscape.setVisibility(View.GONE);
				} else {
					// Gone
					linearLayoutPortrait.setVisibility(View.GONE);

					// Visible
					linearLayoutLandscape.setVisibility(View.VISIBLE);
				}

			} catch (Exception e) {
				Logger.appendLog(this, e.toString());
			}

			break;
		// ---------------------------------------------------------------------

		// Show Note------------------------------------------------------------
		case DIALOG_SHOW_NOTE:

			Bundle vBundle = args;

			if (vBundle != null) {
				try {
					NoteItem vDataNoteItem = vBundle.getParcelable("note");
					((AlertDialog) dialog).setMessage(vDataNoteItem.message);
					// This dialog is cached and is not removed when it is cancelled by an outside
					// touch. onPrepareDialog runs on every show, so the message and the tag are
					// refreshed here. That way the delete button acts on the note now shown, not
					// on the first one.
					dialog.findViewById(R.id.txt_1).setTag(vDataNoteItem);
				} catch (Exception e) {
					Logger.appendLog(this, e.toString());
				}
			}
			break;
		// ---------------------------------------------------------------------

		case DIALOG_SHOWMESSAGE:

			if (args != null) {

				try {
					((AlertDialog) dialog).setMessage(args.getString("message"));
				} catch (Exception e) {

				}
			}

			break;
		}

	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {

		String message = getResources().getString(R.string.dialog_loading_message);
		switch (id) {

		case DIALOG_LOADING:
			progDialog = new ProgressDialog(this);
			progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			progDialog.setTitle(R.string.dialog_loading_title);
			progDialog.setMessage(message);
			progDialog.setCancelable(false);
			return progDialog;

		case 1:
			progDialog = new ProgressDialog(this);
			progDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progDialog.setMessage("Dollars in checking account:");
			return progDialog;

		case 2:
			return new AlertDialog.Builder(this).setTitle("Delete entry").setMessage("Are you sure you want to delete this entry?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

				}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

				}
			}).show();

		// Menu
		case DIALOG_CHOICE_NOTE_OR_VOICE: {

			View vView = LayoutInflater.from(this).inflate(R.layout.pass_data_between_dialog, null);

			// With no args, the tap defaults to x = 0, y = 0 on page 0.
			float x = args != null ? args.getFloat("_x") : 0;
			float y = args != null ? args.getFloat("_y") : 0;
			int _pageNum = args != null ? args.getInt("_pageNum") : 0;

			TextView txt_1 = (TextView) vView.findViewById(R.id.txt_1);
			TextView txt_2 = (TextView) vView.findViewById(R.id.txt_2);
			TextView txt_3 = (TextView) vView.findViewById(R.id.txt_3);

			// onCreateDialog runs only once per dialog id until removeDialog is called, so the
			// position and page from args are kept in view tags. Every path that closes this menu
			// removes it, so the next show builds it again with new args.
			txt_1.setTag(x);
			txt_2.setTag(y);
			txt_3.setTag(_pageNum);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("เมนู");
			builder.setCancelable(true);
			builder.setView(vView);
			builder.setItems(R.array.add_note_or_voice, new DialogInterface.OnClickListener() {
				/**
				 * This method will be invoked when a button in the dialog is
				 * clicked.
				 *
				 * @param dialog
				 *            The dialog that received the click.
				 * @param which
				 *            The button that was clicked (e.g.
				 *            {@link Dialog#BUTTON1}) or the position of the
				 *            item clicked.
				 */
				@Override
				public void onClick(DialogInterface dialog, int which) {

					Bundle args = new Bundle();

					float x = (Float) txt_1.getTag();
					float y = (Float) txt_2.getTag();
					int _pageNum = (Integer) txt_3.getTag();

					try {
						switch (which) {
						case 0:
							args.putFloat("_x", x);
							args.putFloat("_y", y);
							args.putInt("_pageNum", _pageNum);

							showDialog(DIALOG_ADD_NOTE, args);
							// Removing the menu rebuilds it on the next showDialog. Otherwise the
							// cached dialog would keep the coordinates and page of the first tap.
							removeDialog(DIALOG_CHOICE_NOTE_OR_VOICE);
							break;

						case 1:
						// Items 1 and 2 both start a voice recording at the tapped point.
						case 2:
							vMainRecord.setVisibility(View.VISIBLE);
							onStartRecord(x, y, _pageNum);

							btnStartRecord.setEnabled(false);
							btnStopRecord.setEnabled(true);

							removeDialog(DIALOG_CHOICE_NOTE_OR_VOICE);

							break;

						}
					} catch (Exception e) {
						Logger.appendLog(MainActivity.this, TAG + " : " + e.toString());
					}

				}
			});

			Dialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true); // cancel dialog on touch outside
			dialog.setOnCancelListener(d -> removeDialog(DIALOG_CHOICE_NOTE_OR_VOICE));

			return dialog;

		}

		case DIALOG_ADD_NOTE: {

			View vView = LayoutInflater.from(this).inflate(R.layout.add_note, null);
			final EditText _editTextNote = (EditText) vView.findViewById(R.id.EditTextNote);

			float x = 0;
			float y = 0;
			int _pageNum = 0;
			if (args != null) {
				x = args != null ? args.getFloat("_x") : 0;
				y = args != null ? args.getFloat("_y") : 0;
				_pageNum = args != null ? args.getInt("_pageNum") : 0;
			}

			TextView txt_1 = (TextView) vView.findViewById(R.id.txt_1);
			TextView txt_2 = (TextView) vView.findViewById(R.id.txt_2);
			TextView txt_3 = (TextView) vView.findViewById(R.id.txt_3);

			txt_1.setTag(x);
			txt_2.setTag(y);
			txt_3.setTag(_pageNum);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("เพิ่มโน๊ต");
			builder.setCancelable(true);
			builder.setView(vView);
			builder.setPositiveButton("เพิ่ม", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						float x = (Float) txt_1.getTag();
						float y = (Float) txt_2.getTag();
						int _pageNum = (Integer) txt_3.getTag();

						// The note enters the in-memory page list before the insert. If the insert
						// fails, the returned message (index 1) is shown, and the note stays in
						// memory until notes are loaded again.
						vMyApp.notes.get(_pageNum).add(new NoteItem(_pageNum, x, y, "text", _editTextNote.getText().toString()));

						database = new Database(MainActivity.this).open();
						Object[] vObjectsInsertNote = database.onInsertNote(vMyApp.getUserAndDDcode().get(0), vBookCode, _pageNum, "text", Float.toString(x), Float.toString(y), _editTextNote.getText().toString());
						if (!((Boolean) vObjectsInsertNote[0])) {
							onShowMessage((String) vObjectsInsertNote[1]);
						}

					} catch (Exception e) {
						Logger.appendLog(MainActivity.this, e.toString());
					} finally {
						// finally closes the shared database field even when the insert throws.
						database.close();
					}

					removeDialog(DIALOG_ADD_NOTE);
				}
			});
			builder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(DIALOG_ADD_NOTE);
				}
			});
			Dialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true); // enable cancel dialog when
													// touch nonfocusable view
			dialog.setOnCancelListener(d -> removeDialog(DIALOG_ADD_NOTE));

			return dialog;

		}

		// The voice dialog shows the bookmark menu
		case DIALOG_ADD_VOICE:
		case DIALOG_CHOICE_BOOKMARK: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("เมนู");
			builder.setCancelable(true);

			builder.setItems(R.array.choice_bookmark, new DialogInterface.OnClickListener() {
				/**
				 * This method will be invoked when a button in the dialog is
				 * clicked.
				 *
				 * @param dialog
				 *            The dialog that received the click.
				 * @param which
				 *            The button that was clicked (e.g.
				 *            {@link Dialog#BUTTON1}) or the position of the
				 *            item clicked.
				 */
				@Override
				public void onClick(DialogInterface dialog, int which) {

					try {
						switch (which) {
						case 0:

							int vOrientation = getResources().getConfiguration().orientation;
							// In portrait one page is shown, so it is bookmarked at once with an
							// empty message. In landscape the user must first choose the left or
							// the right page.
							if (vOrientation == Configuration.ORIENTATION_PORTRAIT) {
								// Orientation Mode : Portrait
								onAddBookMark(panel.getCurrentDisplayIndex() + 1, ""); // Left
							} else {
								// Orientation : Landscape
								showDialog(DIALOG_ADD_BOOKMARK);
							}

							removeDialog(DIALOG_CHOICE_BOOKMARK);

							break;

						case 1:
							Intent vIntent = new Intent(MainActivity.this, BookMark.class);
							Bundle bundle = new Bundle();
							bundle.putString("book_code", vBookCode);
							vIntent.putExtras(bundle);
							startActivityForResult(vIntent, REQUESTCODE_BOOKMARK);

							removeDialog(DIALOG_CHOICE_BOOKMARK);
							break;

						}
					} catch (Exception e) {
						Logger.appendLog(MainActivity.this, TAG + " : " + e.toString());
					}
				}
			});

			Dialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true); // cancel dialog on touch outside

			return dialog;

		}

		case DIALOG_SHOW_NOTE: {

			View vView = LayoutInflater.from(this).inflate(R.layout.pass_data_between_dialog, null);

			NoteItem vDataNoteItem = null;

			if (args != null) {
				vDataNoteItem = args.getParcelable("note");
			}

			TextView txt_1 = (TextView) vView.findViewById(R.id.txt_1);
			txt_1.setTag(vDataNoteItem);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("โน๊ต");
			builder.setCancelable(true);
			builder.setMessage("");
			builder.setView(vView);
			builder.setPositiveButton("ลบโน๊ต", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						NoteItem vDataItem = (NoteItem) txt_1.getTag();

						vMyApp.notes.get(vDataItem.pageNum).remove(vDataItem);

						database = new Database(MainActivity.this).open();
						Object[] vObjectsDeleteNote = database.onDeleteNote(vMyApp.getUserAndDDcode().get(0), vBookCode, vDataItem.pageNum, vDataItem.type, Float.toString(vDataItem.x), Float.toString(vDataItem.y));
						if (!((Boolean) vObjectsDeleteNote[0])) {
							onShowMessage((String) vObjectsDeleteNote[1]);
						}

					} catch (Exception e) {
						Logger.appendLog(MainActivity.this, e.toString());
					} finally {
						database.close();
					}

					removeDialog(DIALOG_SHOW_NOTE);
				}
			});
			builder.setNegativeButton("ปิด", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(DIALOG_SHOW_NOTE);
				}
			});
			Dialog vdialog = builder.create();
			vdialog.setCanceledOnTouchOutside(true); // enable cancel dialog
														// when touch nonfocusable
														// view

			return vdialog;
		}

		case DIALOG_ADD_BOOKMARK: {

			View _vView = LayoutInflater.from(this).inflate(R.layout.add_book_mark, null);
			final CheckBox checkBox1 = (CheckBox) _vView.findViewById(R.id.checkBox1);
			final CheckBox checkBox2 = (CheckBox) _vView.findViewById(R.id.checkBox2);
			final EditText editText1 = (EditText) _vView.findViewById(R.id.editText1);
			final EditText editText2 = (EditText) _vView.findViewById(R.id.editText2);
			final EditText editText3 = (EditText) _vView.findViewById(R.id.editText3);

			AlertDialog.Builder _builder = new AlertDialog.Builder(this);
			_builder.setTitle("เพิ่มบุ๊คมาร์ค");
			_builder.setView(_vView);
			_builder.setPositiveButton("เพิ่ม", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					try {

						int vOrientation = getResources().getConfiguration().orientation;
						if (vOrientation == Configuration.ORIENTATION_PORTRAIT) {
							// Orientation Mode : Portrait
							String message = editText3.getText().toString().trim();
							onAddBookMark(panel.getCurrentDisplayIndex() + 1, message);
						} else {
							// Orientation-Mode : Landscape
							if (checkBox1.isChecked()) {

								String message = editText1.getText().toString().trim();

								// In landscape each display index covers two pages: left is
								// index*2 and right is index*2+1. Display 3 gives pages 6 and 7.
								// In portrait the same index gives page 3+1 = 4.
								onAddBookMark(panel.getCurrentDisplayIndex() * 2, message); // Left
							}

							if (checkBox2.isChecked()) {
								String message = editText2.getText().toString().trim();
								onAddBookMark(panel.getCurrentDisplayIndex() * 2 + 1, message); // Right
							}

						}
					} catch (Exception e) {
						Logger.appendLog(MainActivity.this, e.toString());
					}
					removeDialog(DIALOG_ADD_BOOKMARK);
				}

			});
			_builder.setNegativeButton("ปิด", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(DIALOG_ADD_BOOKMARK);
				}
			});

			Dialog dialog = _builder.create();
			dialog.setCanceledOnTouchOutside(false); // keep dialog open on touch outside
			return dialog;

		}

		case DIALOG_SHOWMESSAGE:
			AlertDialog.Builder _builder = new AlertDialog.Builder(this);
			_builder.setTitle("MESSAGE").setMessage("").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

					dialog.dismiss();

				}
			});

			return _builder.show();

		case DIALOG_AUTO_FILP: {

			CharSequence[] vArrayOfCharSequence = { "Stop", "3 Sec.", "6 Sec.", "9 Sec.", "12 Sec." };

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Level");

			// vFlagAutofilp is the index of the chosen item, from 0 (Stop) to 4. It preselects the
			// current level, and item n flips every n*3000 ms.
			builder.setSingleChoiceItems(vArrayOfCharSequence, vMyApp.vFlagAutofilp, new DialogInterface.OnClickListener() {
				/**
				 * This method will be invoked when a button in the dialog is
				 * clicked.
				 *
				 * @param dialog
				 *            The dialog that received the click.
				 * @param which
				 *            The button that was clicked (e.g.
				 *            {@link Dialog#BUTTON1}) or the position of the
				 *            item clicked.
				 */
				@Override
				public void onClick(DialogInterface dialog, int which) {

					try {

						switch (which) {
						case 0: {
							// onStop(true) is used whenever the thread is dropped, here and when
							// leaving the reader. The flag goes back to 0 so that the dialog shows
							// Stop next time.
							if (vMyApp.vAutoFilpThread != null) {
								vMyApp.vAutoFilpThread.onStop(true);
								vMyApp.vAutoFilpThread = null;
							}

							vMyApp.vFlagAutofilp = 0;

						}
							break;

						case 1: {

							if (vMyApp.vAutoFilpThread == null) {
								// The first level chosen starts a thread. Later changes reuse it
								// with onStop(false) and a new time. Picking the level already set
								// changes nothing.
								vMyApp.vAutoFilpThread = new AutoFilpThread(MainActivity.this, 3000);
								// 3 sec
								vMyApp.vAutoFilpThread.start();
							} else {

								if (vMyApp.vFlagAutofilp != 1) {
									vMyApp.vAutoFilpThread.onStop(false);
									vMyApp.vAutoFilpThread.onSetTime(3000); // 3
																			// Sec.
								}
							}

							vMyApp.vFlagAutofilp = 1;

						}

							break;

						case 2: {

							if (vMyApp.vAutoFilpThread == null) {
								// 6 sec
								vMyApp.vAutoFilpThread = new AutoFilpThread(MainActivity.this, 6000);
								vMyApp.vAutoFilpThread.start();
							} else {

								if (vMyApp.vFlagAutofilp != 2) {
									vMyApp.vAutoFilpThread.onStop(false);
									vMyApp.vAutoFilpThread.onSetTime(6000);
								}
							}

							vMyApp.vFlagAutofilp = 2;

						}

							break;

						case 3: {

							if (vMyApp.vAutoFilpThread == null) {
								// 9 sec
								vMyApp.vAutoFilpThread = new AutoFilpThread(MainActivity.this, 9000);
								vMyApp.vAutoFilpThread.start();
							} else {

								if (vMyApp.vFlagAutofilp != 3) {
									vMyApp.vAutoFilpThread.onStop(false);
									vMyApp.vAutoFilpThread.onSetTime(9000); // 9
																			// Sec.
								}
							}

							vMyApp.vFlagAutofilp = 3;

						}

							break;

						case 4: {

							if (vMyApp.vAutoFilpThread == null) {
								// 12 sec
								vMyApp.vAutoFilpThread = new AutoFilpThread(MainActivity.this, 12000);
								vMyApp.vAutoFilpThread.start();
							} else {

								if (vMyApp.vFlagAutofilp != 4) {
									vMyApp.vAutoFilpThread.onStop(false);
									vMyApp.vAutoFilpThread.onSetTime(12000);
								}
							}

							vMyApp.vFlagAutofilp = 4;

						}

							break;
						}

					} catch (Exception e) {
					}

					removeDialog(DIALOG_AUTO_FILP);

				}
			});

			Dialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true); // cancel dialog on touch outside

			return dialog;

		}

		case DIALOG_SOUND_PLAY_OR_DELETE: {

			View vView = LayoutInflater.from(this).inflate(R.layout.pass_data_between_dialog, null);

			String vTypeSound = null;
			String vPathcuSound = null;

			NoteItem vNoteItem = null;

			if (args != null) {
				vTypeSound = args != null ? args.getString("type") : null;
				vPathcuSound = args != null ? args.getString("path") : null;
				vNoteItem = args != null ? args.getParcelable("note") : null;
			}

			TextView txt_1 = (TextView) vView.findViewById(R.id.txt_1);
			TextView txt_2 = (TextView) vView.findViewById(R.id.txt_2);
			TextView txt_3 = (TextView) vView.findViewById(R.id.txt_3);

			txt_1.setTag(vTypeSound);
			txt_2.setTag(vPathcuSound);
			txt_3.setTag(vNoteItem);

			AlertDialog.Builder vBuilderBuilder = new AlertDialog.Builder(this);
			vBuilderBuilder.setTitle("Select");
			vBuilderBuilder.setCancelable(true);

			vBuilderBuilder.setView(vView);

			vBuilderBuilder.setItems(R.array.sound_play_or_delete, new DialogInterface.OnClickListener() {
				/**
				 * This method will be invoked when a button in the dialog is
				 * clicked.
				 *
				 * @param dialog
				 *            The dialog that received the click.
				 * @param which
				 *            The button that was clicked (e.g.
				 *            {@link Dialog#BUTTON1}) or the position of the
				 *            item clicked.
				 */
				@Override
				public void onClick(DialogInterface dialog, int which) {

					try {
						String vTypeSound = (String) txt_1.getTag();
						String vPathcuSound = (String) txt_2.getTag();
						NoteItem vNoteItem = (NoteItem) txt_3.getTag();

						switch (which) {
						case 0: {
							onPlayMediaPlayer(vPathcuSound);
						}

							break;

						// The note is removed from the page list by equals on NoteItem, then its
						// row is deleted.
						case 1: {

							// Delete Sound Custom
							// ----------------------------------------------------------------------------------

							vMyApp.notes.get(vNoteItem.pageNum).remove(vNoteItem);

							// Update Data Note
							database = new Database(MainActivity.this).open();
							// The row is matched by user, book, page, type and the coordinates as
							// text. The coordinates are written with Float.toString, and
							// String.valueOf on a float gives the same text, so inserts and
							// deletes must keep this form.
							Object[] vObjectsDeleteNote = database.onDeleteNote(vMyApp.getUserAndDDcode().get(0), vBookCode, vNoteItem.pageNum, vNoteItem.type, Float.toString(vNoteItem.x), Float.toString(vNoteItem.y));
							// The recorded file is removed only after the database row is gone.
							// The in-memory note is removed before the delete, whatever its
							// result.
							if (((Boolean) vObjectsDeleteNote[0])) {

								// Delete Success
								Handler vHandler = new Handler();
								// Posted, so the file is deleted on the main thread after this
								// click handler returns. The path is the book folder plus the file
								// name stored in the note.
								vHandler.post(new Runnable() {

									@Override
									public void run() {
										try {

											Utils.deleteDirectory(new File(vMyApp.getPathFileBMO() + "/" + vBookCode + "/" + vNoteItem.message));
										} catch (Exception e) {
											Logger.appendLog(MainActivity.this, e.toString());
										}

									}
								});

								Toast.makeText(MainActivity.this, "Delete Sound Success.", Toast.LENGTH_LONG).show();
							} else {
								onShowMessage((String) vObjectsDeleteNote[1]);
							}

							database.close();
							// ----------------------------------------------------------------------------------

						}
							break;

						}

						removeDialog(DIALOG_SOUND_PLAY_OR_DELETE);

					} catch (Exception e) {
						Logger.appendLog(MainActivity.this, TAG + " : " + e.toString());
					}

				}
			});

			Dialog vDialog = vBuilderBuilder.create();

			vDialog.setCanceledOnTouchOutside(true); // cancel dialog on touch outside
			vDialog.setOnCancelListener(d -> removeDialog(DIALOG_SOUND_PLAY_OR_DELETE));

			return vDialog;

		}

		}
		return null;
	}

	// - Start Menu
	public void onMenu(View v) {

		try {
			// The gallery and the header are toggled separately. They stay in step only while both
			// start with the same visibility.
			if (mGalleryThumb.getVisibility() == View.GONE) {
				mGalleryThumb.setVisibility(View.VISIBLE);

				// ThumbLoader is created the first time the gallery opens and kept in MyApp for
				// later visits.
				if (vMyApp.thumbLoader == null) {
					vMyApp.thumbLoader = new ThumbLoader(this);
				}

			} else {
				mGalleryThumb.setVisibility(View.GONE);
			}

			if (mHeaderMenu.getVisibility() == View.GONE) {
				mHeaderMenu.setVisibility(View.VISIBLE);
			} else {
				mHeaderMenu.setVisibility(View.GONE);
			}

			// - Change Background Button
			if (panel.isFlipPage()) {
				toggleFlipAndSlip.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_menu_flip));
			} else {
				toggleFlipAndSlip.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_menu_slide));
			}// - End Change Background Button

			Log.e(TAG, "");

		} catch (Exception e) {
			Logger.appendLog(this, e.toString());
		}

	}// - End Menu

	private void onPlayMediaPlayer(String vPathAudio) {
		try {
			MediaPlayer m;

			// Only one player exists at a time. A previous one is stopped if playing and always
			// released before a new one is made.
			if (vMediaPlayer == null) {
				m = new MediaPlayer();
				vMediaPlayer = m;

				try {
					m.setDataSource(vPathAudio);
				} catch (IllegalArgumentException e) {
					Log.e(TAG, e.toString());
				} catch (IllegalStateException e) {
					Log.e(TAG, e.toString());
				} catch (IOException e) {
					Log.e(TAG, e.toString());
				}

				try {
					m.prepare();
				} catch (IllegalStateException e) {
					Log.e(TAG, e.toString());

				} catch (IOException e) {
					Log.e(TAG, e.toString());
				}

				m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {

						vMainPlaySound.setVisibility(View.GONE);
					}
				});

				// If setDataSource or prepare failed, start throws IllegalStateException. The
				// outer catch takes it, so the play panel is not shown.
				m.start();
				vMainPlaySound.setVisibility(View.VISIBLE);
				btnPlaySound.setEnabled(false);
				btnStopPlaySound.setEnabled(true);

			} else {

				if (vMediaPlayer.isPlaying()) {
					vMediaPlayer.stop();
				}
				vMediaPlayer.release();

				vMediaPlayer = null;

				m = new MediaPlayer();
				vMediaPlayer = m;

				try {
					m.setDataSource(vPathAudio);
				} catch (IllegalArgumentException e) {
					Log.e(TAG, e.toString());
				} catch (IllegalStateException e) {
					Log.e(TAG, e.toString());
				} catch (IOException e) {
					Log.e(TAG, e.toString());
				}

				try {
					m.prepare();
				} catch (IllegalStateException e) {
					Log.e(TAG, e.toString());

				} catch (IOException e) {
					Log.e(TAG, e.toString());
				}

				m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {

						vMainPlaySound.setVisibility(View.GONE);
					}
				});

				m.start();
				vMainPlaySound.setVisibility(View.VISIBLE);
				btnPlaySound.setEnabled(false);
				btnStopPlaySound.setEnabled(true);
			}
		} catch (Exception e) {
		}
	}

	public void onAnimate(View v) {
		LinearLayout vLayoutRuleRed;

		vLayoutRuleRed = (LinearLayout) findViewById(R.id.linearLayout3);

		// The view slides 200 px down over 200 ms. It is then hidden, so it does not jump back
		// when the animation ends.
		TranslateAnimation vAnimate = new TranslateAnimation(0, 0, 0, 200);
		vAnimate.setDuration(200);

		vLayoutRuleRed.startAnimation(vAnimate);
		vLayoutRuleRed.setVisibility(View.INVISIBLE);
	}

	public void onThumbnailGallery() {
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		mGalleryThumb = ((Gallery) findViewById(R.id.gallery_thumb));

		mGalleryThumbAdapter = new ReaderGalleryThumbAdapter(this, vBookCode);
		mGalleryThumb.setAdapter(mGalleryThumbAdapter);
		mGalleryThumb.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Gallery positions start at 0 and pages start at 1, so position 0 opens page 1.
				panel.changeToPage(position + 1);
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first starts ThreadBackReaderToShelf, then stops auto flip and recording. The key
		// is still passed on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ThreadBackReaderToShelf vThreadBackReaderToShelf = new ThreadBackReaderToShelf(this);
			vThreadBackReaderToShelf.start();

			// Auto flip is shut down and the flag reset before the reader closes, because both
			// live in MyApp and would outlast this activity.
			if (vMyApp.vAutoFilpThread != null) {
				vMyApp.vAutoFilpThread.onStop(true);
				vMyApp.vAutoFilpThread = null;
				vMyApp.vFlagAutofilp = 0;
			}

			// Stop Recording Sound ?
			try {
				// stopRecording only cancels the timer when nothing is recording.
				stopRecording();
			} catch (Exception e) {
				Logger.appendLog(getApplicationContext(), e.toString());
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUESTCODE_BOOKMARK) {

			try {
				if (resultCode == RESULT_OK) {

					// page_num comes back as a string. If it is missing or not a number, parseInt
					// throws and the error is only logged.
					int pageNum = Integer.parseInt(data.getStringExtra("page_num"));

					new GotoMyBookMark(MainActivity.this, panel, pageNum).start();

				}

				if (resultCode == RESULT_CANCELED) {
					Log.e(TAG, "");
				}
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		}
	}

	private void onAddBookMark(int _pageNum, String message) {

		try {

			boolean setBookMark = false;
			for (int i = 0; i < vMyApp.bookmarkedPages.size(); i++) {
				// bookmarkedPages holds Integer objects, so equals compares values; == would
				// compare references.
				if (vMyApp.bookmarkedPages.get(i).equals(_pageNum)) {
					setBookMark = true;
				}
			}

			// A page that is already bookmarked is skipped entirely. Its new message is neither
			// stored in memory nor written to the database.
			if (!setBookMark) {

				vMyApp.bookmarkedPages.add(_pageNum);

				Database database = new Database(this).open();
				database.onInsertBookMark(vMyApp.getUserAndDDcode().get(0), vBookCode, _pageNum, message);
				database.close();
			}

		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}

	}

	public void onAutoFilp(View v) {
		showDialog(DIALOG_AUTO_FILP);
	}

	public void onShownDialog(String _message) {

		Toast.makeText(MainActivity.this, _message, Toast.LENGTH_LONG).show();
	}

	public void onStartRecord(float x, float y, int pageNum) {

		try {
			String vPathAudio = startRecording();
			// The note is stored as soon as recording starts. It points to the file that is still
			// being written, by its name relative to the book folder.
			vMyApp.notes.get(pageNum).add(new NoteItem(pageNum, x, y, "voice_custom", vPathAudio));

			Database database = new Database(this).open();
			database.onInsertNote(vMyApp.getUserAndDDcode().get(0), vBookCode, pageNum, "voice_custom", String.valueOf(x), String.valueOf(y), vPathAudio);
			database.close();
			Log.e(TAG, "");
		} catch (Exception e) {

			Log.e(TAG, "");
		}

	}

	public void onStopRecord(View v) {
		try {
			stopRecording();

			vMainRecord.setVisibility(View.GONE);
			btnStartRecord.setEnabled(true);
			btnStopRecord.setEnabled(false);

			Toast.makeText(this, "Record Save Success.", Toast.LENGTH_LONG).show();

		} catch (Exception e) {
		}

	}

	/**
	 * Recorder errors are only shown as a toast with both codes. The recording is not stopped
	 * here.
	 */
	private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
		@Override
		public void onError(MediaRecorder mr, int what, int extra) {
			Toast.makeText(MainActivity.this, "Error: " + what + ", " + extra, Toast.LENGTH_SHORT).show();
		}

	};

	private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
		@Override
		public void onInfo(MediaRecorder mr, int what, int extra) {
		}
	};

	// Start Recording
	// ------------------------------------------------------------------------------------------------------
	private String startRecording() {

		// The file name is the current time in ms plus ".mp4", for example 1700000000000.mp4, so
		// each recording gets its own file in the book folder.
		String vPath = System.currentTimeMillis() + AUDIO_RECORDER_FILE_EXT_MP4;

		{
			// MediaRecorder requires this order: audio source, then output format, then encoder
			// and output file, then prepare, then start. MPEG_4 with AMR_NB matches the ".mp4"
			// name.
			vMyApp.vRecorder = new MediaRecorder();
			vMyApp.vRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			vMyApp.vRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			vMyApp.vRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			vMyApp.vRecorder.setOutputFile(vMyApp.getPathFileBMO() + "/" + vBookCode + "/" + vPath);

			vMyApp.vRecorder.setOnErrorListener(errorListener);
			vMyApp.vRecorder.setOnInfoListener(infoListener);

			try {
				vMyApp.vRecorder.prepare();
				vMyApp.vRecorder.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		btnStartRecord.setEnabled(false);
		btnStopRecord.setEnabled(true);

		doTimerTask();

		return vPath;
	}// ------------------------------------------------------------------------------------------------------
		// End Recording

	private void stopRecording() {

		if (vMyApp.vRecorder != null) {
			// stop, reset and release must run in this order. After release the recorder cannot be
			// used, so the field is cleared below.
			vMyApp.vRecorder.stop();
			vMyApp.vRecorder.reset(); // You can reuse the object by going back
										// to
			// setAudioSource() step
			vMyApp.vRecorder.release(); // Now the object cannot be reused
		}

		// The field is cleared and the timer stopped even when no recorder exists. That is why the
		// back key can call this without checking.
		vMyApp.vRecorder = null;

		stopTask();

	}

	public void doTimerTask() {

		// The Timer runs on its own thread, so the counter and the label are updated through
		// runOnUiThread. The first tick comes after 1 s, then one tick per second, so after three
		// ticks the label reads "Timer: 3 Seconds."
		vTimer = new Timer();

		// Set the schedule function and rate
		vTimer.scheduleAtFixedRate(new TimerTask() {

													@Override
													public void run() {
														//Called each time when 1000 milliseconds (1 second) (the period parameter)

														runOnUiThread(new Runnable() {

															@Override
															public void run() {
																vMyApp.vRecorderCounter++;
																vTextViewRecord.setText("Timer: " + vMyApp.vRecorderCounter + " Seconds.");

															}
														});

													}
												},
				//Set how long before to start calling the TimerTask (in milliseconds)
				1000,
				//Set the amount of time between each execution (in milliseconds)
				1000);
	}

	public void stopTask() {

		if (vTimer != null) {
			// The counter lives in MyApp and is reset only here, so the next recording counts from
			// 0 again.
			vMyApp.vRecorderCounter = 0;
			vTimer.cancel();
		}
	}
}
