/*
 * Shows the rows of a bookmarks Cursor in a ListView, one row per bookmark. Each row has a left
 * area with a page label, a thumbnail and a message, and a right area with Edit and delete text
 * views. Clicks go back to the owning BookMark: onEdit and onDelete get the row position, and a
 * tap on the left area passes the page id string to onClickSelectItem. The caller owns the cursor,
 * and each getView call moves it to the row being drawn. Thumbnails are loaded through MyApp's
 * shelfLoader.
 */
package com.prilano.adapter;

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
import com.prilano.reader.BookMark;
import com.prilano.utils.Utils;

public class BookMarkAdapter extends BaseAdapter {
	private BookMark vBookMark;
	/**
	 * Fixed pixel width given to the right-hand action area in every row.
	 */
	private int mRightWidth = 0;
	private Cursor cursor;
	private MyApp vMyApp;
	String bookCode;
	 
	public BookMarkAdapter(BookMark bookmark, int rightWidth, Cursor cursor, String bookCode) {
		vBookMark = bookmark;
		mRightWidth = rightWidth;
		this.cursor = cursor;
		this.bookCode = bookCode;
		// The application object is cached once so each row can reach shelfLoader,
		// URL_DOWNLOAD_BOOK and the user data.
		vMyApp = (MyApp) vBookMark.getApplication();
	}
 
	@Override
	public int getCount() {
		// Any exception here, such as a NullPointerException from a null cursor, is reported as an
		// empty list instead of being thrown.
		try {
			return cursor.getCount();
		} catch (Exception e) {
			return 0;
		}		
	}
        
	@Override
	public Object getItem(int position) {
		// Row data is never exposed through getItem. getView reads it straight from the cursor.
		return null;
	}
 
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up only when no recycled row is offered. The holder is
		// kept in the view's tag so later calls skip findViewById.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(vBookMark.getApplicationContext());
			convertView = inflater.inflate(R.layout.book_mark_item, parent, false);
			holder = new ViewHolder();
			holder.item_left = convertView.findViewById(R.id.item_left);
			holder.item_right = convertView.findViewById(R.id.item_right);
			holder.item_left_txt = (TextView) convertView.findViewById(R.id.item_left_txt);
			holder.item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
			holder.item_right_txt2 = (TextView) convertView.findViewById(R.id.item_right_txt2);
			holder.vTxtDetail = (TextView) convertView.findViewById(R.id.vTxtDetail);			
			holder.imageView = convertView.findViewById(R.id.imageView);
			holder.progressBar = convertView.findViewById(R.id.progressbar_predownload_cover);
			convertView.setTag(holder);
 
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The shared cursor must be positioned before the column reads. The columns are looked up
		// by name, so "_page_id" and "_message" must exist in the query.
		cursor.moveToPosition(position);
		final String vPageId = cursor.getString(cursor.getColumnIndex("_page_id"));
    	final String vMessage = cursor.getString(cursor.getColumnIndex("_message"));
    	// The left area fills the parent, and the right area gets exactly mRightWidth pixels.
    	LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		holder.item_left.setLayoutParams(param);		
		param = new LinearLayout.LayoutParams(mRightWidth,LinearLayout.LayoutParams.FILL_PARENT);
		holder.item_right.setLayoutParams(param);
		holder.item_left_txt.setText("หน้าที่ : "+vPageId);
		holder.item_right_txt.setText("Edit");
		// The row position travels in the view tag, and the listener reads it back. A recycled
		// view therefore reports the position from its latest bind.
		holder.item_right_txt.setTag(position);
		holder.item_right_txt.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				vBookMark.onEdit((Integer)arg0.getTag());
			}
		});
		holder.item_right_txt2.setTag(position);
		holder.item_right_txt2.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				vBookMark.onDelete((Integer)arg0.getTag());				
			}
		});
		
		// Left-area clicks pass the page id string, not the row position.
		holder.item_left.setTag(vPageId);
		holder.item_left.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View arg0) {
				Log.e("", "MM --> " + arg0.getTag());
				vBookMark.onClickSelectItem(arg0.getTag().toString());
			}
		});
		
		// shelfLoader gets bookCode and a URL. The URL carries the book code, the page id
		// formatted by Utils.numTo4Point, the first entry of getUserAndDDcode() and the value of
		// Utils.getUUID.
		vMyApp.shelfLoader.DisplayImage(bookCode, vMyApp.URL_DOWNLOAD_BOOK + "?pBook=" + bookCode + "&pBookPage=tpages."+ Utils.numTo4Point(vPageId) + ".fmini&pUser=" + vMyApp.getUserAndDDcode().get(0) + "&pDevice=" + Utils.getUUID(vBookMark), holder.imageView,holder.progressBar);
		
		// An empty message shows the label followed by a dash instead of blank text.
		holder.vTxtDetail.setText(vMessage.length() < 1 ? "ข้อความ : -" : "ข้อความ : " + vMessage);
		
		return convertView;
	}
 
	private class ViewHolder {
		View item_left;
		View item_right;
		TextView item_left_txt;
		TextView item_right_txt;
		TextView item_right_txt2;
		TextView vTxtDetail;
		ImageView imageView;
		ProgressBar progressBar;
	}
}
