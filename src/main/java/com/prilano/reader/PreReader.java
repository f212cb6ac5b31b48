package com.prilano.reader;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;
import com.prilano.handler.HandlerParserPagesXML2;
import com.prilano.thread.PreReaderThread;
import com.prilano.utils.Utils;
import com.quaranix.v3.patch1.visut.databinding.PreReaderBinding;

// Downloads the book of extra "book_code" (PreReaderThread -> UnZipThread2 -> HandlerParserPagesXML2), then opens the reader
public class PreReader extends AppCompatActivity {

	/**
	 * Created with the page and bound to it.
	 */
	public HandlerParserPagesXML2 vHandlerParserPagesXML2 = new HandlerParserPagesXML2(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreReaderBinding binding = PreReaderBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		MyApp vMyApp = (MyApp) getApplication();
		String vBookCode = getIntent().getExtras().getString("book_code");
		// The book code, the user (first entry of getUserAndDDcode()) and this device's id go as
		// query parameters.
		String vUrl = vMyApp.URL_ATTACH_FILE + "?pBook=" + vBookCode + "&pUser=" + vMyApp.getUserAndDDcode().get(0) + "&pDevice=" + Utils.getUUID(this);
		new PreReaderThread(this, vBookCode, vUrl, binding.progressBar2).start();
	}

	/**
	 * Shows a message for Toast.LENGTH_LONG.
	 */
	public void onShowMessage(String pMessage) {
		Toast.makeText(this, pMessage, Toast.LENGTH_LONG).show();
	}
}
