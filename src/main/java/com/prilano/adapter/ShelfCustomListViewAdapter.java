/*
 * Feeds a ListView of books from a database cursor in one of three row layouts, chosen by the
 * display type given to the constructor: three front covers per row, ten spine images per row, or
 * one detailed book per row. getCount turns the cursor's row count into a number of list rows,
 * padding the two grid layouts to a minimum row count. It also stores the book count that the
 * getView helpers later compare slot indexes against. getView sends each row to one helper per
 * layout, and each helper reuses a convert view only when its id matches that layout's marker (0,
 * 1 or 2), otherwise inflating a fresh row and caching its children in a holder kept in the view's
 * tag. Every filled slot gets a click handler that opens a downloaded book or starts its download.
 * It also gets a cover requested through the app's shelf loader and a download bar that is shown
 * only while the app's downloader lists that book's code.
 */
package com.prilano.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.globalvars.MyApp;
import com.prilano.loader.DownloadFileShelf;
import com.prilano.shelf.ShelfListView;
import com.prilano.thread.ParserPagesXMLThread;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>
 * Class adapter untuk menampilkan buku diperpustakaan dalam listview <br>
 * </p>
 * 
 */
public class ShelfCustomListViewAdapter extends BaseAdapter {
	/**
	 * TAG <code>String</code> untuk pengecekkan debugging
	 * */
	private String TAG = ShelfListView.class.getName();

	/**
	 * Activity <code>ShelfListView</code>
	 * */
	private ShelfListView shelfListView;

	/**
	 * Object dari <code>MyApp</code>
	 * */
	private MyApp vMyApp = null;

	/**
	 * <code>LayoutInflater</code>
	 * */
	private LayoutInflater inflater = null;

	/**
	 * Object dari <code>Cursor</code> yang nantinya digunakan sebagai penampung
	 * dari data-data buku
	 * */
	private Cursor vCursor;

	/**
	 * Ukuran layar HP
	 * */
	private Point pointWH;

	/**
	 * Tipe dari tampilan shelf
	 * <ul>
	 * <li>shelf_type = 0, sebagai tipe klasik</li>
	 * <li>shelf_type = 1, sebagai tipe rak buku</li>
	 * <li>shelf_type = 2, sebagai tipe detail</li>
	 * <li>tipe lain, memakai tampilan klasik</li>
	 * </ul>
	 */
	private int typeShelfDisplay = 0;

	/**
	 * Jumlah buku yang akan di tampilkan di shelf
	 */
	private int numCountBook = 0;

	/**
	 * Jumlah baris yang akan ditampilkan di shelf
	 */
	private int numRow = 0;

	/**
	 * Konstruktor dari class ini
	 * 
	 * @param pAdapterView
	 *            adalah <code>ShelfListView</code>
	 * @param pCursor
	 *            adalah <code>Cursor</code> dari data-data buku
	 * @param pViewSize
	 *            adalah tipe tampilan shelf
	 * 
	 */
	public ShelfCustomListViewAdapter(ShelfListView pAdapterView,
			Cursor pCursor, int pViewSize) {
		// Keeps the activity and the cursor. The activity also serves as the context for
		// inflating, logging, connectivity checks, device id lookup and dialogs. Every getView
		// call moves the cursor's position.
		shelfListView = pAdapterView;
		// The cast throws ClassCastException if the activity's application object is not a MyApp.
		// The app object supplies the book file path, both server URLs, the user code, the image
		// loader and the downloader list used by the helpers below.
		vMyApp = (MyApp) shelfListView.getApplication();
		vCursor = pCursor;
		// getCount and getView both treat values other than 1 and 2 as the three-cover layout, so
		// the row count and the row drawing always agree on books per row.
		typeShelfDisplay = pViewSize;

		/**
		 * Mendapatkan panjang dan lebar screen HP yang digunakan oleh user
		 * */
		pointWH = Utils.getWHScreen(shelfListView);

		/**
		 * Inisialisasi <code>LayoutInflater</code>
		 * */
		inflater = (LayoutInflater) shelfListView
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Method untuk mendapatkan jumlah baris yang akan ditampilkan di shelf
	 * 
	 * @return <code>int</code> adalah jumlah baris yang akan di tampilkan di
	 *         shelf
	 * 
	 */
	@Override
	public int getCount() {
		// numCountBook is assigned only here, and all three getView helpers use it to decide which
		// slots hold a book, so getCount must have run on the current cursor before rows are
		// bound.
		try {
			// The count is read from the cursor on every call, so the row count follows the
			// cursor's current contents rather than a value fixed at construction.
			numCountBook = vCursor.getCount();

			// mengecek tipe menampilkan buku di shelf
			switch (typeShelfDisplay) {
			// Three books per row with ceiling division. For example, 7 books give 7 % 3 = 1, so 7
			// / 3 + 1 = 3 rows, which is below 5 and returns 5. 16 books give 6 rows and return 6.
			// The padding rows past the data are drawn with all three slots hidden.
			case 0:
			case 3:
				// menghitung jumlah baris, dibulatkan ke atas
				if (numCountBook % 3 != 0)
					numRow = numCountBook / 3 + 1;
				else
					numRow = numCountBook / 3;

				// jika jumlah baris kurang dari 5, maka akan mengembalikan
				// jumlah 5
				if (numRow < 5)
					return 5;
				else
					return numRow;

			// Ten spines per row with ceiling division and a floor of three rows. For example, 11
			// books give 11 / 10 + 1 = 2 rows, which is returned as 3. 30 books give exactly 3
			// rows and return 3. An empty cursor also returns 3 empty rows.
			case 1:
				// menghitung jumlah baris, dibulatkan ke atas
				if (numCountBook % 10 != 0)
					numRow = numCountBook / 10 + 1;
				else
					numRow = numCountBook / 10;

				// jika jumlah baris kurang dari 3, maka akan mengembalikan
				// jumlah 3
				if (numRow < 3)
					return 3;
				else
					return numRow;

			// The detail layout shows one book per row.
			case 2:
				// The row count equals the book count with no padding, so an empty cursor gives an
				// empty list in this layout only.
				return numCountBook;

			// Same rule as types 0 and 3. It matches getView, which draws the three-cover layout
			// for any type it does not handle explicitly.
			default:
				// menghitung jumlah baris, dibulatkan ke atas
				if (numCountBook % 3 != 0)
					numRow = numCountBook / 3 + 1;
				else
					numRow = numCountBook / 3;

				// jika jumlah baris kurang dari 5, maka akan mengembalikan
				// jumlah 5
				if (numRow < 5)
					return 5;
				else
					return numRow;
			}
		} catch (Exception e) {
			// If the cursor call or any step above throws, the error goes to the app log.
			// numCountBook keeps whatever value it last held.
			Logger.appendLog(shelfListView, e.toString());
			// Reporting zero rows makes the list show nothing until getCount succeeds again.
			return 0;
		}
	}

	/**
	 * Method untuk mendapatkan object dari data terpilih
	 * 
	 * @param pPosition
	 *            adalah posisi atau index dari data terpilih
	 * 
	 * @return selalu <code>null</code>
	 * 
	 */
	@Override
	public Object getItem(int pPosition) {
		// A grid row holds up to three or ten books, so there is no single item to return. The
		// click handlers read each book's code from view tags instead.
		return null;
	}

	/**
	 * Method untuk mendapatkan id dari data terpilih
	 * 
	 * @param pPosition
	 *            adalah posisi atau index dari data terpilih
	 * 
	 * @return selalu 0
	 * 
	 */
	@Override
	public long getItemId(int pPosition) {
		// Every row reports id 0, so row ids cannot be used to tell rows or books apart.
		return 0;
	}

	/**
	 * Method untuk memilih tampilan baris sesuai dengan tipe tampilan shelf
	 * 
	 * @param pPosition
	 *            adalah posisi atau index dari data terpilih
	 * @param pParentView
	 *            adalah <code>View</code> yang menjadi parent dari view ini
	 * 
	 * @return mengembalikan <code>View</code> yang akan ditampilkan disetiap
	 *         baris
	 * 
	 */
	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParentView) {
		// Dispatches on the display type fixed at construction. Each helper checks the convert
		// view's id itself, so a view recycled from another layout is never bound as the wrong
		// type.
		try {
			// menentukan tampilan mana yang akan ditampilkan
			switch (typeShelfDisplay) {
			// Type 0: three front covers per row, with long-press handling.
			case 0:
				// menampilkan seluruh buka di shelf dengan gambar tampilan
				// klasik
				return getViewCover(pPosition, pConvertView);

			// Type 1: ten side-cover images per row, without long-press handling or download
			// icons.
			case 1:
				// menampilkan seluruh buku di shelf dengan gambar tampilan rak
				// buku
				return getViewSpineCover(pPosition, pConvertView);

			// Type 2: one book per row with name, short description and front cover. This is the
			// only helper that receives the parent view.
			case 2:
				// menampilkan seluruh buka di shelf dengan gambar tampilan
				// detail
				return getViewDetail(pPosition, pConvertView, pParentView);

			// Type 3, negative values and anything above 3 use the three-cover layout, consistent
			// with the three-per-row count in getCount.
			default:
				// menampilkan seluruh buka di shelf dengan gambar tampilan
				// klasik
				return getViewCover(pPosition, pConvertView);
			}
		} catch (Exception e) {
			// Errors reaching this catch are written both to the app log and to logcat.
			Logger.appendLog(shelfListView, e.toString());
			Log.e(TAG, e.toString());
			// The list receives null for this row.
			return null;
		}
	}

	/**
	 * Method untuk membuat tampilan berupa cover 3 buah buku dalam satu baris
	 * 
	 * @param pPosition
	 *            adalah posisi atau index dari data terpilih
	 * @param pConvertView
	 *            adalah <code>View</code> yang nantinya akan dipakai untuk
	 *            menggantikan atau mereferensikan <code>View</code> yang baru
	 * 
	 * @return mengembalikan <code>View</code> yang akan ditampilkan disetiap
	 *         baris
	 * 
	 */
	private View getViewCover(int pPosition, View pConvertView) {
		// Builds one row of three covers, where row position p shows cursor rows 3p, 3p+1 and
		// 3p+2. Slots whose index reaches numCountBook are set INVISIBLE rather than GONE, so they
		// still take up their space in the row.
		try {
			// Filled by one of the three branches below: fresh inflation, replacement of a foreign
			// view, or reuse of the stored holder.
			ViewCoverHolder viewCoverHolder = null;

			// These per-call lists index the holder's numbered slot views by position 0 to 2, so
			// the loop below can address slot i uniformly.
			final ArrayList<LinearLayout> linearlayoutMainImageview = new ArrayList<LinearLayout>();
			final ArrayList<ImageView> arrayImageView = new ArrayList<ImageView>();
			final ArrayList<ProgressBar> progressBarCover = new ArrayList<ProgressBar>();
			final ArrayList<ProgressBar> progressBarDownload = new ArrayList<ProgressBar>();
			// The download icons are collected only so the loop can hide them.
			final ArrayList<ImageView> arrayIconDownload = new ArrayList<ImageView>();

			// mengecek apakah konvertView ini null atau tidak
			if (pConvertView == null) {
				// inisialisasi dari inflater
				pConvertView = inflater.inflate(
						R.layout.shelf_each_row_type_cover_items, null);
				// Id 0 marks this view as a three-cover row, so a later call can tell whether a
				// recycled view already has this layout.
				pConvertView.setId(0);

				// The holder caches the child lookups, so a reused row skips findViewById on every
				// bind.
				viewCoverHolder = new ViewCoverHolder();

				// Slot containers. Their visibility is what marks a slot as filled or empty.
				viewCoverHolder.linearlayoutMainImageview_1 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_1);
				viewCoverHolder.linearlayoutMainImageview_2 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_2);
				viewCoverHolder.linearlayoutMainImageview_3 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_3);

				// Cover images. They receive the click and long-press handlers, the tags and the
				// loaded thumbnail.
				viewCoverHolder.imageView_item_1 = (ImageView) pConvertView
						.findViewById(R.id.imageview_1);
				viewCoverHolder.imageView_item_2 = (ImageView) pConvertView
						.findViewById(R.id.imageview_2);
				viewCoverHolder.imageView_item_3 = (ImageView) pConvertView
						.findViewById(R.id.imageview_3);

				// Spinners handed to the shelf loader together with each image while the cover
				// loads.
				viewCoverHolder.progressbarPredownloadCover_1 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_1);
				viewCoverHolder.progressbarPredownloadCover_2 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_2);
				viewCoverHolder.progressbarPredownloadCover_3 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_3);

				// Download bars, shown only while the book's code is in the downloader's list.
				viewCoverHolder.vProgressBarDownload1 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressBarDownload1);
				viewCoverHolder.vProgressBarDownload2 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressBarDownload2);
				viewCoverHolder.vProgressBarDownload3 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressBarDownload3);

				// Download icons, which this method hides for every filled slot.
				viewCoverHolder.iconDownload_item_1 = (ImageView) pConvertView
						.findViewById(R.id.icondownload_1);
				viewCoverHolder.iconDownload_item_2 = (ImageView) pConvertView
						.findViewById(R.id.icondownload_2);
				viewCoverHolder.iconDownload_item_3 = (ImageView) pConvertView
						.findViewById(R.id.icondownload_3);

				// Stores the holder on the row so the reuse branch can read it back without
				// lookups.
				pConvertView.setTag(viewCoverHolder);
			} else if (pConvertView.getId() != 0) {
				// inisialisasi dari inflater lagi, jika tidak maka tidak dapat
				// dirubah layoutnya
				pConvertView = inflater.inflate(
						R.layout.shelf_each_row_type_cover_items, null);
				// A recycled view with a different id was built by another layout, and its tag
				// holds a different holder type that could not be cast to ViewCoverHolder. A fresh
				// cover row is inflated and marked instead.
				pConvertView.setId(0);
				// Same lookups as the null branch. Both branches must change together if the
				// layout's ids change.
				viewCoverHolder = new ViewCoverHolder();

				viewCoverHolder.linearlayoutMainImageview_1 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_1);
				viewCoverHolder.linearlayoutMainImageview_2 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_2);
				viewCoverHolder.linearlayoutMainImageview_3 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_3);

				viewCoverHolder.imageView_item_1 = (ImageView) pConvertView
						.findViewById(R.id.imageview_1);
				viewCoverHolder.imageView_item_2 = (ImageView) pConvertView
						.findViewById(R.id.imageview_2);
				viewCoverHolder.imageView_item_3 = (ImageView) pConvertView
						.findViewById(R.id.imageview_3);

				viewCoverHolder.progressbarPredownloadCover_1 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_1);
				viewCoverHolder.progressbarPredownloadCover_2 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_2);
				viewCoverHolder.progressbarPredownloadCover_3 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_3);

				viewCoverHolder.vProgressBarDownload1 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressBarDownload1);
				viewCoverHolder.vProgressBarDownload2 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressBarDownload2);
				viewCoverHolder.vProgressBarDownload3 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressBarDownload3);

				viewCoverHolder.iconDownload_item_1 = (ImageView) pConvertView
						.findViewById(R.id.icondownload_1);
				viewCoverHolder.iconDownload_item_2 = (ImageView) pConvertView
						.findViewById(R.id.icondownload_2);
				viewCoverHolder.iconDownload_item_3 = (ImageView) pConvertView
						.findViewById(R.id.icondownload_3);

				// The replacement row gets its own holder, so the caller's old view and its tag
				// are no longer used.
				pConvertView.setTag(viewCoverHolder);
			} else {
				// mendapatkan konvertView dari tag sebelumnya
				viewCoverHolder = (ViewCoverHolder) pConvertView.getTag();
			}

			// memasukkan komponen view ke dalam variable arraylist
			linearlayoutMainImageview.add(viewCoverHolder.linearlayoutMainImageview_1);
			// Order matters here: index i in every list must refer to the same slot, otherwise a
			// book's handler, cover and bars would land in different slots.
			linearlayoutMainImageview.add(viewCoverHolder.linearlayoutMainImageview_2);
			linearlayoutMainImageview.add(viewCoverHolder.linearlayoutMainImageview_3);

			// Image views in slot order 1, 2, 3.
			arrayImageView.add(viewCoverHolder.imageView_item_1);
			arrayImageView.add(viewCoverHolder.imageView_item_2);
			arrayImageView.add(viewCoverHolder.imageView_item_3);

			progressBarCover.add(viewCoverHolder.progressbarPredownloadCover_1);
			progressBarCover.add(viewCoverHolder.progressbarPredownloadCover_2);
			progressBarCover.add(viewCoverHolder.progressbarPredownloadCover_3);

			// Download bars in the same slot order.
			progressBarDownload.add(viewCoverHolder.vProgressBarDownload1);
			progressBarDownload.add(viewCoverHolder.vProgressBarDownload2);
			progressBarDownload.add(viewCoverHolder.vProgressBarDownload3);

			arrayIconDownload.add(viewCoverHolder.iconDownload_item_1);
			arrayIconDownload.add(viewCoverHolder.iconDownload_item_2);
			arrayIconDownload.add(viewCoverHolder.iconDownload_item_3);

			// menghitung index buku pertama pada baris ini
			int dataInOneView = pPosition * 3;

			// Fills each of the three slots, where dataInOneView + i is the cursor row for slot i.
			// For example, row 2 covers cursor rows 6, 7 and 8.
			for (int i = 0; i < 3; i++) {
				// With 7 books, row 2 shows only slot 0 (book index 6). Indexes 7 and 8 fail this
				// check and are hidden, as are all slots of the padding rows added by getCount.
				if ((dataInOneView + i) < numCountBook) {
					// menset visible dari linearlayout anak
					linearlayoutMainImageview.get(i).setVisibility(View.VISIBLE);

					// menggerakan pointer cursor ke posisi yang akan diambil
					// datanya
					vCursor.moveToPosition(dataInOneView + i);
					
					// Reads the book code, which keys the folder check, the server requests and
					// the downloader lookup. The cursor must expose a _code column.
					final String vBookCode = vCursor.getString(vCursor.getColumnIndex("_code"));

					// menset book code ke tag dari imageview
					arrayImageView.get(i).setTag(R.string.items_book_code, vBookCode);
					// Attaches this slot's download bar to the image view under a second tag key,
					// next to the book code.
					arrayImageView.get(i).setTag(R.string._temp_object, progressBarDownload.get(i));
					// The listener is set again on every bind and reads the code from the clicked
					// view's tag, so a recycled slot always acts on the book it currently shows.
					arrayImageView.get(i).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View pView) {
									// The items_book_code tag holds the code set when this slot
									// was last bound.
									String vBookCode = (String) pView
											.getTag(R.string.items_book_code);

									// path untuk file di device
									String vFilePath = vMyApp.getPathFileBMO() + "/"
											+ vBookCode + "/pages.xml";

									// A pages.xml inside the book's folder under the app's file
									// path counts as a local copy. In that case a
									// ParserPagesXMLThread is started for the code, with no
									// download.
									if (new File(vFilePath).exists()) {
										// menjalankan thread baca pages.xml
										new ParserPagesXMLThread(shelfListView, vBookCode).start();
									} else {
										// Without a local copy, the book is fetched only when
										// Utils.isOnline reports a connection. Otherwise the
										// activity shows its no-connection dialog.
										if (Utils.isOnline(shelfListView)) {
											// The request carries three query parameters: the book
											// code, the first entry of getUserAndDDcode() as the
											// user, and the id from Utils.getUUID as the device.
											// DownloadFileShelf is then run with the code and this
											// URL as its two arguments.
											String vUrlFile = vMyApp.URL_ATTACH_FILE
															+ "?pBook="
															+ vBookCode
															+ "&pUser="
															+ vMyApp.getUserAndDDcode().get(0)
															+ "&pDevice="
															+ Utils.getUUID(shelfListView);
											
											// mendownload file
											new DownloadFileShelf(shelfListView, shelfListView).execute(vBookCode, vUrlFile);
										} else {
											// dialog internet tidak tersedia
											shelfListView.showDialog(shelfListView.DIALOG_NO_CONNECT_INTERNET);
										}
									}
								}
							});

					// On long press, a book whose folder exists gets the delete dialog. Otherwise,
					// if the downloader's list holds the code, it gets the stop-download dialog. A
					// book in neither state gets no dialog.
					arrayImageView.get(i).setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View pView) {
							// Starts false and is set only by the scan below.
							boolean vIsDownloading = false;

							// The code comes from the tag, not the captured variable, just as in
							// the click handler.
							String vBookCode = (String) pView.getTag(R.string.items_book_code);
							// Both dialogs receive the book code in this Bundle.
							Bundle vBundle = new Bundle();
							// The dialogs read the code under the key book_code.
							vBundle.putString("book_code", vBookCode);

							// path untuk file di device
							String vFilePath = vMyApp.getPathFileBMO() + "/"
									+ vBookCode;

							// Checks the book folder itself rather than pages.xml as the click
							// handler does. A folder without pages.xml therefore still leads to
							// the delete dialog on long press, while a plain click would download
							// the book.
							if (new File(vFilePath).exists()) {
								// menampilkan dialog detail buku
								shelfListView.showDialog(shelfListView.DIALOG_DELETE_BOOK, vBundle);
							} else {
								// A linear scan with case-insensitive comparison of codes. It does
								// not stop at the first match, so any matching entry sets the
								// flag.
								for (int i = 0; i < vMyApp.vDownloader.vArrayListFuture
										.size(); i++) {
									if (vMyApp.vDownloader.vArrayListFuture.get(i).vBookCode
											.equalsIgnoreCase(vBookCode))
										vIsDownloading = true;
								}

								// Only a book present in the downloader's list can be cancelled
								// from here.
								if (vIsDownloading) {
									// menampilkan dialog untuk membatalkan download
									shelfListView.showDialog(shelfListView.DIALOG_STOP_DOWNLOAD, vBundle);
								}
							}

							// Returning true consumes the long press, so the ordinary click does
							// not also fire for the same touch.
							return true;
						}
					});

					// menampilkan thumbnail buku
					vMyApp.shelfLoader.DisplayImage(
							vBookCode,
							vMyApp.URL_DOWNLOAD_BOOK
									+ "?pBook="
									+ vBookCode
									+ "&pBookPage=tconfig.fcover&pUser="
									+ vMyApp.getUserAndDDcode().get(0)
									+ "&pDevice=" + Utils.getUUID(shelfListView), 
										arrayImageView.get(i),
										progressBarCover.get(i));

					// The flag is recomputed on every bind from the downloader's shared list, so a
					// slot reused for another book never keeps the previous book's state.
					boolean vIsBookDownloading = false;

					// Any entry whose code matches, ignoring case, marks the book as downloading.
					for (int j = 0; j < vMyApp.vDownloader.vArrayListFuture.size(); j++) {
						if (vMyApp.vDownloader.vArrayListFuture.get(j).vBookCode.equalsIgnoreCase(vBookCode))
							vIsBookDownloading = true;
					}

					// sembunyikan progresbar download dan icon download
					progressBarDownload.get(i).setVisibility(View.GONE);

					// A book in the downloader's list shows its bar with progress reset to 0 on
					// every bind. This method does not restore earlier progress.
					if (vIsBookDownloading) {
						// menampilkan progresbar download
						progressBarDownload.get(i).setProgress(0);
						// Made visible only after the reset, so the bar never appears with a value
						// left over from another book.
						progressBarDownload.get(i).setVisibility(View.VISIBLE);
					} else {
						// menyembunyikan progresbar download
						progressBarDownload.get(i).setVisibility(View.GONE);
					}

					// The icon is hidden for every filled slot, and nothing in this method shows
					// it.
					arrayIconDownload.get(i).setVisibility(View.GONE);
				} else {
					// menyembunyikan linearlayout anak
					linearlayoutMainImageview.get(i).setVisibility(View.INVISIBLE);
				}
			}

			// Returns either the reused convert view or the newly inflated one, with all three
			// slots rebound.
			return pConvertView;
		} catch (Exception e) {
			// Any failure while binding is logged to logcat only.
			Log.e(TAG, e.toString());
			// getView passes this null on to the list.
			return null;
		}
	}

	/**
	 * Method untuk membuat tampilan berupa cover 10 buah buku dalam satu baris
	 * 
	 * @param pPosition
	 *            adalah posisi atau index dari data terpilih
	 * @param pConvertView
	 *            adalah <code>View</code> yang nantinya akan dipakai untuk
	 *            menggantikan atau mereferensikan <code>View</code> yang baru
	 * 
	 * @return mengembalikan <code>View</code> yang akan ditampilkan disetiap
	 *         baris
	 * 
	 */
	private View getViewSpineCover(int pPosition, View pConvertView) {
		// Builds one row of ten spine images the same way as getViewCover, but requesting side
		// covers instead of front covers. Row p shows cursor rows 10p to 10p+9. For example, with
		// 23 books, row 2 fills slots 0 to 2 (indexes 20 to 22) and hides the other seven.
		try {
			// Filled by fresh inflation, replacement of a foreign view, or the stored tag.
			ViewSpineHolder viewSpineHolder = null;
			// These lists index slots 0 to 9 across the holder's numbered fields, so the loop can
			// use one index for every view of a slot.
			final ArrayList<LinearLayout> linearlayoutMainImageview = new ArrayList<LinearLayout>();
			final ArrayList<ImageView> arrayImageView = new ArrayList<ImageView>();
			final ArrayList<ProgressBar> progressBarCover = new ArrayList<ProgressBar>();
			final ArrayList<ProgressBar> progressBarDownload = new ArrayList<ProgressBar>();

			// mengecek apakah konvertView ini null atau tidak
			if (pConvertView == null) {
				// inisialisasi dari inflater
				pConvertView = inflater.inflate(
						R.layout.shelf_each_row_type_spine_items, null);
				// Id 1 marks a spine row for the reuse check below.
				pConvertView.setId(1);

				// Caches all forty child lookups of the row.
				viewSpineHolder = new ViewSpineHolder();

				viewSpineHolder.linearlayoutMainImageview_1 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_1);
				viewSpineHolder.linearlayoutMainImageview_2 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_2);
				viewSpineHolder.linearlayoutMainImageview_3 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_3);
				viewSpineHolder.linearlayoutMainImageview_4 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_4);
				viewSpineHolder.linearlayoutMainImageview_5 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_5);
				viewSpineHolder.linearlayoutMainImageview_6 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_6);
				viewSpineHolder.linearlayoutMainImageview_7 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_7);
				viewSpineHolder.linearlayoutMainImageview_8 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_8);
				viewSpineHolder.linearlayoutMainImageview_9 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_9);
				viewSpineHolder.linearlayoutMainImageview_10 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_10);

				viewSpineHolder.imageView_item_1 = (ImageView) pConvertView
						.findViewById(R.id.imageview_1);
				viewSpineHolder.imageView_item_2 = (ImageView) pConvertView
						.findViewById(R.id.imageview_2);
				viewSpineHolder.imageView_item_3 = (ImageView) pConvertView
						.findViewById(R.id.imageview_3);
				viewSpineHolder.imageView_item_4 = (ImageView) pConvertView
						.findViewById(R.id.imageview_4);
				viewSpineHolder.imageView_item_5 = (ImageView) pConvertView
						.findViewById(R.id.imageview_5);
				viewSpineHolder.imageView_item_6 = (ImageView) pConvertView
						.findViewById(R.id.imageview_6);
				viewSpineHolder.imageView_item_7 = (ImageView) pConvertView
						.findViewById(R.id.imageview_7);
				viewSpineHolder.imageView_item_8 = (ImageView) pConvertView
						.findViewById(R.id.imageview_8);
				viewSpineHolder.imageView_item_9 = (ImageView) pConvertView
						.findViewById(R.id.imageview_9);
				viewSpineHolder.imageView_item_10 = (ImageView) pConvertView
						.findViewById(R.id.imageview_10);

				viewSpineHolder.progressbarPredownloadCover_1 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_1);
				viewSpineHolder.progressbarPredownloadCover_2 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_2);
				viewSpineHolder.progressbarPredownloadCover_3 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_3);
				viewSpineHolder.progressbarPredownloadCover_4 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_4);
				viewSpineHolder.progressbarPredownloadCover_5 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_5);
				viewSpineHolder.progressbarPredownloadCover_6 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_6);
				viewSpineHolder.progressbarPredownloadCover_7 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_7);
				viewSpineHolder.progressbarPredownloadCover_8 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_8);
				viewSpineHolder.progressbarPredownloadCover_9 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_9);
				viewSpineHolder.progressbarPredownloadCover_10 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_10);

				// The download bar ids in this layout are spelled vProgressbarDownload, unlike the
				// vProgressBarDownload ids of the cover layout.
				viewSpineHolder.vProgressbarDownload1 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload1);
				viewSpineHolder.vProgressbarDownload2 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload2);
				viewSpineHolder.vProgressbarDownload3 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload3);
				viewSpineHolder.vProgressbarDownload4 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload4);
				viewSpineHolder.vProgressbarDownload5 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload5);
				viewSpineHolder.vProgressbarDownload6 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload6);
				viewSpineHolder.vProgressbarDownload7 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload7);
				viewSpineHolder.vProgressbarDownload8 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload8);
				viewSpineHolder.vProgressbarDownload9 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload9);
				viewSpineHolder.vProgressbarDownload10 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload10);

				// Stores the holder so the reuse branch can read it back.
				pConvertView.setTag(viewSpineHolder);
			} else if (pConvertView.getId() != 1) {
				// inisialisasi dari inflater lagi, jika tidak maka tidak dapat
				// dirubah layoutnya
				pConvertView = inflater.inflate(
						R.layout.shelf_each_row_type_spine_items, null);
				// A recycled cover or detail row (id 0 or 2) holds another holder type in its tag,
				// so it is replaced by a freshly inflated spine row.
				pConvertView.setId(1);

				// Same lookups as the null branch. Both branches must stay in step with the
				// layout's ids.
				viewSpineHolder = new ViewSpineHolder();

				viewSpineHolder.linearlayoutMainImageview_1 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_1);
				viewSpineHolder.linearlayoutMainImageview_2 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_2);
				viewSpineHolder.linearlayoutMainImageview_3 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_3);
				viewSpineHolder.linearlayoutMainImageview_4 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_4);
				viewSpineHolder.linearlayoutMainImageview_5 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_5);
				viewSpineHolder.linearlayoutMainImageview_6 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_6);
				viewSpineHolder.linearlayoutMainImageview_7 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_7);
				viewSpineHolder.linearlayoutMainImageview_8 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_8);
				viewSpineHolder.linearlayoutMainImageview_9 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_9);
				viewSpineHolder.linearlayoutMainImageview_10 = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main_imageview_10);
				
				viewSpineHolder.imageView_item_1 = (ImageView) pConvertView
						.findViewById(R.id.imageview_1);
				viewSpineHolder.imageView_item_2 = (ImageView) pConvertView
						.findViewById(R.id.imageview_2);
				viewSpineHolder.imageView_item_3 = (ImageView) pConvertView
						.findViewById(R.id.imageview_3);
				viewSpineHolder.imageView_item_4 = (ImageView) pConvertView
						.findViewById(R.id.imageview_4);
				viewSpineHolder.imageView_item_5 = (ImageView) pConvertView
						.findViewById(R.id.imageview_5);
				viewSpineHolder.imageView_item_6 = (ImageView) pConvertView
						.findViewById(R.id.imageview_6);
				viewSpineHolder.imageView_item_7 = (ImageView) pConvertView
						.findViewById(R.id.imageview_7);
				viewSpineHolder.imageView_item_8 = (ImageView) pConvertView
						.findViewById(R.id.imageview_8);
				viewSpineHolder.imageView_item_9 = (ImageView) pConvertView
						.findViewById(R.id.imageview_9);
				viewSpineHolder.imageView_item_10 = (ImageView) pConvertView
						.findViewById(R.id.imageview_10);
				
				viewSpineHolder.progressbarPredownloadCover_1 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_1);
				viewSpineHolder.progressbarPredownloadCover_2 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_2);
				viewSpineHolder.progressbarPredownloadCover_3 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_3);
				viewSpineHolder.progressbarPredownloadCover_4 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_4);
				viewSpineHolder.progressbarPredownloadCover_5 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_5);
				viewSpineHolder.progressbarPredownloadCover_6 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_6);
				viewSpineHolder.progressbarPredownloadCover_7 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_7);
				viewSpineHolder.progressbarPredownloadCover_8 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_8);
				viewSpineHolder.progressbarPredownloadCover_9 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_9);
				viewSpineHolder.progressbarPredownloadCover_10 = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload_cover_10);
				
				viewSpineHolder.vProgressbarDownload1 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload1);
				viewSpineHolder.vProgressbarDownload2 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload2);
				viewSpineHolder.vProgressbarDownload3 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload3);
				viewSpineHolder.vProgressbarDownload4 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload4);
				viewSpineHolder.vProgressbarDownload5 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload5);
				viewSpineHolder.vProgressbarDownload6 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload6);
				viewSpineHolder.vProgressbarDownload7 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload7);
				viewSpineHolder.vProgressbarDownload8 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload8);
				viewSpineHolder.vProgressbarDownload9 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload9);
				viewSpineHolder.vProgressbarDownload10 = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload10);

				// Ties the new holder to the replacement row.
				pConvertView.setTag(viewSpineHolder);
			} else {
				// Same-layout reuse: the holder stored at inflation still points at this view's
				// children.
				viewSpineHolder = (ViewSpineHolder) pConvertView.getTag();
			}

			// memasukkan komponen view ke dalam variable arraylist
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_1);
			// Slot containers 1 to 10 in order. The index must match the other three lists.
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_2);
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_3);
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_4);
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_5);
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_6);
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_7);
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_8);
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_9);
			linearlayoutMainImageview.add(viewSpineHolder.linearlayoutMainImageview_10);

			arrayImageView.add(viewSpineHolder.imageView_item_1);
			arrayImageView.add(viewSpineHolder.imageView_item_2);
			arrayImageView.add(viewSpineHolder.imageView_item_3);
			arrayImageView.add(viewSpineHolder.imageView_item_4);
			arrayImageView.add(viewSpineHolder.imageView_item_5);
			arrayImageView.add(viewSpineHolder.imageView_item_6);
			arrayImageView.add(viewSpineHolder.imageView_item_7);
			arrayImageView.add(viewSpineHolder.imageView_item_8);
			arrayImageView.add(viewSpineHolder.imageView_item_9);
			arrayImageView.add(viewSpineHolder.imageView_item_10);

			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_1);
			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_2);
			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_3);
			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_4);
			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_5);
			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_6);
			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_7);
			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_8);
			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_9);
			progressBarCover.add(viewSpineHolder.progressbarPredownloadCover_10);

			// Download bars in the same slot order.
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload1);
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload2);
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload3);
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload4);
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload5);
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload6);
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload7);
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload8);
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload9);
			progressBarDownload.add(viewSpineHolder.vProgressbarDownload10);

			// menghitung index buku pertama pada baris ini
			int dataInOneView = pPosition * 10;

			// Ten slots per row, where dataInOneView = pPosition * 10. For example, row 1 covers
			// cursor rows 10 to 19.
			for (int i = 0; i < 10; i++) {
				// Slots at or beyond numCountBook are hidden, and every slot of a padding row
				// added by getCount fails this check.
				if ((dataInOneView + i) < numCountBook) {
					// menset visible dari linearlayout anak
					linearlayoutMainImageview.get(i).setVisibility(View.VISIBLE);

					// menggerakan pointer cursor ke posisi yang akan diambil datanya
					vCursor.moveToPosition(dataInOneView + i);

					// Code of the book bound to slot i. The cursor must expose a _code column.
					final String vBookCode = vCursor.getString(vCursor.getColumnIndex("_code"));

					// menset book code ke tag dari imageview
					arrayImageView.get(i).setTag(R.string.items_book_code, vBookCode);
					// Attaches this slot's download bar to the image view under the second tag
					// key.
					arrayImageView.get(i).setTag(R.string._temp_object, progressBarDownload.get(i));
					// Same open-or-download decision as the cover layout. This layout sets no
					// long-press handler.
					arrayImageView.get(i).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View pView) {
							String vBookCode = (String) pView.getTag(R.string.items_book_code);
							ProgressBar vProgressDownload = (ProgressBar) pView.getTag(R.string._temp_object);
							// path untuk file di device
							String vFilePath = vMyApp.getPathFileBMO() + "/"
									+ vBookCode + "/pages.xml";

							// A local pages.xml means the book is passed to a new
							// ParserPagesXMLThread.
							if (new File(vFilePath).exists()) {
								// menjalankan thread baca pages.xml
								new ParserPagesXMLThread(shelfListView, vBookCode).start();
							} else {
								// Downloads start only when a connection is reported. Otherwise
								// the no-connection dialog is shown.
								if (Utils.isOnline(shelfListView)) {
									// Same query parameters as the other layouts: book code, first
									// user entry and device id.
									String vUrlFile = vMyApp.URL_ATTACH_FILE
											+ "?pBook="
											+ vBookCode
											+ "&pUser="
											+ vMyApp.getUserAndDDcode().get(0)
											+ "&pDevice="
											+ Utils.getUUID(shelfListView);

									// mendownload file
									new DownloadFileShelf(shelfListView, shelfListView)
									.execute(vBookCode, vUrlFile);
								} else {
									// dialog internet tidak tersedia
									shelfListView.showDialog(shelfListView.DIALOG_NO_CONNECT_INTERNET);
								}
							}
						}
					});

					// Requests the side cover (tconfig.fsidecover), where the other two layouts
					// request the front cover. The user and device parameters are the same, and
					// the slot's spinner is passed along with its image.
					vMyApp.shelfLoader.DisplayImage(
							vBookCode,
							vMyApp.URL_DOWNLOAD_BOOK
									+ "?pBook="
									+ vBookCode
									+ "&pBookPage=tconfig.fsidecover&pUser="
									+ vMyApp.getUserAndDDcode().get(0)
									+ "&pDevice=" + Utils.getUUID(shelfListView),
										arrayImageView.get(i),
										progressBarCover.get(i));

					// Recomputed on every bind from the downloader's shared list.
					boolean vIsBookDownloading = false;

					// Any entry whose code matches, ignoring case, sets the flag.
					for (int j = 0; j < vMyApp.vDownloader.vArrayListFuture.size(); j++) {
						if (vMyApp.vDownloader.vArrayListFuture.get(j).vBookCode
								.equalsIgnoreCase(vBookCode))
							vIsBookDownloading = true;
					}

					// sembunyikan progresbar download
					progressBarDownload.get(i).setVisibility(View.GONE);

					// A listed book shows its bar with progress reset to 0.
					if (vIsBookDownloading) {
						// menampilkan progresbar download
						progressBarDownload.get(i).setProgress(0);
						// Shown only after the reset.
						progressBarDownload.get(i).setVisibility(View.VISIBLE);
					} else {
						// menyembunyikan progresbar download
						progressBarDownload.get(i).setVisibility(View.GONE);
					}
				} else {
					// menyembunyikan linearlayout anak
					linearlayoutMainImageview.get(i).setVisibility(View.INVISIBLE);
				}
			}

			// Returns the reused or newly inflated row with all ten slots rebound.
			return pConvertView;
		} catch (Exception e) {
			// Failures here go to the app log through the application context, not to logcat as in
			// getViewCover.
			Logger.appendLog(shelfListView.getApplicationContext(), TAG + " : "
					+ e.toString());

			// The list receives null for this row.
			return null;
		}
	}

	/**
	 * Method untuk membuat tampilan satu buku per barisnya
	 * 
	 * @param pPosition
	 *            adalah posisi atau index dari data terpilih
	 * @param pConvertView
	 *            adalah <code>View</code> yang nantinya akan dipakai untuk
	 *            menggantikan atau mereferensikan <code>View</code> yang baru
	 * @param pParentView
	 *            adalah <code>View</code> yang menjadi parent dari view ini
	 * 
	 * @return mengembalikan <code>View</code> yang akan ditampilkan disetiap
	 *         baris
	 * 
	 */
	private View getViewDetail(int pPosition, View pConvertView,
			ViewGroup pParentView) {
		// Builds one row per book, where the list position is also the cursor row. The row shows
		// the name and short description as text and loads the front cover into its single image.
		// The whole row container takes the click handler.
		try {
			// Filled by fresh inflation, replacement of a foreign view, or the stored tag.
			ViewDetailHolder viewDetailHolder = null;

			// mengecek apakah konvertView ini null atau tidak
			if (pConvertView == null) {
				// inisialisasi dari inflater
				pConvertView = inflater.inflate(
						R.layout.shelf_each_row_type_detail_items, null);
				// Id 2 marks a detail row for the reuse check below.
				pConvertView.setId(2);

				// Caches the six child lookups of the row.
				viewDetailHolder = new ViewDetailHolder();

				// The row container receives the click handler and the tags.
				viewDetailHolder.linearlayoutMain = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main);
				viewDetailHolder.imageView = (ImageView) pConvertView
						.findViewById(R.id.imageView);
				viewDetailHolder.progressbar_predownload = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload);
				viewDetailHolder.txtName = (TextView) pConvertView
						.findViewById(R.id.txt_name);
				viewDetailHolder.txtShortDescription = (TextView) pConvertView
						.findViewById(R.id.txt_short_description);
				// Bar shown only while the book is in the downloader's list.
				viewDetailHolder.vProgressbarDownload = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload);

				// Stores the holder for later reuse.
				pConvertView.setTag(viewDetailHolder);
			} else if (pConvertView.getId() != 2) {
				// inisialisasi dari inflater lagi, jika tidak maka tidak dapat
				// dirubah layoutnya
				pConvertView = inflater.inflate(
						R.layout.shelf_each_row_type_detail_items, null);
				// A view from a grid layout (id 0 or 1) is replaced, so its tag, which holds a
				// different holder type, is never cast here.
				pConvertView.setId(2);

				// Same lookups as the null branch. Both branches must change together.
				viewDetailHolder = new ViewDetailHolder();

				viewDetailHolder.linearlayoutMain = (LinearLayout) pConvertView
						.findViewById(R.id.linearlayout_main);
				viewDetailHolder.imageView = (ImageView) pConvertView
						.findViewById(R.id.imageView);
				viewDetailHolder.progressbar_predownload = (ProgressBar) pConvertView
						.findViewById(R.id.progressbar_predownload);
				viewDetailHolder.txtName = (TextView) pConvertView
						.findViewById(R.id.txt_name);
				viewDetailHolder.txtShortDescription = (TextView) pConvertView
						.findViewById(R.id.txt_short_description);
				viewDetailHolder.vProgressbarDownload = (ProgressBar) pConvertView
						.findViewById(R.id.vProgressbarDownload);

				// Ties the new holder to the replacement row.
				pConvertView.setTag(viewDetailHolder);
			} else {
				// mendapatkan konvertView dari tag sebelumnya
				viewDetailHolder = (ViewDetailHolder) pConvertView.getTag();
			}

			// menggerakan pointer cursor ke posisi yang akan diambil datanya
			vCursor.moveToPosition(pPosition);

			// Requires the _code, _name and _short_description columns. Since getCount returns
			// numCountBook for this layout, every list position maps to an existing cursor row.
			String vBookCode = vCursor.getString(vCursor.getColumnIndex("_code"));
			String vBookName = vCursor.getString(vCursor.getColumnIndex("_name"));
			String vBookShortDescription = vCursor.getString(vCursor.getColumnIndex("_short_description"));

			// Blank or whitespace-only descriptions are shown as "-" below. A null description
			// makes trim throw, so the catch logs the error and the row becomes null.
			viewDetailHolder.txtName.setText(vBookName);

			// mengecek book description apakah kosong atau tidak
			if (vBookShortDescription.trim().equalsIgnoreCase(""))
				viewDetailHolder.txtShortDescription.setText("-");
			else
				viewDetailHolder.txtShortDescription.setText(vBookShortDescription);

			// The code and the download bar are tagged on the container, because that is the view
			// the click listener receives.
			viewDetailHolder.linearlayoutMain.setTag(
					R.string.items_book_code, vBookCode);
			viewDetailHolder.linearlayoutMain.setTag(
					R.string._temp_object, viewDetailHolder.vProgressbarDownload);
			// Same open-or-download decision as the grid layouts. The detail row has no long-press
			// handler.
			viewDetailHolder.linearlayoutMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pView) {
					// The code is read from the tag set at bind time, so a recycled row acts on
					// its current book.
					String vBookCode = (String) pView.getTag(R.string.items_book_code);
					ProgressBar vProgressDownload = (ProgressBar) pView.getTag(R.string._temp_object);
					// path untuk file di device
					String vFilePath = vMyApp.getPathFileBMO() + "/" + vBookCode + "/pages.xml";

					// A local pages.xml sends the book to a new ParserPagesXMLThread.
					if (new File(vFilePath).exists()) {
						// menjalankan thread baca pages.xml
						new ParserPagesXMLThread(shelfListView, vBookCode).start();
					} else {
						// Without a local copy, the download starts only when a connection is
						// reported. Otherwise the activity shows its no-connection dialog.
						if (Utils.isOnline(shelfListView)) {
							// Same three query parameters as the grid layouts: book code, first
							// entry of getUserAndDDcode() and device id.
							String vUrlFile = vMyApp.URL_ATTACH_FILE
									+ "?pBook="
									+ vBookCode
									+ "&pUser="
									+ vMyApp.getUserAndDDcode().get(0)
									+ "&pDevice="
									+ Utils.getUUID(shelfListView);

							// mendownload file
							new DownloadFileShelf(shelfListView, shelfListView)
									.execute(vBookCode, vUrlFile);
						} else {
							// dialog internet tidak tersedia
							shelfListView.showDialog(shelfListView.DIALOG_NO_CONNECT_INTERNET);
						}
					}
				}
			});

			// menampilkan thumbnail buku
			vMyApp.shelfLoader
					.DisplayImage(
							vBookCode,
							vMyApp.URL_DOWNLOAD_BOOK
									+ "?pBook="
									+ vBookCode
									+ "&pBookPage=tconfig.fcover&pUser="
									+ vMyApp.getUserAndDDcode().get(0)
									+ "&pDevice=" + Utils.getUUID(shelfListView),
										viewDetailHolder.imageView,
										viewDetailHolder.progressbar_predownload);

			// The cover request above uses tconfig.fcover like the three-cover layout. This flag
			// is recomputed on every bind from the downloader's shared list.
			boolean vIsBookDownloading = false;

			// Any entry whose code matches, ignoring case, marks the book as downloading.
			for (int i = 0; i < vMyApp.vDownloader.vArrayListFuture.size(); i++) {
				if (vMyApp.vDownloader.vArrayListFuture.get(i).vBookCode.equalsIgnoreCase(vBookCode))
					vIsBookDownloading = true;
			}

			// Progress restarts at 0 each time the row is bound. Rows whose book is not in the
			// downloader's list hide the bar.
			if (vIsBookDownloading) {
				// menset progres download dari progresbar
				viewDetailHolder.vProgressbarDownload.setProgress(0);
				// menampilkan progresbar download
				viewDetailHolder.vProgressbarDownload.setVisibility(View.VISIBLE);
			} else {
				// menyembunyikan progresbar download
				viewDetailHolder.vProgressbarDownload.setVisibility(View.GONE);
			}

			// Returns the reused or newly inflated row, rebound to the book at this position.
			return pConvertView;
		} catch (Exception e) {
			// Failures here go to the app log through the application context.
			Logger.appendLog(shelfListView.getApplicationContext(), TAG + " : "
					+ e.toString());

			// The list receives null for this row.
			return null;
		}
	}

	/**
	 * Child views of one three-cover row, looked up once by getViewCover and kept in the row's tag
	 * for reuse.
	 */
	static class ViewCoverHolder {
		public LinearLayout linearlayoutMainImageview_1;
		public LinearLayout linearlayoutMainImageview_2;
		public LinearLayout linearlayoutMainImageview_3;
		public LinearLayout linearlayoutMainImageview_4;
		public LinearLayout linearlayoutMainImageview_5;
		public ImageView imageView_item_1;
		public ImageView imageView_item_2;
		public ImageView imageView_item_3;
		public ImageView imageView_item_4;
		public ImageView imageView_item_5;
		public ProgressBar progressbarPredownloadCover_1;
		public ProgressBar progressbarPredownloadCover_2;
		public ProgressBar progressbarPredownloadCover_3;
		public ProgressBar progressbarPredownloadCover_4;
		public ProgressBar progressbarPredownloadCover_5;
		public ImageView iconDownload_item_1;
		public ImageView iconDownload_item_2;
		public ImageView iconDownload_item_3;
		public ImageView iconDownload_item_4;
		public ImageView iconDownload_item_5;
		public ProgressBar vProgressBarDownload1;
		public ProgressBar vProgressBarDownload2;
		public ProgressBar vProgressBarDownload3;
	}

	/**
	 * Child views of one ten-spine row, looked up once by getViewSpineCover and kept in the row's
	 * tag for reuse.
	 */
	static class ViewSpineHolder {
		public LinearLayout linearlayoutMainImageview_1;
		public LinearLayout linearlayoutMainImageview_2;
		public LinearLayout linearlayoutMainImageview_3;
		public LinearLayout linearlayoutMainImageview_4;
		public LinearLayout linearlayoutMainImageview_5;
		public LinearLayout linearlayoutMainImageview_6;
		public LinearLayout linearlayoutMainImageview_7;
		public LinearLayout linearlayoutMainImageview_8;
		public LinearLayout linearlayoutMainImageview_9;
		public LinearLayout linearlayoutMainImageview_10;
		public LinearLayout linearlayoutMainImageview_11;
		public LinearLayout linearlayoutMainImageview_12;
		public LinearLayout linearlayoutMainImageview_13;
		public LinearLayout linearlayoutMainImageview_14;
		public LinearLayout linearlayoutMainImageview_15;
		public ImageView imageView_item_1;
		public ImageView imageView_item_2;
		public ImageView imageView_item_3;
		public ImageView imageView_item_4;
		public ImageView imageView_item_5;
		public ImageView imageView_item_6;
		public ImageView imageView_item_7;
		public ImageView imageView_item_8;
		public ImageView imageView_item_9;
		public ImageView imageView_item_10;
		public ImageView imageView_item_11;
		public ImageView imageView_item_12;
		public ImageView imageView_item_13;
		public ImageView imageView_item_14;
		public ImageView imageView_item_15;
		public ProgressBar progressbarPredownloadCover_1;
		public ProgressBar progressbarPredownloadCover_2;
		public ProgressBar progressbarPredownloadCover_3;
		public ProgressBar progressbarPredownloadCover_4;
		public ProgressBar progressbarPredownloadCover_5;
		public ProgressBar progressbarPredownloadCover_6;
		public ProgressBar progressbarPredownloadCover_7;
		public ProgressBar progressbarPredownloadCover_8;
		public ProgressBar progressbarPredownloadCover_9;
		public ProgressBar progressbarPredownloadCover_10;
		public ProgressBar progressbarPredownloadCover_11;
		public ProgressBar progressbarPredownloadCover_12;
		public ProgressBar progressbarPredownloadCover_13;
		public ProgressBar progressbarPredownloadCover_14;
		public ProgressBar progressbarPredownloadCover_15;
		public ImageView iconDownload_item_1;
		public ImageView iconDownload_item_2;
		public ImageView iconDownload_item_3;
		public ImageView iconDownload_item_4;
		public ImageView iconDownload_item_5;
		public ProgressBar vProgressbarDownload1;
		public ProgressBar vProgressbarDownload2;
		public ProgressBar vProgressbarDownload3;
		public ProgressBar vProgressbarDownload4;
		public ProgressBar vProgressbarDownload5;
		public ProgressBar vProgressbarDownload6;
		public ProgressBar vProgressbarDownload7;
		public ProgressBar vProgressbarDownload8;
		public ProgressBar vProgressbarDownload9;
		public ProgressBar vProgressbarDownload10;
	}

	/**
	 * Child views of one detail row, looked up once by getViewDetail and kept in the row's tag for
	 * reuse.
	 */
	static class ViewDetailHolder {
		public LinearLayout linearlayoutMain;
		public ImageView imageView;
		public ProgressBar progressbar_predownload;
		public TextView txtName;
		public TextView txtShortDescription;
		public ProgressBar vProgressbarDownload;
	}

}
