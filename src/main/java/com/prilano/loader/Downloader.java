package com.prilano.loader;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.prilano.globalvars.MyApp;
import com.prilano.items.DownloadItem;
import com.prilano.shelf.ShelfListView;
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
import java.util.concurrent.Future;

public class Downloader {	
	private String TAG = Downloader.class.getName();
	private MyApp vMyApp;
	private ShelfListView vMyShelf;
	final Handler mHandler = new Handler();

	public ExecutorService executorService;
	public ArrayList<DownloadItem> vArrayListFuture = new ArrayList<DownloadItem>();

	public Downloader() {
		try {
			executorService = Executors.newFixedThreadPool(1);
		} catch (Exception exp) {

		}
	}

	public void startDownload(ShelfListView pShelfListView, String pBookCode, String pUrl, List<String> pUser, ProgressBar pProgressBar) {
		vMyShelf = pShelfListView;
		vMyApp = (MyApp)pShelfListView.getApplication();
		queuePhoto(pBookCode, pUrl, pUser, pProgressBar);
		pProgressBar.setVisibility(View.VISIBLE);
	}

	private void queuePhoto(String pBookCode, String pUrl, List<String> pUser, ProgressBar pProgressBar) {
		int chk = 0;
		try {
			for(int loop = 0; loop < vArrayListFuture.size(); loop++) {
				if (vArrayListFuture.get(loop).vBookCode.equalsIgnoreCase(pBookCode)) {
					chk = 1; 
				}	
			}
			
			if (chk == 0) {
				pProgressBar.setProgress(0);
				PhotoToLoad p = new PhotoToLoad(pBookCode, pUrl, pUser, pProgressBar);	
				PhotosLoader pPhotosLoader = new PhotosLoader(p);
				Future future  = executorService.submit(pPhotosLoader);
				
				vArrayListFuture.add(new  DownloadItem(pBookCode, future, pPhotosLoader));
			}
		} catch (Exception exp) {
			;
		}
	}

	public void onCancelTask(String pBookCode) {
		try {			
			for(int loop = 0; loop < vArrayListFuture.size(); loop++) {
				if (vArrayListFuture.get(loop).vBookCode.equalsIgnoreCase(pBookCode)) {
					((PhotosLoader) vArrayListFuture.get(loop).vObject).stop(true); 					
					vArrayListFuture.remove(loop);
				}
			}
		} catch (Exception exp) {
			Log.e(TAG, exp.toString());
		}
	} 

	private class PhotoToLoad {
		public String vBookId;
		public String vUrl;
		public ProgressBar vProgressBar;
		List<String> vUser;
		
		public PhotoToLoad(String pBookId, String pUrl, List<String> pUser ,ProgressBar pProgressBar) { 
			vBookId = pBookId;
			vUrl = pUrl;
			vUser = pUser;
			vProgressBar = pProgressBar;
		}
	}

	// this class is used in executer service.
	class PhotosLoader implements Runnable {
		PhotoToLoad photoToLoad;
		volatile Boolean vStop = false;

		PhotosLoader(PhotoToLoad photoToLoad) {
			this.photoToLoad = photoToLoad;
		}

		public void stop(Boolean pStop) {
			vStop = pStop;
		}

		@Override
		public void run() {
			try {
				URL url = new URL(photoToLoad.vUrl);
				URLConnection connection = url.openConnection();
				connection.setRequestProperty("Range", "bytes=0-");
				connection.setDoInput(true);
				connection.setDoOutput(true);

				connection
				.setRequestProperty("Range", "bytes=0-");

				connection.setConnectTimeout(2000);
				connection.connect();
				int lengthOfFile = connection.getContentLength();

				Log.d("ANDRO_ASYNC", "Lenght of file: " + lengthOfFile);

				if (lengthOfFile == -1) {
					connection.connect();
				}

				InputStream is = url.openStream();
				InputStream input = new BufferedInputStream(is);
				String pPathTarget = vMyApp.getPathFileBMO()
						+ "/" + photoToLoad.vBookId + ".bmo.download";
				OutputStream output = new FileOutputStream(pPathTarget);
				byte data[] = new byte[1024];
				Long total = (long) 0;
				int bytesRead = 0;

				int percentPrevious = 0;

				while((bytesRead = input.read(data)) != -1) {
					if (vStop) break;
					total += bytesRead;
					output.write(data, 0, bytesRead);

					Long percent = (total * 100) / lengthOfFile;

					Log.e("Progress ", percent + "");

					int percentNotify = percent.intValue();

					if (percentNotify >= 0 && percentNotify <= 100) {
						if (percentNotify > percentPrevious) {
							BitmapDisplayer bd = new BitmapDisplayer(true, percentNotify, photoToLoad);
							mHandler.post(bd);
							percentPrevious = percentNotify;
						}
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

					String pathFile = vMyApp.getPathFileBMO() + "/" + photoToLoad.vBookId + ".bmo.download";
					File fCheck = new File(pathFile);

					if (fCheck.exists()) {
						String pathFolderDelete = vMyApp.getPathFileBMO() + "/" + photoToLoad.vBookId + ".bmo.download";
						File fDelete = new File(pathFolderDelete);
						Utils.deleteDirectory(fDelete);
					}
				}
			} catch(Exception ex) {
				BitmapDisplayer bd = new BitmapDisplayer(false, -1, photoToLoad);
				mHandler.post(bd);

				String pathFile = vMyApp.getPathFileBMO() + "/" + photoToLoad.vBookId + ".bmo.download";
				File fCheck = new File(pathFile);

				if (fCheck.exists()) {
					String pathFolderDelete = vMyApp.getPathFileBMO() + "/" + photoToLoad.vBookId + ".bmo.download";
					File fDelete = new File(pathFolderDelete);
					Utils.deleteDirectory(fDelete);
				}
			}
		}
	}

	// Used to display ProgressBar in the UI thread

	class BitmapDisplayer implements Runnable {				

		Boolean vStatus = false;
		PhotoToLoad vPhotoToLoad;
		int vValue = 0;

		public BitmapDisplayer(Boolean pStatus, int pValue, PhotoToLoad pPhotoToLoad) {
			vStatus = pStatus;
			vValue = pValue;
			vPhotoToLoad = pPhotoToLoad;
		}

		@Override
		public void run() {
			try {
				if(vStatus) {
					if (vValue >= 99) {	
						for(int loopR = 0; loopR < vArrayListFuture.size(); loopR++) {
							if (vArrayListFuture.get(loopR).vBookCode.equalsIgnoreCase(vPhotoToLoad.vBookId)) {
								vArrayListFuture.remove(loopR);
							}
						}

						vMyShelf.onNotifyDataSetChanged();
					} else {
						vPhotoToLoad.vProgressBar.setVisibility(View.VISIBLE);
						vPhotoToLoad.vProgressBar.setProgress(vValue);
					}
				} else {
					vPhotoToLoad.vProgressBar.setVisibility(View.GONE);
					
					for(int loopR = 0; loopR < vArrayListFuture.size(); loopR++) {
						if (vArrayListFuture.get(loopR).vBookCode.equalsIgnoreCase(vPhotoToLoad.vBookId)) {
							vArrayListFuture.remove(loopR);
						}
					}

					vMyShelf.onNotifyDataSetChanged();
				}
			} catch (Exception ex) {
				Log.e(TAG , ex.toString());
			}
		}
	}
}
