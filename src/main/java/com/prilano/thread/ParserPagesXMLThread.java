package com.prilano.thread;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.prilano.utils.Utils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * This class reads the book structure (pages.xml and the section files)
 * from local storage, downloading pages.xml first when it is missing.
 * 
 * Then store all info about this book into apps
 * 
 * @see Constant
 *
 *
 * Lam viec voi file xml
 *
 */

public class ParserPagesXMLThread extends Thread implements Constant{

	private String TAG = ParserPagesXMLThread.class.getName();
	private ShelfListView vMyShelf;
	private Context vContext;

	private MyApp vMyApp;
	private String vBookCode;

	private myService vMyService;

	// Data storage interface for xml parser
	private PagesParserXMLData vDataXML;

	// my Bundle
	private Bundle vBundle;

	// Final of path
	private String vPath;

	// Final of local file ../data/pages.xml
	private File pathFilePage;

	// Handler access from outside
	private Handler handler = new Handler();

	// 0: boolean status
	// 1: return data (depense on programable)
	private Object _strResult[] = null;
	
	// Setup default mode reading
	SharedPreferences modeReadPref;

	/**
	 * Runs on the caller's thread: shows dialog 0 and points pathFilePage at <BMO
	 * path>/<book_code>/pages.xml.
	 */
	public ParserPagesXMLThread(ShelfListView myShelf, String book_code){
		vMyShelf = myShelf;
		vContext = vMyShelf.getApplicationContext();
		vMyApp = (MyApp) vContext.getApplicationContext();

		vBookCode = book_code;

		// Setup a new myService for this thread
		vMyService = new myService(vContext);

		vBundle = new Bundle();

		// Create path file pages.xml
		vPath = vMyApp.getPathFileBMO() + "/" + vBookCode;
		pathFilePage = new File(vPath + "/pages.xml");

		// Show dialog
		vMyShelf.showDialog(0);
		
		// Setup mode reading
		modeReadPref = vMyApp.getApplicationContext().getSharedPreferences("PREF_SETTING_MODE_READ", Context.MODE_PRIVATE);
	}

	public void run(){
		super.run();

		// The shared page list and book are reset first, so pages from a previously opened book
		// never mix with this one.
		try{
			// Reset page
			vMyApp.pageList.clear();

			// Reset book
			vMyApp.book = null;
			
			// Nếu như không có ../../data/pages.xml thi tiên hành download
			if(pathFilePage.exists() == false){
				// Getting result from myService
				_strResult = vMyService.onGetBookStructure(vMyApp.getUserAndDDcode().get(0), vBookCode, vPath ,"pages.xml");
			}
			
			// The download result is not checked here; if pages.xml still does not exist, opening
			// it below throws and the outer catch reports failure.
			SAXParserFactory saxPF = SAXParserFactory.newInstance();
			SAXParser saxP = saxPF.newSAXParser();
			XMLReader xmlR = saxP.getXMLReader();
			// Do not resolve external entities
			xmlR.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlR.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Create a new parser object            
			PagesParserXMLHandler pagesParserXMLHandler = new PagesParserXMLHandler();
			// Set the parser
			xmlR.setContentHandler(pagesParserXMLHandler);  
			// Create filer stream
			FileInputStream fIn = new FileInputStream(pathFilePage);  
			// Parse xml file
			xmlR.parse(new InputSource(fIn)); 
			// Init xml value for local variable       
			vDataXML = pagesParserXMLHandler.getPagesXMLData();


			// Clear all link
			vMyApp.links.clear();
			// Clear all note
			vMyApp.notes.clear();

			// Creates pageCount + 1 slots so slot 0 stays unused and pages are 1-based: with 3
			// pages, slots 0 to 3 exist and page i+1 uses slots 1 to 3.
			for(int i=0; i<=vDataXML.getPageCount(); i++){
				vMyApp.notes.add(new ArrayList<NoteItem>());
				vMyApp.links.add(new ArrayList<LinkItem>());
			}

			// My list
			List<String> vList =  vMyApp.getUserAndDDcode();

			// Parse each page
			for(int i=0; i<vDataXML.getPageCount(); i++){
				// fdata and fmini need at least pageCount entries; a shorter list throws outside
				// the inner try and fails the whole book.
				vMyApp.pageList.add(new PageInfo(vBookCode, i+1, vMyApp.URL_DOWNLOAD_BOOK +"?pBook="+vBookCode+"&pBookPage="+vDataXML.getFdata().get(i)+"&pUser="+vList.get(0)+"&pDevice="+Utils.getUUID(vContext),
						vMyApp.URL_DOWNLOAD_BOOK +"?pBook="+vBookCode+"&pBookPage="+vDataXML.getFmini().get(i)+"&pUser="+vList.get(0)+"&pDevice="+Utils.getUUID(vContext) ));
				ArrayList<String> vStrPosition = new ArrayList<String>();

				// Open position file
				try{
					// Get file location
					String strSections = vMyApp.getPathFileBMO() + "/" + vBookCode +"/"+vDataXML.getFsections().get(i);
					// A missing sections entry or file only skips this page's links and notes,
					// because the inner catch logs and the loop goes on.
					File fileSections = new File(strSections );
					// Open object
					FileInputStream fs;
					// Get stream input from file
					fs = new FileInputStream(fileSections);
					// If-else
					if(fs.available() > 0 ){
						// Init data input stream
						DataInputStream in = new DataInputStream(fs);

						// Init input stream readr
						InputStreamReader inputStreamReader = new InputStreamReader(in);

						// Init buffer reader
						BufferedReader br = new BufferedReader(inputStreamReader);

						String strLine;

						// Read until end of line
						while((strLine = br.readLine()) != null)   {

							// Print the content on the console
							System.out.println(strLine);

							// Each line is key TAB value. A line without a tab throws here, and
							// this ends reading of the rest of this file.
							String[] tokens_data = strLine.split("\\t");

							String _key = tokens_data[0];
							String _value = tokens_data[1];


							// Check key is which one.
							String[] _keys = _key.split(":");
							// The key is colon-separated. Part 0 is the page, part 1 the value and
							// part 2 the action.
							String _keys_page = null;
							String _keys_action = null;
							String s_page = ""; 
							String _keys_value = null;


							// The value needs at least four '#' parts. Fewer parts throw below and
							// also end this file's reading.
							String _tokens_value[] = _value.split("#");


							// Parse key
							if(_keys.length >= 3){
								// phân rã từng khóa ra
								_keys_page = _keys[0];
								// Keys with fewer than three parts get no action, so their line
								// adds nothing.
								_keys_action = _keys[2];

								Log.e(TAG, _keys_action);
								if(_keys_action.equalsIgnoreCase("GOTO")){
									// Reset s_page
									s_page = "";
									if(_keys_page!=""){
										// The first two characters of the page part must be
										// numeric: "05x" gives "05" and passes. A shorter or
										// non-numeric page part throws and ends this file's
										// reading.
										s_page = _keys_page.substring(0, 2);
									}
									// Validate the page number
									Integer.parseInt(s_page);
									_keys_value = _keys[1];
									
								}
								else{
									_keys_value = _keys[1];
								}

								
							}
							else{
								_keys_value = null;
								_keys_action = null;
							}

							// Parse value
							String fmark = _tokens_value[0];
							// Only parts 0 to 2 are used below. Part 3 just has to exist.
							String fidmeaning = _tokens_value[1];
							String fidindex = _tokens_value[2];
							String fidpage = _tokens_value[3];
							
							// ----Xư ly thẻ Mark----
							String[] vMarks = fmark.split(",");
							// ----Xư ly thẻ Link----
							String[] vLinks = fidmeaning.split(",");
							// ----Xư ly thẻ Note----
							String[] vNotes = fidindex.split(",");

							// Tạo link
							try{
								// A failure while building one item skips only that line.
								if(_keys_action==null){
									// No action for this key
								}
								else if(_keys_action.equalsIgnoreCase("GOTO")){
									// Get link
									ArrayList<LinkItem> _linkList = vMyApp.links.get(i+1);
									// Needs two comma parts in fmark and fidindex, and needs a
									// numeric key value. Any parse failure drops only this link.
									_linkList.add(new LinkItem(
											Integer.parseInt(vMarks[0]), 
											Integer.parseInt(vMarks[1]), 
											Integer.parseInt(vLinks[0]), 
											Integer.parseInt(vNotes[1]), 
											Integer.parseInt(_keys_value), 
											i+1, 
											"index"));
								}
								else if(
										_keys_action.equalsIgnoreCase("AUTOPLAY") 
										|| _keys_action.equalsIgnoreCase("PLAYFLASH")){
									
									ArrayList<NoteItem> _noteList = vMyApp.notes.get(i+1);
									
									// Only the part before the first '|' names the media file
									// tcontents.<name>.fdata.
									String _arrTemp[] = _keys_value.split("\\|");
									
									String thumbPath= vMyApp.getPathFileBMO() + "/" + vBookCode +"/"+"tcontents."+_arrTemp[0]+".fdata";
									
									// Nếu đây là dạng âm thanh
									if (ThumbnailUtils.createVideoThumbnail(thumbPath, MediaStore.Images.Thumbnails.MINI_KIND) ==null){
										// When no video thumbnail can be made from the file, which
										// includes a missing file, the item is treated as audio.
										_noteList.add(new NoteItem(i+1, Integer.parseInt(vMarks[0]), Integer.parseInt(vMarks[1]), "voice_auto", _keys_value));
									}
									// Nếu đây là dạng video
									else{
										_noteList.add(new NoteItem(i+1, Integer.parseInt(vMarks[0]), Integer.parseInt(vMarks[1]), "video_auto", _keys_value));
									}
									
								}
								else{
									// Nothing to do here
								}
								
							}
							catch(Exception _eCreateLink){
								Log.e(TAG, _eCreateLink.toString());
							}

							// Kết thúc việc tạo link
							// *************************************************************

						}

					}

				}
				catch (Exception _eOpenFilePosition){
					Log.e(TAG, _eOpenFilePosition.toString());
				}


			}


			// Check out object
			handler.post(new Runnable(){
				// The Handler was created on the constructor's thread, so BookDisplay is built
				// there and the success message is sent from there.
				public void run(){
					// Get book support on API
					vMyApp.book = new BookDisplay(vMyShelf.getApplicationContext(), vMyApp.pageList, 1, 
							modeReadPref.getBoolean("KEY_PREF_SETTING_MODE_READ",false));

					// Trao doi thong diep voi handle
					vBundle.putBoolean("status", true);
					vBundle.putString("book_code", vBookCode );
					vBundle.putString("message", "");
					Message m = vMyShelf.vHandlerParserPagesXML.obtainMessage();
					// Load bundle into m
					m.setData(vBundle);
					// Load into handler
					vMyShelf.vHandlerParserPagesXML.sendMessage(m);
				}
			});

		}
		catch(Exception eLogin){
			// On any uncaught failure the thread reports status false with the exception text.
			// vMyApp.book stays null, and pageList may hold the pages added so far.
			vBundle.putBoolean("status", false);
			vBundle.putString("message", eLogin.toString());
			Message m = vMyShelf.vHandlerParserPagesXML.obtainMessage();
			// Load bundle into m
			m.setData(vBundle);
			// Load into handler
			vMyShelf.vHandlerParserPagesXML.sendMessage(m);
		}

	}

}
