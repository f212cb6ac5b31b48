/*
 * Unpacks a downloaded book archive on a worker thread. It reads <BMO path>/<id>.bmo.download as a
 * ZIP and writes each entry under the folder <BMO path>/<id>, creating directories as needed.
 * Entries whose paths resolve outside that folder are refused. After every entry is written, the
 * archive is deleted and a Bundle (status, book_code, message) is sent to the activity's
 * vHandlerParserPagesXML3. Any failure ends extraction and sends status false with the exception
 * text.
 */
package com.prilano.download.xthread;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.items.PagesParserXMLData;
import com.prilano.services.myService;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class xUnZipThread extends Thread {
	/** Member Variables */
	private EbookDownloadActivity vEbookDownload;
	private MyApp vMyApp;
	private Context vContext;
	private myService vMyService;
	private Bundle vBundle;
	private String vBookId;
	private File pathFilePage;
	private String vPath;
	private PagesParserXMLData vDataXML;
	private Handler handler = new Handler();

	/** Global Variables */
	private String TAG = xUnZipThread.class.getName();
	private Object[] _strResult = null;

	/** Constructor */
	public xUnZipThread(EbookDownloadActivity vEbookDownload, String vBookId) {
		this.vEbookDownload = vEbookDownload;
		this.vMyApp = (MyApp) this.vEbookDownload.getApplication();
		this.vBookId = vBookId;
		this.vContext = this.vEbookDownload.getApplicationContext();
		this.vBundle = new Bundle();
		this.vMyService = new myService(this.vContext);
		this.vPath = this.vMyApp.getPathFileBMO() + "/" + this.vBookId;
		this.pathFilePage = new File(this.vPath + "/pages.xml");
		// The loading dialog opens at construction, so the object has to be built on the UI
		// thread, as BitmapDisplayer in xDownloadFile does.
		this.vEbookDownload.showDialog(this.vEbookDownload.DIALOG_LOADING);
	}

	/** Methods */
	@Override
	public void run() {
		super.run();

		try {
			this.vMyApp.getPathFileBMO();
			ZipInputStream zipin = new ZipInputStream(new FileInputStream(this.vMyApp.getPathFileBMO() + "/"
					+ this.vBookId + ".bmo.download"));
			int size;
			byte[] buffer = new byte[2048];

			BufferedOutputStream bufferOut = null;
			OutputStream out = null;
			ZipEntry entry;
			File mypath = new File(this.vMyApp.getPathFileBMO() + "/" + this.vBookId);

			if (!mypath.exists()) {
				mypath.mkdirs();
			}

			while ((entry = zipin.getNextEntry()) != null) {
				Log.e(TAG, "Unzipping: " + entry.getName());
				try {
					// Refuse entries that would be written outside the book folder
					File vEntryFile = new File(mypath + "/" + entry.getName());
					// The separator is appended so that a sibling folder sharing the prefix, such
					// as <id>2, does not pass. An entry named ../x resolves outside the folder and
					// is rejected.
					if (!vEntryFile.getCanonicalPath().startsWith(mypath.getCanonicalPath() + File.separator)) {
						throw new SecurityException("Zip entry outside target folder: " + entry.getName());
					}
					if (entry.isDirectory()) {
						vEntryFile.mkdirs();
						continue;
					}
					// Parent folders are created for each file because an archive may list a file
					// without a separate entry for its directory.
					vEntryFile.getParentFile().mkdirs();
					out = new FileOutputStream(mypath + "/" + entry.getName());
					bufferOut = new BufferedOutputStream(out, 2048);

					// ZipInputStream returns -1 at the end of the current entry, not the whole
					// archive, so this loop copies exactly one file.
					while ((size = zipin.read(buffer, 0, buffer.length)) != -1) {
						bufferOut.write(buffer, 0, size);
					}
					bufferOut.flush();
					bufferOut.close();
				} catch (Exception ex) {
					Logger.appendLog(this.vEbookDownload, ex.toString());
					// The error is logged to the app log and then rethrown, so the outer catch
					// still reports failure. Files already extracted stay in place and the archive
					// is kept.
					throw ex;
				}
			}
			zipin.close();

			// The archive is deleted only after the loop finishes, so any failed extraction leaves
			// it on disk.
			if (new File(vMyApp.getPathFileBMO() + "/" + this.vBookId + ".bmo.download").exists()) {
				Utils.deleteDirectory(
						new File(vMyApp.getPathFileBMO() + "/" + this.vBookId + ".bmo.download"));
			}

			this.vBundle.putBoolean("status", true);
			this.vBundle.putString("book_code", this.vBookId);
			this.vBundle.putString("message", "");

			/** Message Results Thread Finish. */
			Message message = this.vEbookDownload.vHandlerParserPagesXML3.obtainMessage();
			message.setData(this.vBundle);
			this.vEbookDownload.vHandlerParserPagesXML3.sendMessage(message);

		} catch (Exception ex) {
			this.vBundle.putBoolean("status", false);
			this.vBundle.putString("message", ex.toString());
			Message message = this.vEbookDownload.vHandlerParserPagesXML3.obtainMessage();
			message.setData(this.vBundle);
			this.vEbookDownload.vHandlerParserPagesXML3.sendMessage(message);
		}
	}
}
