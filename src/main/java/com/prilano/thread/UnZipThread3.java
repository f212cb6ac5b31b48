/*
 * Extracts a downloaded book archive for the shelf screen, then loads pages.xml and the per-page
 * section files into MyApp and builds a BookDisplay. It follows UnZipThread2's path, but opens
 * dialog 0 at construction and sizes the shared notes list up front. It also turns section lines
 * whose icon is AUTOPLAY or PLAYFLASH into voice NoteItems on their page. On success the Handler
 * builds the display and messages vHandlerParserPagesXML3; on failure status false and the
 * exception text go to that handler straight from the worker thread.
 */
package com.prilano.thread;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.zoompage2.page.BookDisplay;
import com.example.zoompage2.page.PageInfo;
import com.example.zoompage2.pageitem.LinkItem;
import com.example.zoompage2.pageitem.NoteItem;
import com.prilano.globalvars.MyApp;
import com.prilano.handler.PagesParserXMLHandler;
import com.prilano.items.PagesParserXMLData;
import com.prilano.services.myService;
import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class UnZipThread3 extends Thread implements Constant{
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
    public UnZipThread3(ShelfListView pShelf, String pBookId) {
        vShelfListView  = pShelf;
		vMyApp      = (MyApp) pShelf.getApplication();
		vBookId 	= pBookId;
		vContext	= vShelfListView.getApplicationContext();
		vBundle		= new Bundle();
		vMyService 	= new myService(vContext);
		vPath		= vMyApp.getPathFileBMO() +"/"+ vBookId;
		pathFilePage = new File( vPath.toString() + "/pages.xml" );
		// Dialog 0 is shown by the thread that constructs this object, before run() starts.
		vShelfListView.showDialog(0);
		modeReadPref 	=  vMyApp.getApplicationContext().
				 getSharedPreferences("PREF_SETTING_MODE_READ", android.content.Context.MODE_PRIVATE);
    }
 
    /*===============================================================*/
	private Handler handler = new Handler();
	/**
	 * The Handler above and this preference are both bound at construction, so the Handler posts
	 * to the constructing thread's Looper.
	 */
	SharedPreferences modeReadPref;
    public void run() {
        super.run();
        try {
        	
			ZipInputStream zipStream 	= new ZipInputStream(new FileInputStream(vMyApp.getPathFileBMO() +"/"+ vBookId +".bmo.download"));
			ZipEntry vZipEntry			= null;
			File vFileBOOKID 			= new File(vMyApp.getPathFileBMO() +"/"+ vBookId);
			
			byte[] buffer = new byte[2048];
			if(!vFileBOOKID.exists())
				vFileBOOKID.mkdirs();
			
			while( (vZipEntry = zipStream.getNextEntry() ) != null){
				Log.e(TAG, "Unzipping: " + vZipEntry.getName());
				try{
					// skip entries that would be written outside the book folder
					File vOutFile = new File(vFileBOOKID, vZipEntry.getName());
					// Comparing against the folder path plus a separator stops an entry like
					// ../B12/x, which would pass a bare prefix test against B1, from being
					// written.
					if (!vOutFile.getCanonicalPath().startsWith(vFileBOOKID.getCanonicalPath() + File.separator)) {
						continue;
					}
					vOutFile.getParentFile().mkdirs();
					FileOutputStream fos = new FileOutputStream(vFileBOOKID +"/"+ vZipEntry.getName());
					BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
					int len = 0;
					while ((len = zipStream.read(buffer, 0, buffer.length)) != -1) {
						bos.write(buffer, 0, len);
					}
					bos.flush();
					bos.close();
                     
				} catch(Exception ex){
					// A failing entry is logged to the shelf and skipped; the remaining entries
					// are still extracted.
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
			vMyApp.pageList.clear();
			// Clearing first means a failure later in run() leaves no stale page list or book from
			// an earlier open.
			vMyApp.book 	= null;
			//*************************************************************
			//PAGES.XML FILENAME && URLINK
			if(!pathFilePage.exists()){
				// pages.xml is fetched from the service only if the archive did not supply it.
				_strResult =vMyService.onGetBookStructure(
											vMyApp.getUserAndDDcode().get(0),
											vBookId,vPath, "pages.xml");
			}
  
			//*************************************************************
			//EXTRACT PAGES.XML INTO DATA
			//*************************************************************
			SAXParserFactory spf = SAXParserFactory.newInstance(); 
			SAXParser sp		 = spf.newSAXParser(); 
			XMLReader xr		 = sp.getXMLReader();   
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			PagesParserXMLHandler xmlHandler =  new PagesParserXMLHandler(); 
			xr.setContentHandler(xmlHandler);      
			xr.parse(new InputSource(new FileInputStream(pathFilePage))); 
	   
			vDataXML = xmlHandler.getPagesXMLData();
			vMyApp.links.clear();
			vMyApp.links.add( 0   , new ArrayList<LinkItem>() );
			vMyApp.notes.clear();
			// The loop bound is inclusive, so notes gets pageCount + 1 empty lists at indices 0 to
			// pageCount, which makes notes.get(i + 1) valid for every page; with 3 pages that is 4
			// lists.
			for (int j = 0; j <= vDataXML.getPageCount(); j++){
				vMyApp.notes.add( new ArrayList<NoteItem>() );
			}
			
			InputStream vInputStream;
			List<String> 			vListUserDDCode 		= vMyApp.getUserAndDDcode();
			
			
			/*************************************************************/
			for (int i = 0; i < vDataXML.getPageCount(); i++){
				// Page numbers start at 1, while fdata, fmini and fsections are read at the
				// 0-based i.
				vMyApp.pageList.add(new PageInfo(vBookId, i + 1,
						vMyApp.URL_DOWNLOAD_BOOK + "?pBook=" + vBookId+ "&pBookPage="+vDataXML.getFdata().get(i)
							+"&pUser="+ vListUserDDCode.get(0)
							+"&pDevice="+ Utils.getUUID(vContext),
					vMyApp.URL_DOWNLOAD_BOOK + "?pBook=" + vBookId+ "&pBookPage="+vDataXML.getFmini().get(i)
							+"&pUser="+ vListUserDDCode.get(0)
							+"&pDevice="+ Utils.getUUID(vContext) ));
				// No links are parsed in this loop, so each page's link list stays empty.
				ArrayList<LinkItem> vListLink 	= new ArrayList<LinkItem>(); 
				
				
				try{
					// A missing section file throws into the catch below, leaving that page with
					// no voice notes.
					vInputStream   = new FileInputStream( new File(vMyApp.getPathFileBMO() +"/"+ vBookId +"/"+ vDataXML.getFsections().get(i)));
					if (vInputStream.available()> 0){
					    BufferedReader in = new BufferedReader(new InputStreamReader( new DataInputStream(vInputStream) ));
					    String strLine;
					    while ((strLine = in.readLine()) != null){
					      System.out.println(strLine);
					      
					      // Each line is head, tab, body; a missing tab makes strData[1] throw and
					      // stops reading this file, keeping any notes already added.
					      String strData 	[] =  strLine.split("\\t");
					      String strHead  	 	= strData[0];
					      String strTXJSLine	= strData[1];
					      
					      String sHead 	[] = strHead.split(":");
					      String sLine 	[] = strTXJSLine.split("#");
					      
					      //**********************************************
					      String sIcon 		= null;
					      String sPage 		= null;
					      String sCommand 	= null;
					      
					      // With fewer than three head fields the icon stays null and the line
					      // adds no note.
					      if(sHead.length >= 3){
					    	  sIcon 		= sHead[2];
						      // Only the first two characters of the page field are kept; a
						      // one-character field makes substring throw.
						      sPage 		= sHead[0].toString().substring(0, (sHead[0]=="" ? 0 : 2));
						      // a non-numeric page prefix ends reading this section file
						      Integer.parseInt(sPage);
						      sCommand 		= sHead[1];
					      }
					      // The body must split on # into at least four parts; only sPoint is used
					      // below, as x and y.
					      String sPoint   [] = sLine[0].split(",");
					      String sWidth   [] = sLine[1].split(",");
					      String sHeight  [] = sLine[2].split(",");
					      String sLinkCmd [] = sLine[3].split(",");
					      
					      NoteItem vNoteItem = new NoteItem();
					      // The icon is compared ignoring case, so autoplay and PlayFlash also
					      // qualify.
					      if ((sIcon!=null) && (
					      		sIcon.equalsIgnoreCase("AUTOPLAY") || 
					      		sIcon.equalsIgnoreCase("PLAYFLASH"))){
							  vMyApp.notes.get(i+1) .add(  
									  							new NoteItem( i + 1 , 
									  										  Integer.parseInt(sPoint[0]), 
									  										  Integer.parseInt(sPoint[1]) ,
									  										  "voice",
									  										  sCommand) );
						  }
					      
					   }//while
					 }//if
					} 
				catch (Exception e) {
				     Log.e(TAG, e.toString());
				}
				// The add sits outside the try, so every page gets a link entry at index i + 1
				// even if its file failed.
				vMyApp.links.add( i + 1   , vListLink );
			}
			
			handler.post( new Runnable() {
				public void run() {
					// This runs on the Handler's thread, and the read-mode flag defaults to false
					// when unset.
					vMyApp.book = new BookDisplay(vShelfListView.getApplicationContext(), vMyApp.pageList, 1,
							modeReadPref.getBoolean("KEY_PREF_SETTING_MODE_READ", false)
					);
					vBundle.putBoolean("status", true); 
					vBundle.putString("book_code", vBookId);
					vBundle.putString("message", "");
					Message vMessage = vShelfListView.vHandlerParserPagesXML3.obtainMessage();
					vMessage.setData(vBundle); 
					vShelfListView.vHandlerParserPagesXML3.sendMessage(vMessage); 
				}
		    });
			/*************************************************************/
        }catch(Exception ex){
			// Failure reports carry no book_code and go out directly, not through handler.post.
			vBundle.putBoolean("status", false); 
			vBundle.putString("message", ex.toString());
			Message vMessage = vShelfListView.vHandlerParserPagesXML3.obtainMessage();
			vMessage.setData(vBundle); 
			vShelfListView.vHandlerParserPagesXML3.sendMessage(vMessage);
		 }
    }//run(
}
