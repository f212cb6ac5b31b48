/*
 * Loads the page index of one book on a worker thread and fills the shared MyApp state from it.
 * The constructor opens the loading dialog. run() then clears the old page list, fetches pages.xml
 * through myService only when the book folder lacks it, and parses the file with SAX into
 * PagesParserXMLData. From that data it rebuilds the notes and links lists and adds one PageInfo
 * per page, each holding two download URLs. The result goes back as a Bundle (status, book_code,
 * message) to the activity's vHandlerParserPagesXML. On success the message is sent through a
 * Handler bound to the constructing thread; on failure it is sent straight from the worker.
 */
package com.prilano.download.xthread;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.zoompage2.page.PageInfo;
import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.handler.PagesParserXMLHandler;
import com.prilano.items.PagesParserXMLData;
import com.prilano.services.myService;
import com.prilano.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class IndexXMLThread extends Thread {
	/** Member Variables */
	private EbookDownloadActivity vEbookDownload;
	private MyApp vMyApp;
	private Context vContext;
	private myService vMyService;
	private Bundle vBundle;
	private String vBookCode;
	private File pathFilePage;
	private String vPath;
	private PagesParserXMLData vDataXML;

	/** Global Variables */
	private String TAG = IndexXMLThread.class.getName();
	private Object[] _strResult = null;

	/**
	 * Created together with the thread object, so it binds to the Looper of the thread that calls
	 * the constructor. The success report posted through it runs there rather than on this worker.
	 */
	private Handler handler = new Handler();

	/** Constructor */
	public IndexXMLThread(EbookDownloadActivity vEbookDownload, String vBookCode) {
		this.vEbookDownload = vEbookDownload;
		this.vContext = this.vEbookDownload.getApplicationContext();
		this.vMyApp = (MyApp) this.vContext.getApplicationContext();
		this.vBookCode = vBookCode;
		this.vMyService = new myService(this.vContext);
		this.vBundle = new Bundle();
		this.vPath = this.vMyApp.getPathFileBMO() + "/" + this.vBookCode;
		this.pathFilePage = new File(this.vPath + "/pages.xml");
		// The dialog is shown at construction time, so this object has to be built on the
		// activity's UI thread.
		this.vEbookDownload.showDialog(this.vEbookDownload.DIALOG_LOADING);
	}

	/** Methods */
	@Override
	public void run() {
		super.run();

		try {
			// These are cleared before anything can fail, so a failed load leaves them empty
			// instead of holding the previous book.
			this.vMyApp.pageList.clear();
			this.vMyApp.book = null;

			// Get index file with server
			if (!this.pathFilePage.exists()) {
				// The server is asked for the structure only when no cached pages.xml exists. If
				// the file is still missing afterwards, the FileInputStream below throws and the
				// catch block reports the failure.
				this._strResult = this.vMyService.onGetBookStructure(this.vMyApp.getUserAndDDcode().get(0),
						this.vBookCode, this.vPath, "pages.xml");
			}

			// Read pages.xml File and save data to beans
			SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
			SAXParser mySAXParser = mySAXParserFactory.newSAXParser();
			XMLReader myXMLReader = mySAXParser.getXMLReader();
			PagesParserXMLHandler myXMLHandler = new PagesParserXMLHandler();
			myXMLReader.setContentHandler(myXMLHandler);

			// try-with-resources closes the file even when parse throws, and the exception still
			// reaches the outer catch.
			try (FileInputStream vInput = new FileInputStream(this.pathFilePage)) {
				InputSource myInputSource = new InputSource(vInput);
				myXMLReader.parse(myInputSource);
			}

			this.vDataXML = myXMLHandler.getPagesXMLData();

			this.vMyApp.links.clear();
			this.vMyApp.notes.clear();

			// This builds pageCount + 1 empty lists, one more than there are pages, so indexes 0
			// through pageCount all exist. With 10 pages that gives 11 lists each for notes and
			// links.
			for (int i = 0; i <= this.vDataXML.getPageCount(); i++) {
				this.vMyApp.notes.add(new ArrayList());
				this.vMyApp.links.add(new ArrayList());
			}

			List<String> vUserAndDDcode = this.vMyApp.getUserAndDDcode();
			// Create Book
			for (int i = 0; i < this.vDataXML.getPageCount(); i++) {
				// Page numbers start at 1. For book B1 whose first getFdata entry is p1, the first
				// URL becomes URL_DOWNLOAD_BOOK?pBook=B1&pBookPage=p1&pUser=<encoded first user
				// entry>&pDevice=<UUID>. The second URL is built the same way from the getFmini
				// entry at the same index.
				this.vMyApp.pageList.add(new PageInfo(this.vBookCode, i + 1, this.vMyApp.URL_DOWNLOAD_BOOK + "?pBook="
						+ this.vBookCode + "&pBookPage=" + this.vDataXML.getFdata().get(i) + "&pUser="
						+ Uri.encode(vUserAndDDcode.get(0)) + "&pDevice=" + Utils.getUUID(this.vContext),

						this.vMyApp.URL_DOWNLOAD_BOOK + "?pBook=" + this.vBookCode + "&pBookPage="
								+ this.vDataXML.getFmini().get(i) + "&pUser=" + Uri.encode(vUserAndDDcode.get(0)) + "&pDevice="
								+ Utils.getUUID(this.vContext)));

				Log.e(TAG, "");
			}

			// Message Results Thread Finish.
			handler.post(new Runnable() {

				@Override
				public void run() {

					vBundle.putBoolean("status", true);
					vBundle.putString("book_code", vBookCode);
					vBundle.putString("message", "");

					Message message = vEbookDownload.vHandlerParserPagesXML.obtainMessage();

					message.setData(vBundle);
					vEbookDownload.vHandlerParserPagesXML.sendMessage(message);
				}
			});

		} catch (Exception ex) {
			// Sending a Message is thread-safe, so this failure report goes out directly from the
			// worker. This bundle has no book_code.
			this.vBundle.putBoolean("status", false);
			this.vBundle.putString("message", ex.toString());
			Message message = this.vEbookDownload.vHandlerParserPagesXML.obtainMessage();
			message.setData(this.vBundle);
			this.vEbookDownload.vHandlerParserPagesXML.sendMessage(message);
		}
	}
}
