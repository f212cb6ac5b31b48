/*
 * Extracts a downloaded book archive into the book's own folder on a worker thread and reports the
 * outcome to the shelf screen. The constructor builds the paths from MyApp's BMO folder and the
 * book id, then opens dialog 0. run() streams each zip entry to disk, passes the archive path to
 * Utils.deleteDirectory, and sends one Bundle with status, book_code and message to the shelf's
 * vHandlerParserPagesXML3. Any exception not caught per entry yields status false with the
 * exception text instead.
 */
package com.prilano.thread;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.items.PagesParserXMLData;
import com.prilano.services.myService;
import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnZipThread extends Thread {
	/*===============================================================*/
    private String TAG = UnZipThread.class.getName();
    private MyApp vMyApp;
    private ShelfListView vShelfListView;
    private Context vContext;
    
	private Object[] 			_strResult = null; 
	private PagesParserXMLData  vDataXML;
	private File pathFilePage;
	private myService vMyService;
	private String vPath; 
	
	private String vBookId;
	private Bundle vBundle;
	
    /*===============================================================*/
    public UnZipThread(ShelfListView pShelf, String pBookId) {
        vShelfListView  = pShelf;
		vMyApp      = (MyApp) pShelf.getApplication();
		vBookId 	= pBookId;
		vContext	= vShelfListView.getApplicationContext();
		vBundle		= new Bundle();
		vMyService 	= new myService(vContext);
		vPath		= vMyApp.getPathFileBMO() +"/"+ vBookId;
		pathFilePage = new File( vPath.toString() + "/pages.xml" );
		// The dialog is opened here rather than in run(), so it is shown on the thread that
		// creates this object, before start() is called.
		vShelfListView.showDialog(0);  
    }
 
    /*===============================================================*/
	private Handler handler = new Handler();

    public void run() {
        super.run();
        try {
        	
			ZipInputStream zipStream 	= new ZipInputStream(new FileInputStream(vMyApp.getPathFileBMO() +"/"+ vBookId +".bmo.download"));
			ZipEntry vZipEntry			= null;
			File vFileBOOKID 			= new File(vMyApp.getPathFileBMO() +"/"+ vBookId);
			
			// The same 2048-byte size is used for each read and for the output buffer of every
			// entry.
			byte[] buffer = new byte[2048];
			if(!vFileBOOKID.exists())
				vFileBOOKID.mkdirs();
			
			while( (vZipEntry = zipStream.getNextEntry() ) != null){
				Log.e(TAG, "Unzipping: " + vZipEntry.getName());
				try{
					// skip entries that would be written outside the book folder
					File vOutFile = new File(vFileBOOKID, vZipEntry.getName());
					// The trailing separator keeps sibling folders out: for book id B1, an entry
					// ../B12/a.png resolves to .../B12/a.png, which starts with .../B1 but not
					// with .../B1/.
					if (!vOutFile.getCanonicalPath().startsWith(vFileBOOKID.getCanonicalPath() + File.separator)) {
						continue;
					}
					vOutFile.getParentFile().mkdirs();
					FileOutputStream fos = new FileOutputStream(vFileBOOKID +"/"+ vZipEntry.getName());
					BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
					int len = 0;
					// read returns -1 at the end of the current entry, not of the whole archive,
					// so each file gets only its own bytes.
					while ((len = zipStream.read(buffer, 0, buffer.length)) != -1) {
						bos.write(buffer, 0, len);
					}
					bos.flush();
					bos.close();
                     
				} catch(Exception ex){
					// A failed entry is logged and skipped, and extraction continues with the next
					// one.
					Logger.appendLog(vShelfListView, ex.toString());
				}
             
			}//while
			zipStream.close();
			
			//IF FILE ZIP EXISTS
			File pathFileZip	= new File( vMyApp.getPathFileBMO() +"/"+ vBookId +".bmo.download");
			if(pathFileZip.exists()){
				 Utils.deleteDirectory(new File(vMyApp.getPathFileBMO() +"/"+ vBookId +".bmo.download"));
			}
			
			/*************************************************************/
			vBundle.putBoolean("status", true); 
			// The receiver reads status, book_code and message from this Bundle; book_code is set
			// only on success.
			vBundle.putString("book_code", vBookId);
			vBundle.putString("message", "");
			Message vMessage = vShelfListView.vHandlerParserPagesXML3.obtainMessage();
			vMessage.setData(vBundle);
			vShelfListView.vHandlerParserPagesXML3.sendMessage(vMessage);
        }catch(Exception ex){
			vBundle.putBoolean("status", false); 
			vBundle.putString("message", ex.toString());
			Message vMessage = vShelfListView.vHandlerParserPagesXML3.obtainMessage();
			vMessage.setData(vBundle); 
			vShelfListView.vHandlerParserPagesXML3.sendMessage(vMessage);
		 }
    }//run(
}
