package com.prilano.store;

import android.os.Bundle;

import com.prilano.handler.HandlerMyLibrary;
import com.prilano.thread.MyLibraryThread;
import com.prilano.utils.Utils;
import com.quaranix.v3.patch1.visut.R;

// My library: as the store, with the library's page
public class MyLibrary extends MyStore {

	public HandlerMyLibrary cHandlerMyLibrary = new HandlerMyLibrary(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate; it is sent back to the shelf as extra "activity".
		vActivity = "mylibrary";
		super.onCreate(savedInstanceState);
		binding.titleAppbar.setText(R.string._name_mylibrary);
	}

	/**
	 * Replaces the store's load and is called from MyStore.onCreate.
	 */
	@Override
	protected void onLoad() {
		new MyLibraryThread(this, Utils.getUid()).start();
	}
}
