/*
 * Prepares a downloaded book for reading. The constructor shows dialog 0, locks the screen to its
 * current orientation and points at the book's pages.xml in internal storage. run() parses that
 * file with a SAX handler, turns each page entry into a PageInfo with full-page and mini download
 * URLs, and stores the list in MyApp.pageList. It then posts to the constructing thread's Handler,
 * which builds MyApp.book from that list and sends a status and book_code bundle to the shelf's
 * handlerPreOpenBook; failures send status false with the exception text instead. run2() does the
 * same job with a DOM parser.
 */
package com.prilano.thread;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;

import com.example.zoompage2.page.BookDisplay;
import com.example.zoompage2.page.PageInfo;
import com.prilano.configs.myConfig;
import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ThreadPreOpenBook extends Thread implements Constant {
    private String TAG = ThreadPreOpenBook.class.getName();
    private MyApp myApp;
    private myService service;
    private ShelfListView shelfListView;
    private Bundle bundle;
    /**
     * The code both names the storage folder and is sent as pBook in every page URL.
     */
    private String bookCode;

    /**
     * Read by run(): null selects the branch that parses the local file; otherwise element 0 is a
     * Boolean and element 1 an error message.
     */
    private Object[] _strResult = null;
    private File pathFilePage;
    /**
     * new Handler() binds to the Looper of the thread that constructs this object, so construction
     * needs a thread with a Looper; everything posted to it runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Filled by run() from the SAX handler and emptied again in its finally block.
     */
    PagesXMLData dataXML;
    SharedPreferences modeReadPref;

    public ThreadPreOpenBook(ShelfListView shelfListView, String bookCode) {
        this.shelfListView = shelfListView;
        this.bookCode = bookCode;
        myApp = (MyApp) shelfListView.getApplication();
        service = new myService(this.shelfListView);
        bundle = new Bundle();
        // No separator is inserted: for bookCode "B1" the path is myConfig.internalStorage +
        // "B1/pages.xml".
        pathFilePage = new File(myConfig.internalStorage + this.bookCode + "/pages.xml");
        this.shelfListView.showDialog(0);
        // Read later when BookDisplay is built; a missing KEY_PREF_SETTING_MODE_READ counts as
        // false.
        modeReadPref = myApp.getApplicationContext().getSharedPreferences(
                "PREF_SETTING_MODE_READ", Context.MODE_PRIVATE);
        Display display = this.shelfListView.getWindowManager()
                .getDefaultDisplay();

        int width = display.getWidth(); // deprecated
        int height = display.getHeight(); // deprecated
        // Locks the activity to the orientation it has now, in the sensor variant that still
        // allows either direction of it: width 1920 by height 1080 picks landscape, while a square
        // screen picks portrait.
        if (width > height) {
            this.shelfListView.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            this.shelfListView.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * DOM-based variant of run() that reads Table2 elements directly instead of using
     * PagesXMLHandler; start() calls run(), not this method.
     */
    public void run2() {
        super.run();
        try {
            if (pathFilePage.exists()) {
                Log.e(this.getName(), "have");
            }
            // A fresh list replaces the shared one before parsing, so a parse failure leaves
            // MyApp.pageList empty rather than holding the previous book.
            myApp.pageList = new ArrayList<>();
            DocumentBuilder builder;
            Document document;
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            document = builder.parse(pathFilePage);
            document.getDocumentElement().normalize();

            NodeList nList = document.getElementsByTagName("Table1");

            Node nNode = nList.item(0);
            if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                Element eElement = (Element) nNode;

            }

            nList = document.getElementsByTagName("Table2");

            // Each Table2 element becomes one page numbered temp + 1, so pages start at 1; its
            // fdata text goes into the full-page URL and its fmini text into the mini URL.
            for (int temp = 0; temp < nList.getLength(); temp++) {
                nNode = nList.item(temp);

                if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                    Element eElement = (Element) nNode;
                    myApp.pageList
                            .add(new PageInfo(
                                    bookCode,
                                    temp + 1,
                                    myApp.URL_DOWNLOAD_BOOK
                                            + "?pBook="
                                            + this.bookCode
                                            + "&pBookPage="
                                            + eElement
                                            .getElementsByTagName(
                                                    "fdata")
                                            .item(0)
                                            .getTextContent()
                                            + "&pUser="
                                            + myApp.getUserAndDDcode()
                                            .get(0)
                                            + "&pDevice="
                                            + Utils.getUUID(shelfListView.getApplicationContext()),
                                    myApp.URL_DOWNLOAD_BOOK
                                            + "?pBook="
                                            + this.bookCode
                                            + "&pBookPage="
                                            + eElement
                                            .getElementsByTagName(
                                                    "fmini")
                                            .item(0)
                                            .getTextContent()
                                            + "&pUser="
                                            + myApp.getUserAndDDcode()
                                            .get(0)
                                            + "&pDevice="
                                            + Utils.getUUID(shelfListView.getApplicationContext())));
                }
            }

            // BookDisplay is built on the Handler's thread, while the status message below is sent
            // from this worker thread after a 200 ms sleep.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    myApp.book = new BookDisplay(shelfListView.getApplicationContext(),
                            myApp.pageList, 1, modeReadPref.getBoolean("KEY_PREF_SETTING_MODE_READ", false));
                }
            });

            Thread.sleep(200);
            Message message = shelfListView.handlerPreOpenBook.obtainMessage();
            bundle.putBoolean("status", true);
            bundle.putString("book_code", bookCode);
            message.setData(bundle);
            shelfListView.handlerPreOpenBook.sendMessage(message);
        } catch (Exception e) {
            Logger.appendLog(shelfListView.getApplicationContext(), TAG + " : " + e.toString());
            bundle.putBoolean("status", false);
            bundle.putString("message", e.toString());
            Message message = shelfListView.handlerPreOpenBook.obtainMessage();
            message.setData(bundle);
            shelfListView.handlerPreOpenBook.sendMessage(message);
        }
    }

    @Override
    public void run() {
        super.run();
        try {
            pathFilePage.exists();

            if (_strResult == null) {
                // PagesXMLHandler collects page fields as SAX events arrive; getPagesXMLData() is
                // read only after parse() returns.
                XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                PagesXMLHandler pagesXMLHandler = new PagesXMLHandler();
                xmlReader.setContentHandler(pagesXMLHandler);
                // try-with-resources closes the file stream even when parsing throws.
                try (FileInputStream fIn = new FileInputStream(pathFilePage)) {
                    xmlReader.parse(new InputSource(fIn));
                }
                dataXML = pagesXMLHandler.getPagesXMLData();

                // Sized to the page count. The loop reads getFdata() and getFmini() by position,
                // so if either holds fewer entries than getPageCount(), get() throws and the catch
                // reports status false.
                myApp.pageList = new ArrayList<>(dataXML.getPageCount());
                int index = 0;
                for (; index < dataXML.getPageCount(); index++) {
                    // For bookCode B1, fdata entry X and user U, the full URL is URL_DOWNLOAD_BOOK
                    // + "?pBook=B1&pBookPage=X&pUser=U&pDevice=" + the device UUID. The mini URL
                    // differs only in using the fmini entry. U is element 0 of getUserAndDDcode().
                    myApp.pageList.add(
                            new PageInfo(
                                    bookCode,
                                    (index + 1),
                                    (myApp.URL_DOWNLOAD_BOOK + "?pBook=" + this.bookCode + "&pBookPage=" + dataXML.getFdata().get(index) + "&pUser=" + myApp.getUserAndDDcode().get(0) + "&pDevice=" + Utils.getUUID(shelfListView.getApplicationContext())),
                                    (myApp.URL_DOWNLOAD_BOOK + "?pBook=" + this.bookCode + "&pBookPage=" + dataXML.getFmini().get(index) + "&pUser=" + myApp.getUserAndDDcode().get(0) + "&pDevice=" + Utils.getUUID(shelfListView.getApplicationContext()))));
                }
                // BookDisplay is created and the success message is sent in the same runnable, so
                // when handlerPreOpenBook sees status true, MyApp.book is already set.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        myApp.book = new BookDisplay(shelfListView.getApplicationContext(), myApp.pageList, 1, modeReadPref.getBoolean("KEY_PREF_SETTING_MODE_READ", false));
                        bundle.putBoolean("status", true);
                        bundle.putString("book_code", ThreadPreOpenBook.this.bookCode);
                        Message message = shelfListView.handlerPreOpenBook.obtainMessage();
                        message.setData(bundle);
                        shelfListView.handlerPreOpenBook.sendMessage(message);
                    }
                });
            } else if ((Boolean) _strResult[0]) {
                myApp.pageList = new ArrayList<>();
                XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                PagesXMLHandler pagesXMLHandler = new PagesXMLHandler();
                xmlReader.setContentHandler(pagesXMLHandler);
                try (FileInputStream fIn = new FileInputStream(pathFilePage)) {
                    xmlReader.parse(new InputSource(fIn));
                }
                dataXML = pagesXMLHandler.getPagesXMLData();

                int index = 0;
                for (; index < dataXML.getPageCount(); index++) {
                    myApp.pageList.add(
                            new PageInfo(
                                    bookCode,
                                    (index + 1),
                                    (myApp.URL_DOWNLOAD_BOOK + "?pBook=" + this.bookCode + "&pBookPage=" + dataXML.getFdata().get(index) + "&pUser=" + myApp.getUserAndDDcode().get(0) + "&pDevice=" + Utils.getUUID(shelfListView.getApplicationContext())),
                                    (myApp.URL_DOWNLOAD_BOOK + "?pBook=" + this.bookCode + "&pBookPage=" + dataXML.getFmini().get(index) + "&pUser=" + myApp.getUserAndDDcode().get(0) + "&pDevice=" + Utils.getUUID(shelfListView.getApplicationContext())))
                    );
                }
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        myApp.book = new BookDisplay(shelfListView.getApplicationContext(), myApp.pageList, 1, modeReadPref.getBoolean("KEY_PREF_SETTING_MODE_READ", false));
                        bundle.putBoolean("status", true);
                        bundle.putString("book_code", ThreadPreOpenBook.this.bookCode);
                        Message message = shelfListView.handlerPreOpenBook.obtainMessage();
                        message.setData(bundle);
                        shelfListView.handlerPreOpenBook.sendMessage(message);
                    }
                });
            } else {
                // A result flagged false is passed on as status false, with its element 1 as the
                // message.
                bundle.putBoolean("status", false);
                bundle.putString("message", (String) _strResult[1]);
                Message message = shelfListView.handlerPreOpenBook.obtainMessage();
                message.setData(bundle);
                shelfListView.handlerPreOpenBook.sendMessage(message);
            }
        } catch (Exception e) {
            // Parsing or URL-building errors are logged and reported as status false; no
            // BookDisplay is posted in that case.
            Logger.appendLog(shelfListView.getApplicationContext(), TAG + " : " + e.toString());
            bundle.putBoolean("status", false);
            bundle.putString("message", e.toString());
            Message message = shelfListView.handlerPreOpenBook.obtainMessage();
            message.setData(bundle);
            shelfListView.handlerPreOpenBook.sendMessage(message);
        } finally {

            // This runs right after the runnable is posted, possibly before it runs. Clearing here
            // does not affect it, because each PageInfo already holds finished URL strings and the
            // runnable reads MyApp.pageList, not dataXML.
            if (dataXML != null) {
                dataXML.getFdata().clear();
                dataXML.getFmini().clear();
                dataXML.getFpage().clear();
                dataXML.getFsections().clear();
                dataXML.setPageCount(0);
            }
            dataXML = null;
        }
    }
}
