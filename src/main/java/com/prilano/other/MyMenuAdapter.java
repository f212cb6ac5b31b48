/*
 * Supplies exactly five menu rows for a list or dialog, each inflated from the same row layout
 * with its own icon and string. The row is chosen only by position, so getView is the whole data
 * source: getItem and getItemId just echo the position. Cases 0 to 4 in getView must stay in step
 * with getCount.
 */
package com.prilano.other;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranix.v3.patch1.visut.R;

public class MyMenuAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;

	public MyMenuAdapter(Context mContext) {
		this.mContext = mContext;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Object getItem(int position) {
		// No backing data; the position itself comes back, boxed as an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		// Fixed to five so that only positions 0 to 4 reach getView, each of which has a case.
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every case inflates a fresh view, so a recycled convertView is replaced rather than
		// reused.
		View view = convertView;
		switch (position) {
		case 0:
			try {
				view = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1, null);
				ImageView iv = (ImageView) view.findViewById(R.id.images);
				TextView text = (TextView) view.findViewById(R.id.txt);
				// Rows 0 and 1 decode a Bitmap from the resource, while rows 2 to 4 set the
				// Drawable directly.
				iv.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pic_icon_store_shelf));
				text.setText(mContext.getString(R.string._name_store));
			} catch (Exception e) {
				// A failure is only logged; the row is then returned as far as it was built, or as
				// convertView if the inflate itself failed.
				Log.e("", e.toString());
			}

			break;
		case 1:
			try {
				view = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1, null);
				ImageView iv = (ImageView) view.findViewById(R.id.images);
				TextView text = (TextView) view.findViewById(R.id.txt);
				iv.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pic_icon_library_shelf));
				text.setText(mContext.getString(R.string._name_mylibrary));
			} catch (Exception e) {
				Log.e("", e.toString());
			}

			break;
		case 2:
			try {
				view = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1, null);
				ImageView iv = (ImageView) view.findViewById(R.id.images);
				TextView text = (TextView) view.findViewById(R.id.txt);
				iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pic_icon_type_cover_shelf));
				text.setText(mContext.getString(R.string._name_book_cover));
			} catch (Exception e) {
				Log.e("", e.toString());
			}

			break;
		case 3:
			try {
				view = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1, null);
				ImageView iv = (ImageView) view.findViewById(R.id.images);
				TextView text = (TextView) view.findViewById(R.id.txt);
				iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pic_icon_type_spine_shelf));
				text.setText(mContext.getString(R.string._name_book_side_cover));
			} catch (Exception e) {
				Log.e("", e.toString());
			}

			break;
		case 4:
			try {
				view = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1, null);
				ImageView iv = (ImageView) view.findViewById(R.id.images);
				TextView text = (TextView) view.findViewById(R.id.txt);
				iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pic_icon_type_detail_shelf));
				text.setText(mContext.getString(R.string._name_book_detail_cover));
			} catch (Exception e) {
				Log.e("", e.toString());
			}

			break;

		}

		// Only positions 0 to 4 replace the view, so any other position returns convertView
		// unchanged.
		return view;
	}
}
