package com.prilano.shelf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.adapter.MyShelfSearchAdapter;
import com.prilano.database.Database;
import com.prilano.utils.Utils;

public class MyShelfSearch extends AppCompatActivity {

	private ListView vListView;

	private MyShelfSearchAdapter vMyShelfSearchAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_search);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// set actionbar
		onActionBar();
		onFindViewById();

		// get value from bundle
		Bundle bundle = getIntent().getExtras();
		String search_key = bundle.getString("key_search");

		Database db = new Database(this).open();
		Object[] cursors = db.onSearchBook(Utils.getUid(), search_key);
		// if false is error
		if ((Boolean) cursors[0]) {
			vMyShelfSearchAdapter = new MyShelfSearchAdapter(this,
					(Cursor) cursors[1]);
			// setAdapter
			vListView.setAdapter(vMyShelfSearchAdapter);
		}
		db.close();
	}

	public void onFindViewById() {
		vListView = findViewById(R.id.vListview);

	}

	void onActionBar() {
		// Custom actionbar
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Search");
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#cc0000")));
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	public void onOpenBook(String url) {
		Intent out = new Intent();
		out.putExtra("result", url);
		setResult(Activity.RESULT_OK, out);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
