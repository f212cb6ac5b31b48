/*
 * Lists LibraryItem entries, each shown with its name and URL, for the ManageLibrary screen in a
 * ListView. Every row has Edit and Delete buttons. Each bind stores the item's vID, vName and vURL
 * as keyed tags on the buttons, and the listeners read those tags back from the clicked view. Edit
 * passes id, name and URL to onEditLibrary, and Delete passes id and name to onDeleteLibrary. The
 * inflater and the MyApp instance are obtained once in the constructor.
 */
package com.prilano.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.globalvars.MyApp;
import com.prilano.items.LibraryItem;
import com.prilano.settings2.ManageLibrary;

import java.util.ArrayList;

public class ManageLibraryAdapter extends BaseAdapter{
	private ManageLibrary vMLibrary;
	private MyApp vMyApp;
	/**
	 * Fetched once from the screen's system services and reused for every row.
	 */
	private LayoutInflater inflater=null;
	ArrayList<LibraryItem> _v;
		
	public ManageLibraryAdapter(ManageLibrary manageLibrary,ArrayList<LibraryItem> v) {
		vMLibrary = manageLibrary;
		vMyApp = (MyApp) vMLibrary.getApplicationContext();
		inflater = (LayoutInflater) vMLibrary.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_v = v;
	}

	@Override
	public int getCount() {
		return _v.size();
	}

	@Override
	public Object getItem(int position) {
		return _v.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Views are inflated only for a fresh row. The holder in the tag lets recycled rows
			// skip the lookups.
			convertView = inflater.inflate(R.layout.item_manage_library, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
			holder.txtURL = (TextView) convertView.findViewById(R.id.txtURL);
			holder.btnEdit = (Button) convertView.findViewById(R.id.btnEdit);
			holder.btnDelete = (Button) convertView.findViewById(R.id.btnDelete);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final LibraryItem item = _v.get(position);
		holder.txtName.setText(item.vName);
		holder.txtURL.setText(item.vURL);
		// R.string ids serve only as unique keys for setTag(int, Object). The tags are set again
		// on every bind, so a recycled button always carries its current row's values.
		holder.btnEdit.setTag(R.string._temp_object, item.vID);
		holder.btnEdit.setTag(R.string._temp_object_2, item.vName);
		holder.btnEdit.setTag(R.string._temp_object_3, item.vURL);
		holder.btnEdit.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				// Values are read from the clicked button's tags in the order id, name, URL, not
				// from the captured item.
				String[] info = {(String)view.getTag(R.string._temp_object),(String)view.getTag(R.string._temp_object_2),(String)view.getTag(R.string._temp_object_3)};
				Log.e("","");
				vMLibrary.onEditLibrary(info[0],info[1],info[2]);
			}
		});
		// Delete carries only id and name, so only those two tags are set on it.
		holder.btnDelete.setTag(R.string._temp_object, item.vID);
		holder.btnDelete.setTag(R.string._temp_object_2, item.vName);
		holder.btnDelete.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				String[] info = {(String)view.getTag(R.string._temp_object),(String)view.getTag(R.string._temp_object_2)};
				// info[0] is the id and info[1] is the name, matching the keys set above.
				vMLibrary.onDeleteLibrary(info[0],info[1]);
				
			}
		});
		return convertView;
	}
	
	/**
	 * Static, so it holds no reference to the adapter, and it caches the four views found per row.
	 */
	static class ViewHolder {
		TextView txtName;
		TextView txtURL;
		Button btnEdit,btnDelete;		
	}

}
