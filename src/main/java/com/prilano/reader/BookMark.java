package com.prilano.reader;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prilano.adapter.BookMarkAdapter;
import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;
import com.quaranix.v3.patch1.visut.databinding.BookMarkBinding;

// The bookmarks of a book: choosing one returns its page_num to the reader
public class BookMark extends AppCompatActivity {

	private BookMarkBinding binding;
	private MyApp vMyApp;
	private String vBookCode;
	private Database database;
	private Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = BookMarkBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		vMyApp = (MyApp) getApplication();
		// The intent must carry extra "book_code".
		vBookCode = getIntent().getExtras().getString("book_code");
		database = new Database(this).open();
		onLoad();
	}

	private void onLoad() {
		// The old cursor is closed before the adapter gets a new one.
		if (cursor != null) {
			cursor.close();
		}
		// Element 1 of the result is the cursor of this book's bookmarks for the first entry of
		// getUserAndDDcode().
		cursor = (Cursor) database.onFetchBookMark(vMyApp.getUserAndDDcode().get(0), vBookCode)[1];
		binding.listView.setAdapter(new BookMarkAdapter(this, binding.listView.getRightViewWidth(), cursor, vBookCode));
	}

	/**
	 * Moves the shared cursor, so later reads on it (as in onEdit) come from this row.
	 */
	private int getPageId(int position) {
		cursor.moveToPosition(position);
		return cursor.getInt(cursor.getColumnIndex(Database.KEY_BOOKMARK_PAGE_ID));
	}

	public void onClickSelectItem(String pageId) {
		setResult(RESULT_OK, new Intent().putExtra("page_num", pageId));
		finish();
	}

	public void onDelete(int position) {
		int pageId = getPageId(position);
		database.onDeleteBookMark(vMyApp.getUserAndDDcode().get(0), vBookCode, pageId);
		// Integer.valueOf makes remove() drop the value, not the element at index pageId.
		vMyApp.bookmarkedPages.remove(Integer.valueOf(pageId));
		onLoad();
	}

	// Changes the message of a bookmark
	public void onEdit(int position) {
		// getPageId leaves the cursor on this row, so the message read next belongs to the same
		// bookmark.
		final int pageId = getPageId(position);
		final EditText vEdtMessage = new EditText(this);
		vEdtMessage.setText(cursor.getString(cursor.getColumnIndex(Database.KEY_BOOKMARK_MESSAGE)));
		new AlertDialog.Builder(this).setTitle("แก้ไขบุ๊คมาร์ค").setView(vEdtMessage)
				.setPositiveButton("บันทึก", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The edit is a delete, then an insert for the same page with the new
						// trimmed message.
						database.onDeleteBookMark(vMyApp.getUserAndDDcode().get(0), vBookCode, pageId);
						database.onInsertBookMark(vMyApp.getUserAndDDcode().get(0), vBookCode, pageId, vEdtMessage.getText().toString().trim());
						onLoad();
					}
				}).setNegativeButton("ยกเลิก", null).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cursor.close();
		database.close();
	}
}
