package com.prilano.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.zoompage2.MainActivity;
import com.prilano.globalvars.MyApp;
import com.quaranix.v3.patch1.visut.databinding.PageslideThumbItemsPortraitBinding;

// The reader's strip of page thumbnails
public class ReaderGalleryThumbAdapter extends BaseAdapter {

	private MainActivity vMainActivity;
	private MyApp vMyApp;
	private String vBookCode;

	public ReaderGalleryThumbAdapter(MainActivity mainActivity, String bookCode) {
		vMainActivity = mainActivity;
		vMyApp = (MyApp) mainActivity.getApplication();
		vBookCode = bookCode;
	}

	@Override
	public int getCount() {
		// The count follows MyApp.pageList, so the list must hold the book's pages before the
		// strip is shown.
		return vMyApp.pageList.size();
	}

	@Override
	public Object getItem(int position) {
		return vMyApp.pageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is bound again rather than inflated anew.
		PageslideThumbItemsPortraitBinding binding = convertView == null
				? PageslideThumbItemsPortraitBinding.inflate(vMainActivity.getLayoutInflater(), parent, false)
				: PageslideThumbItemsPortraitBinding.bind(convertView);
		// Shown page numbers start at 1: position 0 reads "1".
		binding.txtPageId.setText(String.valueOf(position + 1));
		// Each thumbnail comes from its page's urlFmini, under this book's code.
		vMyApp.thumbLoader.DisplayImage(vBookCode, vMyApp.pageList.get(position).urlFmini, binding.images1, binding.progressbarPredownloadCover);
		return binding.getRoot();
	}
}
