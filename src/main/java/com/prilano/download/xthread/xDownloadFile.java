/*
 * Downloads one book archive with a progress dialog, and on success starts its extraction.
 * doInBackground takes the book code as vParams[0] and the URL as vParams[1]. It streams the body
 * into <BMO path>/<code>.bmo.download and returns {success, book code, error text}. The dialog
 * first creeps from 0 to 30 on a timer while the connection opens; the real download percentage is
 * then shown shifted up by 30. onPostExecute either shows an error alert or posts a
 * BitmapDisplayer, which starts xUnZipThread for that book code.
 */
package com.prilano.download.xthread;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class xDownloadFile extends AsyncTask<String, String, Object[]> {
	/** Global Variables */
	private String TAG = xDownloadFile.class.getName();
	private AppCompatActivity mainActivity = null;
	private Context mainContext = null;
	private ProgressDialog pDialog;
	private Handler vHandler = new Handler();

	// Show Dialog Progress Bar
	public static final int progress_bar_type = 0;

	private MyApp vMyApp;
	private EbookDownloadActivity vEbookDownload;
	private int vPrograss = 0;
	private Boolean vRunning = true;

	/** Constructor */
	public xDownloadFile(AppCompatActivity mainActivity, Context mainContext) {
		super();
		// The renamed thread is the one constructing the task, not the worker that later runs
		// doInBackground.
		Thread.currentThread().setName("DownloadFile");
		vEbookDownload = (EbookDownloadActivity) mainActivity;
		this.mainActivity = mainActivity;
		this.mainContext = mainContext;
		this.pDialog = new ProgressDialog(this.mainContext);
		this.vMyApp = (MyApp) this.mainActivity.getApplication();
		vPrograss = 0;
		vRunning = true;
	}

	/** Methods */
	/**
	 * Before starting background thread Show Progress Bar Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		pDialog.setMessage("Downloading file. Please wait...");
		pDialog.setIndeterminate(false);
		pDialog.setMax(100);
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setProgressNumberFormat(null);
		pDialog.setProgressPercentFormat(null);
		pDialog.show();
	}

	/**
	 * Downloading file in background thread
	 * */
	@Override
	protected Object[] doInBackground(String... vParams) {
		int count;
		Object[] vResultList = new Object[3];
		try {
			// vParams[1] must be a valid URL; otherwise MalformedURLException goes to the catch
			// block and the result reports failure.
			URL url = new URL(vParams[1]);
			URLConnection connection = url.openConnection();
			connection.setRequestProperty("Range", "bytes=" + 0 + "-");
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestProperty("Range", "bytes=0-");
			connection.setConnectTimeout(2000);

			// While vRunning is true, this ticks the dialog up by one every 500 ms through
			// mHandler, stopping after 30. It fills the wait before the first bytes arrive.
			Runnable updateTimeTask = new Runnable() {
				@Override
				public void run() {
					if (vRunning) {
						if (vPrograss <= 30) {
							pDialog.setProgress(vPrograss++);
							mHandler.postDelayed(this, 500);
						}
					}
				}
			};
			mHandler.postDelayed(updateTimeTask, 500);
			connection.connect();

			// getting file length
			int lengthOfFile = connection.getContentLength();
			Log.d("ANDRO_ASYNC", "Lenght of file: " + lengthOfFile);

			// input stream to read file - with 8k buffer
			InputStream input = new BufferedInputStream(url.openStream());

			// Output stream to write file
			OutputStream output = new FileOutputStream(this.vMyApp.getPathFileBMO() + "/" + vParams[0] + ".bmo.download");

			// Clearing the flag stops the timer at its next tick, so it no longer competes with
			// the real progress below.
			vRunning = false;
			byte data[] = new byte[1024];
			vRunning = false;

			long total = 0;
			int porcentaje = 0;

			while ((count = input.read(data)) != -1) {

				total += count;

				// Escribiendo datos en el archivo

				output.write(data, 0, count);

				// Se aplica la siguiente formula para obtener el porcentaje:
				// total * 100 / fileLenght

				// Y este valor, desplazado en 30, lo pasamos al metodo
				// publishProgress() cuando aumenta
				Log.e("Progress ", "" + total * 100 / lengthOfFile);
				// The true percentage is shifted up by 30 so it starts where the timer stopped.
				// For example, 512 of 2048 bytes gives 25 + 30 = 55. A value is published only
				// when it exceeds the last one, so each step is sent once.
				int vPorcentajeActual = (int) (total * 100 / lengthOfFile) + 30;
				if (0 <= vPorcentajeActual && vPorcentajeActual <= 130 && vPorcentajeActual > porcentaje) {
					publishProgress(String.valueOf(vPorcentajeActual));
					porcentaje = vPorcentajeActual;
				}
			}

			// Cerrando la conexion
			output.flush();
			output.close();
			input.close();
			vResultList[0] = true;
			vResultList[1] = vParams[0];
			vResultList[2] = "";
		} catch (Exception e) {
			Log.w("Your_Tag", "Download Error", e);
			// A failed download removes its partial .bmo.download file, so xUnZipThread never sees
			// a truncated archive under that name.
			if (new File(this.vMyApp.getPathFileBMO() + "/" + vParams[0] + ".bmo.download").exists()) {
				Utils.deleteDirectory(
						new File(this.vMyApp.getPathFileBMO() + "/" + vParams[0] + ".bmo.download"));
			}
			vResultList[0] = false;
			vResultList[1] = "";
			vResultList[2] = e.toString();
		}
		return vResultList;
	}

	public void updatePublishProgress(int vPrograss) {
		this.publishProgress(String.valueOf(vPrograss));
	}

	/**
	 * Updating progress bar
	 * */
	@Override
	protected void onProgressUpdate(String... vProgress) {
		// Set progress percentage
		pDialog.setProgress(Integer.parseInt(vProgress[0]));
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * */
	@Override
	protected void onPostExecute(Object[] vResultList) {
		// dismiss the dialog after the download
		pDialog.dismiss();
		// vResultList[0] is always set to a Boolean by doInBackground, so the cast holds on both
		// paths.
		if (!(Boolean) vResultList[0]) {
			AlertDialog vDialog = new AlertDialog.Builder(this.mainActivity).create();
			vDialog.setTitle("Please try again later");
			vDialog.setMessage("Download Error.");
			vDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			vDialog.show();
		} else {
			// vResultList[2] is the empty message on success. Posting to vHandler runs the
			// runnable on the thread that built this task, which is where xUnZipThread shows its
			// dialog.
			BitmapDisplayer bmd = new BitmapDisplayer((String) (vResultList[1]), (String) (vResultList[2]));
			vHandler.post(bmd);
		}
	}

	final Handler mHandler = new Handler();

	/**
	 * Runs only while setRunning(true) holds. Each pass sleeps 30 ms and moves the shared
	 * vPrograss counter one step onto the given dialog.
	 */
	public class MyRunnable implements Runnable {
		private ProgressDialog vPDialog;
		private Boolean isRunning = false;
		private int vProgress;

		public MyRunnable(ProgressDialog vPDialog) {
			this.vPDialog = vPDialog;
			this.vProgress = 0;
		}

		public void setRunning(Boolean vIsRunning) {
			isRunning = vIsRunning;
		}

		@Override
		public void run() {
			try {
				while (isRunning && vProgress <= 30) {
					Thread.sleep(30 /* milliseconds */);
					vPrograss = vPrograss + 1;
					vPDialog.setProgress(vPrograss);
				}
			} catch (Exception ex) {
				Log.e(TAG, ex.toString());
			}
		}
	}

	class BitmapDisplayer implements Runnable {
		String vBookCode;
		String vMessage;

		public BitmapDisplayer(String vBookCode, String vMessage) {
			this.vBookCode = vBookCode;
			this.vMessage = vMessage;
		}

		public void run() {
			try {
				xUnZipThread vXUnZipThread = new xUnZipThread(vEbookDownload, this.vBookCode);
				vXUnZipThread.start();
			} catch (Exception ex) {

				Log.e(TAG, ex.toString());
			}
		}
	}

	/**
	 * Building one publishes a fixed progress of 40 right away, while running it only writes a log
	 * line.
	 */
	class HandlerError implements Runnable {
		String vMessage;

		public HandlerError(String vMessage) {
			this.vMessage = vMessage;
			publishProgress(String.valueOf(40));
		}

		public void run() {
			Log.e(TAG, "----->");
		}
	}
}
