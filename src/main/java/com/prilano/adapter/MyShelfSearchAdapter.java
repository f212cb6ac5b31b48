/*
 * Binds search results held in a Cursor to rows of the detail-style shelf layout, reusing
 * ShelfCustomListViewAdapter.ViewDetailHolder to cache child views. getView moves the cursor to
 * the row, reads the book's code, cover, name, description, file and license columns, and fills
 * the title and description. The row container is tagged with the book code and download progress
 * bar, and a click passes that code to MyShelfSearch.onOpenBook. The cover is requested through
 * the app's shelfLoader with a URL built from the book code, user and device id. A download
 * progress bar appears when the app's downloader queue holds an entry for the same code.
 */
package com.prilano.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.globalvars.MyApp;
import com.prilano.shelf.MyShelfSearch;
import com.prilano.utils.Utils;

/**
 * My ShelfListView Search Adapter
 * 
 */
public class MyShelfSearchAdapter extends BaseAdapter {
	private String TAG = MyShelfSearchAdapter.class.getName();
	private LayoutInflater inflater = null;
	private MyShelfSearch vMyShelfSearch;
	/**
	 * Supplied by the caller; the shown code reads from it but never closes it.
	 */
	private Cursor vCursor;
	private MyApp vMyApp;

	public MyShelfSearchAdapter(MyShelfSearch pMyShelfSearch, Cursor pCursor) {
		vMyShelfSearch = pMyShelfSearch;
		vCursor = pCursor;
		// The application object supplies the image loader, the download URL, the user data and
		// the downloader queue used in getView.
		vMyApp = (MyApp) vMyShelfSearch.getApplication();

		inflater = (LayoutInflater) vMyShelfSearch.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Row count follows the cursor, so an empty result gives an empty list.
		return vCursor.getCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, not a database key.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ShelfCustomListViewAdapter.ViewDetailHolder vHolder = null;
			// Row views of the detail layout carry id 2
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.shelf_each_row_type_detail_items, null);
				// Id 2 marks views built from the detail layout so later recycling can tell them
				// apart.
				convertView.setId(2);

				vHolder = new ShelfCustomListViewAdapter.ViewDetailHolder();

				vHolder.linearlayoutMain = (LinearLayout) convertView.findViewById(R.id.linearlayout_main);
				vHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
				vHolder.progressbar_predownload = (ProgressBar) convertView
						.findViewById(R.id.progressbar_predownload);
				vHolder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
				vHolder.txtShortDescription = (TextView) convertView.findViewById(R.id.txt_short_description);
				vHolder.vProgressbarDownload = (ProgressBar) convertView.findViewById(R.id.vProgressbarDownload);

				convertView.setTag(vHolder);
			} else {
				// A recycled view without id 2 may come from another layout, so it is rebuilt
				// rather than trusting its tag.
				if (convertView.getId() != 2) {
					convertView = inflater.inflate(R.layout.shelf_each_row_type_detail_items, null);
					convertView.setId(2);

					vHolder = new ShelfCustomListViewAdapter.ViewDetailHolder();

					vHolder.linearlayoutMain = (LinearLayout) convertView.findViewById(R.id.linearlayout_main);
					vHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
					vHolder.progressbar_predownload = (ProgressBar) convertView
							.findViewById(R.id.progressbar_predownload);
					vHolder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
					vHolder.txtShortDescription = (TextView) convertView.findViewById(R.id.txt_short_description);
					vHolder.vProgressbarDownload = (ProgressBar) convertView.findViewById(R.id.vProgressbarDownload);

					convertView.setTag(vHolder);
				} else {
					vHolder = (ShelfCustomListViewAdapter.ViewDetailHolder) convertView.getTag();
				}
			}

			// Move the cursor to the requested row
			vCursor.moveToPosition(position);
			String vBookCode = vCursor.getString(vCursor.getColumnIndex("_code"));
			String vNameCover = vCursor.getString(vCursor.getColumnIndex("_urldownload_cover"));
			String vTitle = vCursor.getString(vCursor.getColumnIndex("_name"));
			String vDescription = vCursor.getString(vCursor.getColumnIndex("_short_description"));

			vHolder.txtName.setText(vTitle);
			// A null or blank description is shown as "-"; for example "  " trims to "" and
			// becomes "-".
			vHolder.txtShortDescription.setText((vDescription == null || vDescription.trim().equalsIgnoreCase("") ? "-" : vDescription));

			String vUrlFilebook = vCursor.getString(vCursor.getColumnIndex("_urldownload_filebook"));
			String vLicenseInfo = vCursor.getString(vCursor.getColumnIndex("_license"));

			// Data is stored on the row view under resource-id keys so the listener reads what was
			// last bound to this recycled row instead of a captured value.
			vHolder.linearlayoutMain.setTag(R.string.items_book_code, vBookCode);
			vHolder.linearlayoutMain.setTag(R.string._temp_object, vHolder.vProgressbarDownload);
			vHolder.linearlayoutMain.setTag(R.string.items_book_code, vBookCode);

			vHolder.linearlayoutMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the code from the clicked view's tag; the progress bar tag is fetched
					// but not passed on.
					String vBookCode = (String) v.getTag(R.string.items_book_code);
					ProgressBar vPrg = (ProgressBar) v.getTag(R.string._temp_object);

					vMyShelfSearch.onOpenBook(vBookCode);
				}
			});

			// For a book code "B1" the URL becomes URL_DOWNLOAD_BOOK +
			// "?pBook=B1&pBookPage=tconfig.fcover&pUser=" + first element of getUserAndDDcode() +
			// "&pDevice=" + the device UUID; values are concatenated without encoding.
			vMyApp.shelfLoader.DisplayImage(vBookCode, vMyApp.URL_DOWNLOAD_BOOK + "?pBook=" + vBookCode
					+ "&pBookPage=tconfig.fcover&pUser=" + vMyApp.getUserAndDDcode().get(0) + "&pDevice="
					+ Utils.getUUID(vMyShelfSearch), vHolder.imageView, vHolder.progressbar_predownload);

			/*
			 * Downloading Process
			 */
			boolean tmpFound = false;
			// Scans the whole queue with a case-insensitive match; the flag only ever goes from
			// false to true.
			for (int i = 0; i < vMyApp.vDownloader.vArrayListFuture.size(); i++) {
				if (vMyApp.vDownloader.vArrayListFuture.get(i).vBookCode.equalsIgnoreCase(vBookCode))
					tmpFound = true;
			}

			if (tmpFound) {
				// Queued rows show the bar starting from 0; rows not in the queue hide it so a
				// recycled row does not keep a stale bar.
				vHolder.vProgressbarDownload.setProgress(0);
				vHolder.vProgressbarDownload.setVisibility(View.VISIBLE);
			} else {
				vHolder.vProgressbarDownload.setVisibility(View.GONE);
			}
			return convertView;
		} catch (Exception e) {
			// Any failure during binding is only logged, and convertView is returned in whatever
			// state it reached.
			Log.e(TAG, e.toString());
		}
		return convertView;

	}

	private class ViewHolder {
		TextView vName;
	}

}
