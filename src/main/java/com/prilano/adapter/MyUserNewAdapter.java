/*
 * Builds the menu shown in a dialog on the shelf screen for a logged-in user, as a single list row
 * inflated from one layout. Each text item gets a click listener that acts on the owning
 * ShelfListView and then dismisses DIALOG_SETTING_USER_NEW. Compared with the anonymous menu, a
 * logout item replaces login, the eBook club item is hidden, and a manage item opens
 * EbookDownloadActivity. Store, club, library and manage activities start with request code 1 only
 * when Utils.isOnline reports a connection; otherwise a message is shown. The adapter holds only
 * the activity, its application context and an inflater.
 */
package com.prilano.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.download.EbookDownloadActivity;
import com.prilano.shelf.ShelfListView;
import com.prilano.store.EBookClub;
import com.prilano.store.MyLibrary;
import com.prilano.store.MyStore;
import com.prilano.utils.Utils;

/**
 * MyUserNew Adapter
 * 
 */
public class MyUserNewAdapter extends BaseAdapter {
	private String TAG = MyUserNewAdapter.class.getName();

	private ShelfListView vShelfListView;
	private Context vContext;
	private LayoutInflater vInflater;

	/**
	 * The inflater is taken from the application context rather than from the activity itself.
	 */
	public MyUserNewAdapter(ShelfListView pShelfListView) {
		vShelfListView = pShelfListView;

		vContext = vShelfListView.getApplicationContext();
		vInflater = (LayoutInflater) vContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The whole menu is one row, so getView is asked only for position 0.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// There is no backing data, so the item is null and the id below is a fixed 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored.
		View vView = vInflater.inflate(R.layout.my_user_new_items, null);

		TextView vTxtLogout = (TextView) vView.findViewById(R.id.vTxtLogout);
		TextView vTxtRegister = (TextView) vView.findViewById(R.id.vTxtRegister);
		TextView vTxtForgotPassword = (TextView) vView.findViewById(R.id.vTxtForgotPassword);
		TextView vTxtAbout = (TextView) vView.findViewById(R.id.vTxtAbout);
		TextView vTxtRefreshShelf = (TextView) vView.findViewById(R.id.vTxtRefreshShelf);

		TextView vTxtEBookStore = (TextView) vView.findViewById(R.id.vTxteBookStore);
		TextView vTxtEBookClub = (TextView) vView.findViewById(R.id.vTxteBookClub);
		// Only visibility changes; its listener is still attached below and would run if the item
		// were shown again.
		vTxtEBookClub.setVisibility(View.GONE); // Hide EbookClub
		TextView vTxtMyLibrary = (TextView) vView.findViewById(R.id.vTxtMyLibrary);
		TextView vTxtEBookManage = (TextView) vView.findViewById(R.id.vTxteBookManage);

		TextView vTxtCover = (TextView) vView.findViewById(R.id.vTxtCover);
		TextView vTxtSpineCover = (TextView) vView.findViewById(R.id.vTxtSpineCover);
		TextView vTxtDetail = (TextView) vView.findViewById(R.id.vTxtDetatil);

		// Each item closes this menu dialog after acting
		vTxtLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logout runs before the menu is dismissed, in the same click.
				vShelfListView.onLogout();
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Register and forgot-password stay available after login, opening the same
				// dialogs as the anonymous menu.
				vShelfListView.showDialog(vShelfListView.DIALOG_REGISTER);
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtForgotPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vShelfListView.showDialog(vShelfListView.DIALOG_FORGOT_PASSWORD);
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtRefreshShelf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refresh has no dialog of its own; the menu closes right after the shelf is asked
				// to reload.
				vShelfListView.onRefreshShelf();
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtAbout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vShelfListView.showDialog(vShelfListView.DIALOG_ABOUT);
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtEBookStore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Offline, the store is not started and the message is shown instead; the menu is
				// dismissed in either case.
				if (Utils.isOnline(vShelfListView))
					vShelfListView.startActivityForResult(new Intent(vShelfListView, MyStore.class),
							1);
				else
					vShelfListView.onShowMessage("No Internet Connection");
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtEBookClub.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same online check and request code 1, for EBookClub, though this item is hidden
				// above.
				if (Utils.isOnline(vShelfListView))
					vShelfListView.startActivityForResult(new Intent(vShelfListView, EBookClub.class),
							1);
				else
					vShelfListView.onShowMessage("No Internet Connection");
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtMyLibrary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same online check and request code 1, opening MyLibrary.
				if (Utils.isOnline(vShelfListView))
					vShelfListView.startActivityForResult(new Intent(vShelfListView, MyLibrary.class),
							1);
				else
					vShelfListView.onShowMessage("No Internet Connection");
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtCover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delegates to onTypeCover on the activity; the spine and detail items follow the
				// same pattern with their own methods.
				vShelfListView.onTypeCover();
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtSpineCover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vShelfListView.onTypeSpine();
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtDetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vShelfListView.onTypeDetail();
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		vTxtEBookManage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The manage item uses the same online check and request code 1 as the store
				// items, opening EbookDownloadActivity.
				if (Utils.isOnline(vShelfListView))
					vShelfListView.startActivityForResult(new Intent(vShelfListView, EbookDownloadActivity.class),
							1);
				else
					vShelfListView.onShowMessage("No Internet Connection");
				vShelfListView.dismissDialog(vShelfListView.DIALOG_SETTING_USER_NEW);
			}
		});

		// The fully wired view is returned; its listeners keep a reference to vShelfListView.
		return vView;
	}
}
