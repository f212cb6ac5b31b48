/*
 * Finishes the reader's preloading stage. run() hides the reader's preloading layout and shows its
 * control panel, sets mainActivity.loadInit and asks mMainReader to redraw, all inside a runnable
 * posted to the UI thread. generatePageStructure() parses the book's pages.xml with a DOM parser
 * and prints the parsed fields to standard output. It then fills MyApp.pageList with a PageInfo
 * per Table2 element and builds MyApp.book from that list on the calling thread.
 */
package com.prilano.thread;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.zoompage2.MainActivity;
import com.example.zoompage2.page.BookDisplay;
import com.example.zoompage2.page.PageInfo;
import com.prilano.configs.myConfig;
import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ThreadPreloadingReader extends Thread implements Constant {

    private String TAG = ThreadPreloadingReader.class.getName();
    private MainActivity mainActivity;
    private MyApp myApp;
    private myService service;
    private String bookCode;
    private File pathFilePage;

    public ThreadPreloadingReader(MainActivity mainActivity, String bookCode) {
        this.mainActivity = mainActivity;
        myApp = (MyApp) this.mainActivity.getApplication();
        service = new myService(this.mainActivity);
        this.bookCode = bookCode;
        // Same path layout as on the shelf side: myConfig.internalStorage + bookCode +
        // "/pages.xml", with no separator added.
        pathFilePage = new File(myConfig.internalStorage + this.bookCode + "/pages.xml");
    }

    @Override
    public void run() {
        super.run();
        try {
            // The view changes run on the UI thread because Android views may only be changed
            // there; this thread only posts them.
            mainActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Errors inside the runnable occur on the UI thread, so they need their own
                    // catch; the outer catch only covers posting it.
                    try {
                        mainActivity.mLinearLayoutPreloading.setVisibility(View.GONE);
                        mainActivity.mLinearLayoutPanel.setVisibility(View.VISIBLE);
                        mainActivity.loadInit = true;
                        // postInvalidate() schedules a redraw of mMainReader after the layout and
                        // flag changes above.
                        mainActivity.mMainReader.postInvalidate();
                    } catch (Exception e) {
                        Logger.appendLog(mainActivity, TAG + " : " + e.toString());
                    }
                }
            });
        } catch (Exception e) {
            Logger.appendLog(mainActivity, TAG + " : " + e.toString());
        }
    }

    private void generatePageStructure() {
        try {
            // A new list replaces the shared one first, so on a parse error MyApp.pageList is left
            // empty and MyApp.book is not rebuilt.
            myApp.pageList = new ArrayList<PageInfo>();
            DocumentBuilder builder;
            Document document;
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            document = builder.parse(pathFilePage);
            document.getDocumentElement().normalize();

            NodeList nList = document.getElementsByTagName("Table1");

            System.out.println("---------------------------->"
                    + nList.getLength());

            // item(0) is null when no Table1 element exists, and the getNodeName() call below then
            // throws into the catch.
            Node nNode = nList.item(0);

            System.out.println("\nCurrent Element :" + nNode.getNodeName());

            if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                Element eElement = (Element) nNode;

                System.out.println("pagecount : "
                        + eElement.getElementsByTagName("pagecount")
                        .item(0).getTextContent());

            }

            nList = document.getElementsByTagName("Table2");
            System.out.println("---------------------------->"
                    + nList.getLength());

            // Each Table2 element needs fdata and fmini children; if one is missing, item(0) is
            // null, getTextContent() throws and the loop ends with only the pages added so far.
            for (int temp = 0; temp < nList.getLength(); temp++) {
                nNode = nList.item(temp);

                System.out.println("\nCurrent Element :" + nNode.getNodeName());

                if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                    Element eElement = (Element) nNode;
                    System.out.println("fpage : "
                            + eElement.getElementsByTagName("fpage")
                            .item(0).getTextContent());
                    System.out.println("fdata : "
                            + eElement.getElementsByTagName("fdata")
                            .item(0).getTextContent());
                    System.out.println("fmini : "
                            + eElement.getElementsByTagName("fmini")
                            .item(0).getTextContent());
                    System.out.println("fsections : "
                            + eElement.getElementsByTagName("fsections")
                            .item(0).getTextContent());
                    // Page numbers here are the 0-based index temp; each URL carries pBook, the
                    // fdata or fmini name, pUser and the device UUID.
                    myApp.pageList
                            .add(new PageInfo(
                                    bookCode,
                                    temp,

                                    myApp.URL_DOWNLOAD_BOOK
                                            + "?pBook="
                                            + this.bookCode
                                            + "&pBookPage="
                                            + eElement
                                            .getElementsByTagName(
                                                    "fdata")
                                            .item(0)
                                            .getTextContent()
                                            + "&pUser=qwww&pDevice="
                                            + Utils.getUUID(mainActivity.getApplicationContext()),

                                    myApp.URL_DOWNLOAD_BOOK
                                            + "?pBook="
                                            + this.bookCode
                                            + "&pBookPage="
                                            + eElement
                                            .getElementsByTagName(
                                                    "fmini")
                                            .item(0)
                                            .getTextContent()
                                            + "&pUser=qwww&pDevice="
                                            + Utils.getUUID(mainActivity.getApplicationContext())));
                }
            }

            SharedPreferences modeReadPref = myApp
                    .getApplicationContext().getSharedPreferences(
                            "PREF_SETTING_MODE_READ", Context.MODE_PRIVATE);

            // Built on whichever thread calls this method, starting at page 1, with the read mode
            // from PREF_SETTING_MODE_READ (false when unset).
            myApp.book = new BookDisplay(
                    mainActivity.getApplicationContext(),
                    myApp.pageList,
                    1,
                    modeReadPref.getBoolean("KEY_PREF_SETTING_MODE_READ", false));
        } catch (Exception e) {
            Logger.appendLog(mainActivity, TAG + " : " + e.toString());
        }
    }

}
