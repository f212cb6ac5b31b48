package com.prilano.settings2;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ManageLibraryBinding;
import com.prilano.adapter.ManageLibraryAdapter;
import com.prilano.database.Database;
import com.prilano.items.LibraryItem;
import com.prilano.utils.Logger;

import java.util.ArrayList;

// The list of library servers: add (menu), edit and delete (buttons of each row)
public class ManageLibrary extends AppCompatActivity {

	private ManageLibraryBinding binding;
	/**
	 * The adapter holds this same list, so it is cleared and refilled, never replaced.
	 */
	private ArrayList<LibraryItem> vLibraryItems = new ArrayList<LibraryItem>();
	private ManageLibraryAdapter vManageLibraryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ManageLibraryBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		vManageLibraryAdapter = new ManageLibraryAdapter(this, vLibraryItems);
		binding.MyListview.setAdapter(vManageLibraryAdapter);
		binding.MyListview.setEmptyView(binding.empty);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every return, so servers added or edited in AddNetWork show at once.
		onLoadLibrary();
	}

	private void onLoadLibrary() {
		vLibraryItems.clear();
		Database db = new Database(this).open();
		// result[0] tells whether it worked; result[1] is then the cursor or the error text.
		Object[] result = db.onFetchLibrary(null);
		if ((Boolean) result[0]) {
			Cursor cursor = (Cursor) result[1];
			while (cursor.moveToNext()) {
				vLibraryItems.add(new LibraryItem(cursor.getString(cursor.getColumnIndex(Database.KEY_LIBRARY_ID)),
						cursor.getString(cursor.getColumnIndex(Database.KEY_LIBRARY_NAME)),
						cursor.getString(cursor.getColumnIndex(Database.KEY_LIBRARY_URL))));
			}
			cursor.close();
		} else {
			Logger.appendLog(this, (String) result[1]);
		}
		// The database is opened and closed for each load.
		db.close();
		// Also called after a failed fetch, which leaves the list empty and the empty view shown.
		vManageLibraryAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.manage_library, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_add_library) {
			startActivity(new Intent(this, AddNetWork.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * These extras make AddNetWork edit instead of add.
	 */
	public void onEditLibrary(String id, String name, String url) {
		Intent intent = new Intent(this, AddNetWork.class);
		intent.putExtra("id", id);
		intent.putExtra("name", name);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	public void onDeleteLibrary(final String id, String name) {
		new AlertDialog.Builder(this)
				.setMessage("ต้องการลบห้องสมุด " + name + " ?")
				.setPositiveButton("ลบ", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						Database db = new Database(ManageLibrary.this).open();
						Object[] result = db.onDeleteLibrary(id);
						if (!(Boolean) result[0]) {
							Logger.appendLog(ManageLibrary.this, (String) result[1]);
						}
						db.close();
						// Reloads even if the delete failed, so the list shows what is stored.
						onLoadLibrary();
					}
				})
				.setNegativeButton("ยกเลิก", null)
				.show();
	}
}
