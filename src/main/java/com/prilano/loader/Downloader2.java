/*
 * Downloads one book file per id into the app's BMO folder on a single worker thread and shows
 * percent progress on a ProgressBar. startDownload keeps the reader and its MyApp, then queues a
 * job unless vArrayListFuture already holds an entry with the same id, compared without case. Each
 * job is a PhotosLoader run by the one-thread executor, so jobs run one at a time in submission
 * order. Workers never touch views directly: they post BitmapDisplayer runnables through mHandler,
 * which update the bar and drop the job's list entry when it ends. onCancelTask sets a job's stop
 * flag and removes its entry.
 */
package com.prilano.loader;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.prilano.globalvars.MyApp;
import com.prilano.items.DownloadItem;
import com.prilano.reader.PreReader;
import com.prilano.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Downloader2 {
	private String TAG = Downloader2.class.getName();
	/**
	 * Created on the constructing thread's looper, so every posted BitmapDisplayer runs on that
	 * thread and can touch views.
	 */
	final Handler mHandler = new Handler();
	public ExecutorService executorService;
	/**
	 * One entry per queued book id; read both to refuse duplicate queues and to find the loader to
	 * stop.
	 */
	public ArrayList<DownloadItem> vArrayListFuture = new ArrayList<DownloadItem>();
	private PreReader vPreReader;
	private MyApp vMyApp;

	public Downloader2() {
		try {
			// One thread, so a second book waits until the first job's run returns.
			executorService = Executors.newFixedThreadPool(1);
		} catch (Exception e) {
		}

	}

	public void startDownload(PreReader view, String vBookId, String vUrl, List<String> vUser, ProgressBar vProgressBar) {
		vPreReader = view;
		// Shared with the worker threads, which build the output path from it; each call
		// overwrites it.
		vMyApp = (MyApp) vPreReader.getApplication();
		queuePhoto(vBookId, vUrl, vUser, vProgressBar);
		vProgressBar.setVisibility(View.VISIBLE);
	}

	private void queuePhoto(String vBookId, String vUrl, List<String> vUser, ProgressBar vProgressBar) {
		try {
			boolean flag = false;
			for (int i = 0; i < vArrayListFuture.size(); i++) {
				if (vArrayListFuture.get(i).vBookCode.equalsIgnoreCase(vBookId)) {
					flag = true;
				}
			}
			if (!flag) {
				// Reset before the job starts so the bar does not show a value left from earlier.
				vProgressBar.setProgress(0);
				PhotoToLoad p = new PhotoToLoad(vBookId, vUrl, vUser, vProgressBar);
				PhotosLoader photosLoader = new PhotosLoader(p);
				// The loader is stored beside its Future so onCancelTask can cast vObject back and
				// set its stop flag.
				vArrayListFuture.add(new DownloadItem(vBookId, executorService.submit(photosLoader), photosLoader));
			}
		} catch (Exception e) {
		}
	}

	public void onCancelTask(String vBookCode) {
		try {
			for (int i = 0; i < vArrayListFuture.size(); i++) {
				// Setting the flag makes the copy loop end after its current read; the worker then
				// hides the bar and deletes the partial file.
				if (vArrayListFuture.get(i).vBookCode.equalsIgnoreCase(vBookCode)) {
					((PhotosLoader) vArrayListFuture.get(i).vObject).stop(true);

					vArrayListFuture.remove(i);

				}

			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}

	}

	private class PhotoToLoad {
		public String vUrl;
		public String vBookId;
		public ProgressBar vProgressBar;
		List<String> vUser;

		public PhotoToLoad(String vBookId, String vUrl, List<String> vUser, ProgressBar vProgressBar2) {
			this.vBookId = vBookId;
			this.vUrl = vUrl;
			this.vUser = vUser;
			this.vProgressBar = vProgressBar2;
		}

	}

	class PhotosLoader implements Runnable {

		PhotoToLoad photoToLoad;
		/**
		 * volatile so the worker thread sees a stop set from another thread.
		 */
		volatile Boolean vStop = false;

		PhotosLoader(PhotoToLoad photoToLoad) {
			this.photoToLoad = photoToLoad;
		}

		public void stop(Boolean istop) {
			vStop = istop;
		}

		@Override
		public void run() {
			int lastFileSize = 0;
			try {
				String vUrl = photoToLoad.vUrl;
				URL url = new URL(vUrl);
				URLConnection connection = url.openConnection();
				connection.setRequestProperty("Range", "bytes=" + 0 + "-");

				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestProperty("Range", "bytes=" + 0 + "-");
				connection.setConnectTimeout(2000);

				connection.connect();
				// Returns -1 when the server sends no length.
				int lengthOfFile = connection.getContentLength();
				Log.d("ANDRO_ASYNC", "Lenght of file: " + lengthOfFile);

				if (lengthOfFile == -1) {
					connection.connect();
				}
				// The bytes come from url.openStream(), which opens its own connection, not from
				// the one configured above.
				InputStream input = new BufferedInputStream(url.openStream());
				// Written as <bookId>.bmo.download under the app's BMO path.
				OutputStream output = new FileOutputStream(vMyApp.getPathFileBMO() + "/" + photoToLoad.vBookId + ".bmo" + ".download");

				byte data[] = new byte[1024];

				long total = 0;

				int count;
				// The stop flag is checked once per read of up to 1024 bytes.
				while ((count = input.read(data)) != -1 && !vStop) {
					total += count;
					output.write(data, 0, count);
					Log.e("Progress ", (total * 100) / lengthOfFile + "");

					// Example: 51200 of 102400 bytes gives 50. With a length of -1 the value is
					// negative, so the check below posts nothing.
					int currentFileSize = (int) (total * 100 / lengthOfFile);

					// Posts only when the whole percent rises, so there is at most one post per
					// percent step.
					if ((currentFileSize >= 0) && (currentFileSize <= 100) && currentFileSize > lastFileSize) {
						BitmapDisplayer bd = new BitmapDisplayer(true, currentFileSize, photoToLoad);
						mHandler.post(bd);
						lastFileSize = currentFileSize;
					}

				}
				output.flush();

				output.close();
				input.close();

				// Of unknown size, the download is done at its end
				if (!vStop && lengthOfFile <= 0) {
					mHandler.post(new BitmapDisplayer(true, 100, photoToLoad));
				}

				if (vStop) {
					BitmapDisplayer bd = new BitmapDisplayer(false, -1, photoToLoad);
					mHandler.post(bd);
					if (new File(vMyApp.getPathFileBMO() + "/" + photoToLoad.vBookId + ".bmo" + ".download").exists() == false) {
						return;
					}
					Utils.deleteDirectory(new File(vMyApp.getPathFileBMO() + "/" + photoToLoad.vBookId + ".bmo" + ".download"));

				}
				// On a finished download the .download file is left in place.
				return;

			} catch (Exception e) {

			}
			// Download failed: hide the progress and remove the partial file
			BitmapDisplayer bd = new BitmapDisplayer(false, -1, photoToLoad);
			mHandler.post(bd);
			if (new File(vMyApp.getPathFileBMO() + "/" + photoToLoad.vBookId + ".bmo" + ".download").exists()) {
				Utils.deleteDirectory(new File(vMyApp.getPathFileBMO() + "/" + photoToLoad.vBookId + ".bmo" + ".download"));
			}
		}
	}

	/**
	 * Runs on mHandler's thread: vStatus true carries a percent to show, false means stopped or
	 * failed.
	 */
	class BitmapDisplayer implements Runnable {

		Boolean vStatus;
		int vValue;
		PhotoToLoad vPhotoToLoad;

		public BitmapDisplayer(Boolean vStatus, int vValue, PhotoToLoad vPhotoToLoad) {
			this.vStatus = vStatus;
			this.vValue = vValue;
			this.vPhotoToLoad = vPhotoToLoad;
		}

		public void run() {
			try {
				if (vStatus) {
					// 99 or more counts as done: the bar is hidden and the entry removed, so the
					// same id can be queued again.
					if (vValue >= 99) {
						vPhotoToLoad.vProgressBar.setVisibility(View.GONE);
						for (int i = 0; i < vArrayListFuture.size(); i++) {
							if (vArrayListFuture.get(i).vBookCode.equalsIgnoreCase(vPhotoToLoad.vBookId)) {
								vArrayListFuture.remove(i);
							}
						}
					} else {
						vPhotoToLoad.vProgressBar.setVisibility(View.VISIBLE);

						vPhotoToLoad.vProgressBar.setProgress(vValue);

					}

				} else {
					// Stop or failure: hide the bar and forget the entry so the book can be
					// requested again.
					vPhotoToLoad.vProgressBar.setVisibility(View.GONE);
					for (int i = 0; i < vArrayListFuture.size(); i++) {
						if (vArrayListFuture.get(i).vBookCode.equalsIgnoreCase(vPhotoToLoad.vBookId)) {
							vArrayListFuture.remove(i);
						}
					}

				}
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		}
	}
}
