/*
 * Sends the app's remote requests and turns each reply into a two-value result, copying some
 * replies into the local Database. Requests go out in two ways: as SOAP operations through
 * myServiceProcess, or as JSON-over-HTTP calls against MyApp.URL_DRM and a few fixed hosts. Every
 * public method except onSaveLog returns the one shared mResult array, with a Boolean flag in slot
 * 0 and a payload or error text in slot 1. Exceptions thrown inside each method's try block become
 * a false flag plus the exception text. Book-list and login methods rewrite local book, user or
 * config rows, so those tables reflect the last call that got far enough to write them.
 */
package com.prilano.services;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.util.Log;

import com.prilano.configs.myConfig;
import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;
import com.prilano.handler.GetMyBookHandler;
import com.prilano.items.GetMyBookData;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class myService {
  /**
   * Log tag shared by every Log.e call in this class.
   */
  private String TAG = myService.class.getName();
  /**
   * Used to open Database, to read the device UUID through Utils and to append to the Logger file.
   */
  private Context _context;
  /**
   * These three fields are rewritten by each SOAP method just before it builds mRequest, so their
   * values describe only the most recent SOAP call on this instance.
   */
  private String NAMESPACE;
  private String METHOD_NAME;
  private String SOAP_ACTION;
  /**
   * Rebuilt from scratch in each SOAP method, so properties from an earlier call never carry over.
   */
  private SoapObject mRequest;
  /**
   * Does the SOAP round trip. Callers read slot 0 as the success Boolean and, on success, cast
   * slot 1 to the response String.
   */
  private myServiceProcess mMyServiceProcess;
  /**
   * One array is returned by every method, so a caller holding an earlier result sees it
   * overwritten by the next call on this instance. Only slots 0 and 1 are ever written.
   */
  private Object[] mResult = new Object[3];
  /**
   * Provides URL_DRM, the base that every JSON endpoint in this class is appended to.
   */
  private MyApp cmyapp;

  /**
   * Any exception is swallowed. If context is null, or the application object is not a MyApp,
   * cmyapp stays null, and methods that read URL_DRM then fail inside their own catch blocks.
   */
  public myService(Context context) {

    try {

      this._context = context;
      mMyServiceProcess = new myServiceProcess();
      cmyapp = (MyApp) _context.getApplicationContext();

    } catch (Exception e) {
    }
  }

  /**
   * Syncs the local book table with the server list instead of replacing it. New server codes are
   * inserted, codes on both sides are kept, and local codes missing from the server are hidden.
   * The database opened here is closed in finally on every path, including the early returns.
   */
  public Object[] onGetMyBook_(String pUser, String pDdcode, String pDeviceId) {
    Database database = null;

    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aGetMyBooks";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aGetMyBooks";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pUser);
      mRequest.addProperty("pDdcode", pDdcode);
      mRequest.addProperty("pDeviceId", pDeviceId);

      // On a SOAP failure, slot 1 of os is passed straight back to the caller in the else branch
      // below.
      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);

      if ((Boolean) os[0]) {

        // Opened only after a successful SOAP reply, so finally skips close when database is still
        // null.
        database = new Database(_context).open();

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc =
            dBuilder.parse(new ByteArrayInputStream(((String) os[1]).getBytes()));
        // Merges adjacent text nodes so that getTextContent returns each field as a single string.
        doc.getDocumentElement().normalize();

        // The response and ebookqty blocks are only printed. If either tag is absent, item(0)
        // returns null, the next call throws, and the method returns false with the exception
        // text.
        NodeList nList = doc.getElementsByTagName("response");

        System.out.println("---------------------------->" + nList.getLength());

        Node nNode = nList.item(0);

        System.out.println("\nCurrent Element :" + nNode.getNodeName());

        if (nNode.getNodeType() == Node.ELEMENT_NODE) {

          Element eElement = (Element) nNode;

          System.out.println("fDdcode : " +
              eElement.getElementsByTagName("fDdcode").item(0).getTextContent());
        }

        nList = doc.getElementsByTagName("ebookqty");

        System.out.println("---------------------------->" + nList.getLength());

        nNode = nList.item(0);

        System.out.println("\nCurrent Element :" + nNode.getNodeName());

        if (nNode.getNodeType() == Node.ELEMENT_NODE) {

          Element eElement = (Element) nNode;

          System.out.println("qty : " +
              eElement.getElementsByTagName("fqty").item(0).getTextContent());
        }

        ArrayList<String> listbook;

        Cursor mCursor_book;

        listbook = new ArrayList<String>();

        // The second argument is passed as null; slot 0 of fetchResult is the success flag and
        // slot 1 is the Cursor on success.
        Object[] fetchResult = database.onFetchBook(pUser, null);

        if ((Boolean) fetchResult[0]) {

          mCursor_book = (Cursor) fetchResult[1];

          // Collects every locally stored book code, one per cursor row, into listbook before the
          // server list is walked.
          for (int i = 0; i < mCursor_book.getCount(); i++) {

            String KEY_BOOK_BOOKCODE =
                mCursor_book.getString(mCursor_book.getColumnIndex("_code"));

            Log.e(TAG, "KEY_BOOK_BOOKCODE : " + KEY_BOOK_BOOKCODE);

            listbook.add(KEY_BOOK_BOOKCODE);
            mCursor_book.moveToNext();

          }

          // Each ebooks element is one book in the server reply. Each of its nine child tags must
          // exist, or the println calls throw and the whole sync ends in the catch block.
          nList = doc.getElementsByTagName("ebooks");

          System.out.println("---------------------------->" + nList.getLength());


          for (int temp = 0; temp < nList.getLength(); temp++) {

            nNode = nList.item(temp);

            System.out.println("\nCurrent Element :" + nNode.getNodeName());

            if (nNode.getNodeType() == Node.ELEMENT_NODE) {

              Element eElement = (Element) nNode;

              System.out.println("FBOOKCODE : " +
                  eElement.getElementsByTagName("FBOOKCODE").item(0).getTextContent());

              System.out.println("FNAME : " +
                  eElement.getElementsByTagName("FNAME").item(0).getTextContent());

              System.out.println("FEMAIL : " +
                  eElement.getElementsByTagName("FEMAIL").item(0).getTextContent());

              System.out.println("FCATEGORY : " +
                  eElement.getElementsByTagName("FCATEGORY").item(0).getTextContent());

              System.out.println("FSHORT_DESCRIPTION : " +
                  eElement.getElementsByTagName("FSHORT_DESCRIPTION").item(0).getTextContent());

              System.out.println("Fcover : " +
                  eElement.getElementsByTagName("Fcover").item(0).getTextContent());

              System.out.println("Fsidecover : " +
                  eElement.getElementsByTagName("Fsidecover").item(0).getTextContent());

              System.out.println("FdownloadUrl : " +
                  eElement.getElementsByTagName("FdownloadUrl").item(0).getTextContent());

              System.out.println("Flincen : " +
                  eElement.getElementsByTagName("Flincen").item(0).getTextContent());

              // The server book code is the key that is matched against listbook.
              String data = eElement.getElementsByTagName("FBOOKCODE").item(0).getTextContent();

              // Example: local codes {A, B, C} and server codes {B, D}. D is inserted, B is
              // removed from listbook, and {A, C} are left to be hidden below. If the server lists
              // B twice, the second copy is no longer in listbook and gets inserted.
              if (!listbook.contains(data)) {

                // Arguments are user, code, name, category, short description, cover, side cover,
                // download URL and license, followed by the flag 1. onUpdateShowBook below passes
                // 0 for books to hide.
                Object[] insertResult =
                    database.onInsertBook(
                        pUser,
                        eElement.getElementsByTagName("FBOOKCODE").item(0).getTextContent(),
                        eElement.getElementsByTagName("FNAME").item(0).getTextContent(),
                        eElement.getElementsByTagName("FCATEGORY").item(0).getTextContent(),
                        eElement.getElementsByTagName("FSHORT_DESCRIPTION").item(0)
                            .getTextContent(), eElement.getElementsByTagName("Fcover").item(0)
                            .getTextContent(), eElement.getElementsByTagName("Fsidecover")
                            .item(0).getTextContent(), eElement
                            .getElementsByTagName("FdownloadUrl").item(0).getTextContent(),
                        eElement.getElementsByTagName("Flincen").item(0).getTextContent(), 1);

                // A true flag with a non-positive id in slot 1 is only logged; the loop continues.
                if ((Boolean) insertResult[0]) {

                  Log.e(TAG, "Success");

                  // Slot 1 of insertResult is cast to Long and compared with zero. Only a value of
                  // zero or less takes the branch that logs Error.
                  if ((Long) insertResult[1] > 0) {

                  } else {

                    Log.e(TAG, "Error");

                  }


                } else {

                  // The first failed insert stops the sync. Books already inserted stay, and
                  // hiding never runs.
                  mResult[0] = false;
                  mResult[1] = insertResult[1];

                  return mResult;

                }

              } else {

                // Removing the match means that whatever remains in listbook after the loop is
                // exactly the local codes that the server no longer lists.
                listbook.remove(data);

              }
            }
          }

          // Books left in the list are no longer on the server and get hidden
          if (listbook.size() > 0) {
            Log.e(TAG, "Array Book Size != 0");

            for (int i = 0; i < listbook.size(); i++) {

              // Slot 1 of updateResult is cast to Integer as a count of changed rows. Zero is only
              // logged, while a false flag ends the method.
              Object[] updateResult = database.onUpdateShowBook(pUser, listbook.get(i), 0);

              if ((Boolean) updateResult[0]) {

                if ((Integer) updateResult[1] > 0) {

                  Log.e(TAG, "Book Hidden Success : " + listbook.get(i));

                } else {

                  Log.e(TAG, "Book Hidden Error : " + listbook.get(i));

                }

              } else {

                mResult[0] = false;
                mResult[1] = updateResult[1];

                return mResult;

              }

            }
          }

          // On success the caller gets the raw SOAP XML, not the parsed books.
          mResult[0] = true;
          mResult[1] = os[1];

          return mResult;

        } else {

          // Reached when the local fetch reports failure. Its slot 1 is passed through as the
          // error.
          mResult[0] = false;
          mResult[1] = fetchResult[1];

          return mResult;

        }
      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;

      }
    } catch (Exception e) {

      // Parser errors and null nodes from absent tags all end here, with the exception text as the
      // message.
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;
    } finally {
      if (database != null) {
        database.close();
      }
    }

  }

  /**
   * Replaces the user's local books with the server list. The reply is parsed by a streaming
   * GetMyBookHandler instead of a DOM tree.
   */
  public Object[] onGetMyBook(String pUser, String pDdcode, String pDeviceId) {
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aGetMyBooks";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aGetMyBooks";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pUser);
      mRequest.addProperty("pDdcode", pDdcode);
      mRequest.addProperty("pDeviceId", pDeviceId);

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);

      if ((Boolean) os[0]) {
        /*
         * Setup Sax Parser
         */
        Database database = new Database(_context).open();

        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = factory.newSAXParser();
        XMLReader reader = saxParser.getXMLReader();
        // The handler collects the parsed reply into a GetMyBookData, which is read once parsing
        // finishes.
        GetMyBookHandler handler = new GetMyBookHandler();
        reader.setContentHandler(handler);

        ByteArrayInputStream books =
            new ByteArrayInputStream(((String) os[1]).getBytes());

        /* Get Book List */
        reader.parse(new InputSource(books));

        GetMyBookData myBookData = handler.getMyBookData();

        // A found value of "0" means the server returned no books. Its message is passed back and
        // the local table is left untouched.
        if (myBookData.getFound().equalsIgnoreCase("0")) {

          mResult[0] = false;
          mResult[1] = myBookData.getFMessage();

        } else {
          // Every stored book for this user is deleted before any insert, so the table then holds
          // only what the loop below manages to insert.
          database.onDeleteBook(pUser, null);

          // Loops getFqty times and reads index i from each parallel list.
          for (int i = 0; i < myBookData.getFqty(); i++) {
            // A bad row, for example a list shorter than getFqty, is logged to Log and Logger and
            // skipped, so the other rows still get inserted.
            try {
              String fBOOKCODE = myBookData.getfBOOKCODE().get(i);
              String fNAME = myBookData.getfNAME().get(i);
              String fCATEGORY = myBookData.getfCATEGORY().get(i);
              String fSHORT_DESCRIPTION =
                  myBookData.getfSHORT_DESCRIPTION().get(i);


              // Only code, name, category and short description come from the SAX data. Cover,
              // side cover, download URL and license are stored as empty strings.
              database.onInsertBook(pUser, fBOOKCODE, fNAME, fCATEGORY, fSHORT_DESCRIPTION, "",
                  "", "", "", 1);

            } catch (Exception e) {
              Log.e(TAG, e.toString());
              Logger.appendLog(_context, e.toString());
            }
          }
          // Unlike the failure branch, this path falls through to the shared return at the end.
          mResult[0] = true;
          mResult[1] = os[1];
        }

      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;

      }
    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();
    }

    return mResult;
  }

  /**
   * Replaces the user's local books with the JSON list that the DRM server returns for uid.
   */
  public Object[] onGetMyBook(String uid) {

    try {

      HttpClient client = new DefaultHttpClient();
      // The uid is appended to the query without URL encoding.
      HttpGet request =
          new HttpGet(cmyapp.URL_DRM + "get_mybook?&uid=" + uid);
      request.setHeader("Accept", "application/json");
      request.setHeader("Content-type", "application/json");

      HttpResponse response = client.execute(request);

      String str = EntityUtils.toString(response.getEntity());

      JSONObject json = new JSONObject(str);
      Database database = new Database(_context).open();
      // The result field is compared as a string ignoring case, so both "true" and "TRUE" count as
      // success.
      String k = json.getString("result");
      if (k.equalsIgnoreCase("true")) {
        String book = json.getString("output");

        // The output field holds the book array as a JSON string, which is parsed a second time
        // here.
        JSONArray books = new JSONArray(book);
        // All local books for uid are deleted before the inserts. If any element fails below, the
        // table is left partly filled and the method returns false.
        database.onDeleteBook(uid, null);

        for (int i = 0; i < books.length(); i++) {
          // Each array element must carry a data object; any other value type makes the cast
          // throw.
          JSONObject oData = (JSONObject) books.getJSONObject(i).get("data");

          // The field_fmedia_value is stored as the book code, and category_name fills both the
          // name and short-description columns. Category and the four file fields stay empty.
          database.onInsertBook(uid, oData.getString("field_fmedia_value"),
              oData.getString("category_name"), "", oData.getString("category_name"), "", "", "",
              "", 1);
          Log.e(TAG, "");

        }
        Log.e(TAG, "");

        // Success carries an empty message; the books are read back from the Database.
        mResult[0] = true;
        mResult[1] = "";


      } else {
        mResult[0] = false;
        mResult[1] = "";
      }
      Log.e(TAG, "");

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();
    }
    return mResult;

  }

  /**
   * Fetches the web configuration and replaces the single stored config row with it.
   */
  public Object[] onGetConfig() {

    try {

      JSONObject jsonobj = new JSONObject();
      // The app_id is the only field in the request body.
      jsonobj.put("app_id", "YOUR_APP_ID");
      HttpPost request =
          new HttpPost("http://config.example/getwebconfig");
      HttpClient client = new DefaultHttpClient();
      StringEntity se;
      se = new StringEntity(jsonobj.toString());
      se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
      request.setEntity(se);

      HttpResponse response = client.execute(request);

      String str = EntityUtils.toString(response.getEntity());

      JSONObject json = new JSONObject(str);
      Database database = new Database(_context).open();
      // All six config values are read before onDeleteConfig runs. A missing key throws here, so
      // the old stored config survives that failure.
      String k = json.getString("result");
      if (k.equalsIgnoreCase("true")) {
        String control_revision = json.getString("control_revision");
        String drm_url = json.getString("drm_url");
        String url_mobile_store = json.getString("url_mobile_store");
        String url_mobile_mylibrary = json.getString("url_mobile_mylibrary");
        String url_download_book = json.getString("url_download_book");
        String url_attach_file = json.getString("url_attach_file");

        // The old config is removed before the new one is inserted.
        database.onDeleteConfig();

        // The store and mylibrary URLs are passed to onInsertConfig in the opposite order from the
        // returned array below. Keep both orders in mind when changing either call.
        Boolean config = (Boolean) database.onInsertConfig(control_revision, drm_url,
            url_mobile_mylibrary, url_mobile_store, url_download_book, url_attach_file)[0];
        if (config) {

        }
        mResult[0] = true;
        // Returned order: control_revision, drm_url, url_mobile_store, url_mobile_mylibrary,
        // url_download_book, url_attach_file.
        mResult[1] = new String[] {control_revision, drm_url, url_mobile_store,
            url_mobile_mylibrary, url_download_book, url_attach_file};

      } else {
        mResult[0] = false;
        mResult[1] = "";
      }

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();
    }
    return mResult;

  }

  /**
   * Registers a user through SOAP. Success is decided by the fResult child of the first
   * registerUser element.
   */
  public Object[] onRegisterUser(String pUser, String pPassword) {
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aRegisterUser";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aRegisterUser";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pUser);
      mRequest.addProperty("pPassword", pPassword);

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);

      if ((Boolean) os[0]) {

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc =
            dBuilder.parse(new ByteArrayInputStream(((String) os[1]).getBytes()));
        doc.getDocumentElement().normalize();

        // Only the first registerUser element is read. If there is none, item(0) is null, the next
        // line throws, and the catch block reports the exception.
        NodeList nList = doc.getElementsByTagName("registerUser");

        System.out.println("---------------------------->" + nList.getLength());

        Node nNode = nList.item(0);

        System.out.println("\nCurrent Element :" + nNode.getNodeName());

        if (nNode.getNodeType() == Node.ELEMENT_NODE) {

          Element eElement = (Element) nNode;

          String fResult =
              eElement.getElementsByTagName("fResult").item(0).getTextContent();

          // Only the text "1", compared ignoring case, means success. Any other value returns the
          // server's fMessage with a false flag.
          if (fResult.equalsIgnoreCase("1")) {
            mResult[0] = true;

            String fMessage =
                eElement.getElementsByTagName("fMessage").item(0).getTextContent();

            mResult[1] = fMessage;

            return mResult;

          } else {

            mResult[0] = false;
            mResult[1] =
                eElement.getElementsByTagName("fMessage").item(0).getTextContent();

            return mResult;
          }
        }

        // Reached only when the first node is not an element. The raw response is then returned as
        // the error.
        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;
      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;
      }

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;
    }

  }

  /**
   * Same reply handling as onRegisterUser, but with the full profile sent as SOAP properties. The
   * reply uses the same registerUser tag.
   */
  public Object[] onRegisterUserOps(String pUser, String pPassword, String pPrefix, String pName,
      String pSuname, String pSex, String pBirthday, String pEmail) {

    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aRegisterUserOps";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aRegisterUserOps";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pUser);
      mRequest.addProperty("pPassword", pPassword);
      mRequest.addProperty("pPrefix", pPrefix);
      mRequest.addProperty("pName", pName);
      mRequest.addProperty("pSuname", pSuname);
      mRequest.addProperty("pSex", pSex);
      mRequest.addProperty("pBirthday", pBirthday);
      mRequest.addProperty("pEmail", pEmail);

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);

      if ((Boolean) os[0]) {

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc =
            dBuilder.parse(new ByteArrayInputStream(((String) os[1]).getBytes()));
        doc.getDocumentElement().normalize();

        // Both register methods share this tag name, so a change to the server tag must be made in
        // both places.
        NodeList nList = doc.getElementsByTagName("registerUser");

        System.out.println("---------------------------->" + nList.getLength());

        Node nNode = nList.item(0);

        System.out.println("\nCurrent Element :" + nNode.getNodeName());

        if (nNode.getNodeType() == Node.ELEMENT_NODE) {

          Element eElement = (Element) nNode;

          String fResult =
              eElement.getElementsByTagName("fResult").item(0).getTextContent();

          if (fResult.equalsIgnoreCase("1")) {
            mResult[0] = true;

            String fMessage =
                eElement.getElementsByTagName("fMessage").item(0).getTextContent();

            mResult[1] = fMessage;

            return mResult;

          } else {

            mResult[0] = false;
            mResult[1] =
                eElement.getElementsByTagName("fMessage").item(0).getTextContent();

            return mResult;
          }
        }

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;
      } else {
        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;
      }


    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;

    }
  }

  /**
   * Register Account
   */
  public Object[] onRegister(String name, String password, String mail) {
    try {
      // Creates an account through JSON POST to the user/register endpoint under URL_DRM.
      String url = cmyapp.URL_DRM + "user/register";

      JSONObject jsonobj = new JSONObject();
      jsonobj.put("name", name);
      jsonobj.put("pass", password);
      jsonobj.put("mail", mail);

      HttpPost request = new HttpPost(url);
      HttpClient client = new DefaultHttpClient();
      StringEntity se;
      // The body is encoded as UTF-8, so non-ASCII names and mail addresses reach the server
      // intact.
      se = new StringEntity(jsonobj.toString(), "UTF-8");
      se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
      request.setEntity(se);

      HttpResponse response = client.execute(request);

      String str = EntityUtils.toString(response.getEntity());
      Log.e(TAG, "");

      JSONObject json = new JSONObject(str);

      // A form_errors object means the server rejected a field. Its HTML-formatted messages are
      // converted to plain text for display.
      if (json.has("form_errors")) {

        JSONObject nestedJsonObj = json.getJSONObject("form_errors");


        // When both fields fail, the two texts are joined with no separator between them.
        if (nestedJsonObj.has("name") && nestedJsonObj.has("mail")) {
          String result =
              Html.fromHtml(nestedJsonObj.getString("name")).toString()
                  + Html.fromHtml(nestedJsonObj.getString("mail")).toString();
          mResult[0] = false;
          mResult[1] = result;
        } else if (nestedJsonObj.has("name")) {
          String result = Html.fromHtml(nestedJsonObj.getString("name")).toString();
          mResult[0] = false;
          mResult[1] = result;
        } else {
          // Reached when form_errors has no name key. If mail is also absent, getString throws and
          // the catch block reports the JSONException.
          String result = Html.fromHtml(nestedJsonObj.getString("mail")).toString();
          mResult[0] = false;
          mResult[1] = result;
        }

      } else {
        // Without form_errors the reply must contain uid, or getString throws. An empty uid counts
        // as failure with an empty message.
        String uid = json.getString("uid");
        if (!uid.equals("")) {
          mResult[0] = true;
          mResult[1] = "";
        } else {
          mResult[0] = false;
          mResult[1] = "";
        }
      }

    } catch (Exception e) {
      // Failures are also written to the Logger file, not only returned.
      Logger.appendLog(_context, e.toString());
      mResult[0] = false;
      mResult[1] = e.toString();
    }
    return mResult;
  }

  /**
   * SOAP login. A successful fResult clears the locally stored user and returns true with an empty
   * message.
   */
  public Object[] onUserLogin(String pUser, String pPassword, String pDeviceId) {
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aUserLogin";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aUserLogin";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pUser);
      mRequest.addProperty("pPassword", pPassword);
      mRequest.addProperty("pDeviceId", pDeviceId);

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);

      if ((Boolean) os[0]) {

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc =
            dBuilder.parse(new ByteArrayInputStream(((String) os[1]).getBytes()));
        doc.getDocumentElement().normalize();

        // Every login element is visited, but the first element returns in either branch, so later
        // ones are never read.
        NodeList nList = doc.getElementsByTagName("login");

        System.out.println("---------------------------->" + nList.getLength());

        for (int temp = 0; temp < nList.getLength(); temp++) {

          Node nNode = nList.item(temp);

          System.out.println("\nCurrent Element :" + nNode.getNodeName());

          if (nNode.getNodeType() == Node.ELEMENT_NODE) {

            Element eElement = (Element) nNode;

            String fResult =
                eElement.getElementsByTagName("fResult").item(0).getTextContent();

            // The text "1", compared ignoring case, is success; any other value returns fMessage
            // as the error.
            if (fResult.equalsIgnoreCase("1")) {

              // Only the delete runs on success here; no user row is inserted by this method.
              new Database(_context).open().onDeleteUser();

              mResult[0] = true;
              mResult[1] = "";

              return mResult;

            } else {

              mResult[0] = false;
              mResult[1] =
                  eElement.getElementsByTagName("fMessage").item(0).getTextContent();

              return mResult;

            }
          }

        }

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;

      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;

      }


    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;
    }
  }

  /**
   * JSON login against URL_DRM user/login. On success the stored user is replaced by the profile
   * and session from the reply.
   */
  @SuppressWarnings("deprecation")
  public Object[] onUserLogin(String Email, String Password) {
    try {

      // The same credentials are sent under two key pairs, name/pass and username/password, in one
      // body.
      JSONObject jsonobj = new JSONObject();
      jsonobj.put("name", Email);
      jsonobj.put("pass", Password);
      jsonobj.put("username", Email);
      jsonobj.put("password", Password);

      String url = cmyapp.URL_DRM + "user/login";
      Log.d("access", url);

      HttpPost request = new HttpPost(url);
      HttpClient client = new DefaultHttpClient();
      StringEntity se;
      se = new StringEntity(jsonobj.toString(), "UTF-8");
      se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));

      request.setEntity(se);

      HttpResponse response = client.execute(request);

      String str = EntityUtils.toString(response.getEntity());

      JSONObject json = new JSONObject(str);

      // onDeleteUser runs before the user field is read, so a reply without a user clears the
      // stored user and then fails into the catch block.
      Database database = new Database(_context).open();
      database.onDeleteUser();
      JSONObject user = new JSONObject(json.getString("user"));
      // The token value fills two columns. The tenth column is stored as an empty string, while
      // the other login paths store "_init" there.
      database.onInsertUser(user.getString("uid"), json.getString("sessid"),
          json.getString("token"), json.getString("token"), json.getString("session_name"),
          user.getString("mail"), user.getString("status"), user.getString("theme"),
          user.getString("data"), "", user.getString("access"), user.getString("picture"),
          user.getString("timezone"), user.getString("created"), user.getString("name"),
          user.getString("login"), user.getString("language"));
      database.close();

      mResult[0] = true;
      mResult[1] = "";
    } catch (Exception e) {

      mResult[0] = false;
      // Exception text is mapped to fixed user-facing messages. Text containing the server's
      // credential message gets that same text, and an UnknownHostException gets a connection
      // message.
      if (e.toString().contains("ชื่อผู้ใช้งาน หรือ รหัสผ่านไม่ถูกต้อง")) {
        mResult[1] = "ชื่อผู้ใช้งาน หรือ รหัสผ่านไม่ถูกต้อง";
      } else if (e.toString().contains("UnknownHostException")) {
        mResult[1] = "ไม่สามารถเชื่อมต่อกับเซิฟเวอร์ได้";
      } else if (e.toString().contains("cannot")) {
        // Any other exception text containing "cannot" is shown with the same credential message
        // as the first branch.
        mResult[1] = "ชื่อผู้ใช้งาน หรือ รหัสผ่านไม่ถูกต้อง";
      } else {
        mResult[1] = e.toString();
      }
    }
    return mResult;

  }

  /**
   * Registers or logs in through the anonymous register endpoint, using the URL-encoded Password
   * value as name, pass and mail. On success it stores the returned user and returns that uid.
   */
  @SuppressWarnings("deprecation")
  public Object[] onUserLoginFacebook(String Email, String Password) {
    String temp = "";
    try {
      // The returned UUID is not used.
      Utils.getUUID(_context);
      // Encoding keeps characters such as & or = in the value from breaking the query string.
      String vPassword = URLEncoder.encode(Password, "UTF-8");
      String url1 =
          cmyapp.URL_DRM + "annonymous_register&name=" + vPassword + "&pass=" + vPassword
              + "&mail=" + vPassword;

      HttpClient client1 = new DefaultHttpClient();
      HttpGet request1 = new HttpGet(url1);
      request1.setHeader("Accept", "application/json");
      request1.setHeader("Content-type", "application/json");

      HttpResponse response1 = client1.execute(request1);

      temp = EntityUtils.toString(response1.getEntity());

      // The reply must be an object with output.user, or a JSONException sends control to the
      // array fallback.
      JSONObject json = new JSONObject(temp);
      JSONObject json_out = json.getJSONObject("output");
      JSONObject json_user = json_out.getJSONObject("user");

      Database database = new Database(_context).open();
      // The stored user is cleared before insert. If a later getString throws, no user row
      // remains.
      database.onDeleteUser();

      if (json_out.has("init")) {
        json_out.getString("init");
      }
      // The fixed text "_init" is what is stored in the tenth column.
      String _init = "_init";
      Log.e(TAG, "");
      database.onInsertUser(json_user.getString("uid"), json_out.getString("sessid"),
          json_out.getString("token"), json_out.getString("token"),
          json_out.getString("session_name"), json_user.getString("mail"),
          json_user.getString("status"), json_user.getString("theme"),
          json_user.getString("data"), _init, json_user.getString("access"),
          json_user.getString("picture"), json_user.getString("timezone"),
          json_user.getString("created"), json_user.getString("name"),
          json_user.getString("login"), json_user.getString("language"));
      database.close();



      // Slot 1 carries the uid of the new user.
      mResult[0] = true;
      mResult[1] = json_user.getString("uid");
    } catch (JSONException e) {
      // Fall back to reading the response as an array of messages
      try {
        // Error replies may come as a JSON array. Example: a body of ["Bad name"] yields false
        // with "Bad name". If the body is not an array either, the second JSONException text is
        // returned.
        JSONArray jsonarr = new JSONArray(temp);
        mResult[0] = false;
        mResult[1] = jsonarr.get(0);
      } catch (JSONException e1) {
        mResult[0] = false;
        mResult[1] = e1.toString();
      }
    } catch (Exception e) {
      // Non-JSON failures, such as network errors, are logged and returned as their exception
      // text.
      Log.e(TAG, e.toString());

      mResult[0] = false;
      mResult[1] = e.toString();

    }

    return mResult;

  }

  /**
   * SOAP logout. Success returns the literal "success", and failure passes the SOAP error through.
   */
  public Object[] onUserLogout(String pUser, String pDeviceId) {
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aUserLogout";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aUserLogout";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pUser);
      mRequest.addProperty("pDeviceId", pDeviceId);

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);
      // Only the transport flag is checked; the reply body is not parsed.
      if ((Boolean) os[0]) {
        mResult[0] = true;
        mResult[1] = "success";
        return mResult;
      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;
      }

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;
    }
  }

  /**
   * Logs out of the DRM session named by session_id.
   */
  public Object[] onUserLogout(String session_id) {
    try {
      // The session id is appended without URL encoding.
      String access =
          cmyapp.URL_DRM + "ddebook_logout" + "&session_id=" + session_id;


      HttpClient client = new DefaultHttpClient();
      HttpGet request = new HttpGet(access);
      request.setHeader("Accept", "application/json");
      request.setHeader("Content-type", "application/json");

      HttpResponse response = client.execute(request);
      String str = EntityUtils.toString(response.getEntity());

      // The reply is parsed only to check that it is a JSON object. A non-object body throws, and
      // the method returns false.
      new JSONObject(str);
      mResult[0] = true;
      mResult[1] = "";

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();
    }

    return mResult;
  }

  /**
   * Creates a device-bound anonymous account from the device UUID, then stores and returns it
   * exactly like onUserLoginFacebook.
   */
  public Object[] onAnonymousLogin() {
    String temp = "";
    try {
      // Name, password and mail are all derived from Utils.getUUID, so repeated calls on one
      // device send the same credentials as long as that value stays the same.
      String Email = Utils.getUUID(_context) + "@ddebook";
      String Password = Utils.getUUID(_context) + "ddebook";
      String mail = Utils.getUUID(_context) + "@ddebook";
      Utils.getUUID(_context);
      // The values are put into the query unencoded, unlike the encoded values in
      // onUserLoginFacebook.
      String url1 =
          cmyapp.URL_DRM + "annonymous_register&name=" + Email + "&pass=" + Password
              + "&mail=" + mail;

      HttpClient client1 = new DefaultHttpClient();
      HttpGet request1 = new HttpGet(url1);
      request1.setHeader("Accept", "application/json");
      request1.setHeader("Content-type", "application/json");

      HttpResponse response1 = client1.execute(request1);

      temp = EntityUtils.toString(response1.getEntity());

      // The reply must contain output.user; otherwise the JSONException branch below tries to read
      // it as an array.
      JSONObject json = new JSONObject(temp);
      JSONObject json_out = json.getJSONObject("output");
      JSONObject json_user = json_out.getJSONObject("user");

      Database database = new Database(_context).open();
      database.onDeleteUser();

      if (json_out.has("init")) {
        json_out.getString("init");
      }
      String _init = "_init";
      Log.e(TAG, "");
      database.onInsertUser(json_user.getString("uid"), json_out.getString("sessid"),
          json_out.getString("token"), json_out.getString("token"),
          json_out.getString("session_name"), json_user.getString("mail"),
          json_user.getString("status"), json_user.getString("theme"),
          json_user.getString("data"), _init, json_user.getString("access"),
          json_user.getString("picture"), json_user.getString("timezone"),
          json_user.getString("created"), json_user.getString("name"),
          json_user.getString("login"), json_user.getString("language"));
      database.close();



      mResult[0] = true;
      // Slot 1 carries the new user's uid on success.
      mResult[1] = json_user.getString("uid");
    } catch (JSONException e) {
      // Fall back to reading the response as an array of messages
      try {
        // An array reply's first element becomes the error message, for example ["Bad name"] gives
        // "Bad name".
        JSONArray jsonarr = new JSONArray(temp);
        mResult[0] = false;
        mResult[1] = jsonarr.get(0);
      } catch (JSONException e1) {
        mResult[0] = false;
        mResult[1] = e1.toString();
      }
    } catch (Exception e) {
      Log.e(TAG, e.toString());

      mResult[0] = false;
      mResult[1] = e.toString();

    }

    return mResult;
  }

  /**
   * Returns true with the raw XML whenever the SOAP call succeeds and a Tverify element exists.
   * fResult is only printed, so callers must read the verdict from slot 1 themselves.
   */
  public Object[] onVerifyDDCode(String pUser, String pDeviceId, String pDdcode) {
    Database database = null;
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aVerifyDDCode";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aVerifyDDCode";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pUser);
      mRequest.addProperty("pDeviceId", pDeviceId);
      mRequest.addProperty("pDdcode", pDdcode);

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);

      if ((Boolean) os[0]) {

        // Opened here and closed in finally; nothing reads from it in between.
        database = new Database(_context).open();

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc =
            dBuilder.parse(new ByteArrayInputStream(((String) os[1]).getBytes()));
        doc.getDocumentElement().normalize();

        // A reply without Tverify gives a null node, so the method returns false with the
        // exception text.
        NodeList nList = doc.getElementsByTagName("Tverify");

        System.out.println("---------------------------->" + nList.getLength());

        Node nNode = nList.item(0);

        System.out.println("\nCurrent Element :" + nNode.getNodeName());

        if (nNode.getNodeType() == Node.ELEMENT_NODE) {

          Element eElement = (Element) nNode;

          System.out.println("fResult : " +
              eElement.getElementsByTagName("fResult").item(0).getTextContent());

          eElement.getElementsByTagName("fResult").item(0).getTextContent();

        }

        // The flag reports transport and parse success, not whether the code was accepted.
        mResult[0] = true;
        mResult[1] = os[1];

        return mResult;
      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;
      }
    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;
    } finally {
      if (database != null)
        database.close();
    }
  }

  /**
   * Forwards a book-deletion confirmation. The flag and payload come straight from the SOAP
   * result.
   */
  public Object[] onConfirmBookDelete(String pregisterId, String pBookId) {
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aConfirmBookDelete";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aConfirmBookDelete";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pregisterId", pregisterId);
      // The SOAP property is spelled pbookId with a lower-case b, whatever the parameter is
      // called.
      mRequest.addProperty("pbookId", pBookId);

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);
      if ((Boolean) os[0]) {

        mResult[0] = true;
        mResult[1] = os[1];

        return mResult;

      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;

      }

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;
    }

  }


  /**
   * Pass-through SOAP call that returns the process result's flag and payload unchanged.
   */
  public Object[] onActivateUser(String pUser) {
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aActivateUser";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aActivateUser";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pUser);

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);
      if ((Boolean) os[0]) {

        mResult[0] = true;
        mResult[1] = os[1];

        return mResult;

      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;

      }

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;
    }

  }

  /**
   * Creates a directory named by pBookCode as a path, then reports any exception in the shared
   * result.
   */
  public Object[] onGetBookStructure(String pUser, String pDeviceId, String pBookCode,
      String pBookId) {
    File mediaFile = null;

    try {

      /* local directory */
      File folder = new File(pBookCode);

      // The result of mkdirs is not checked, so a directory that cannot be created is not reported
      // here.
      if (!folder.exists()) {
        folder.mkdirs();
      }

      URL mUrl = null;
      mUrl.openConnection();

    } catch (Exception ex) {
      mResult[0] = false;
      mResult[1] = ex.toString();

      if (mediaFile != null && mediaFile.exists()) {
        Utils.deleteDirectory(mediaFile);
      }
    }

    return mResult;

  }

  /**
   * Fetches the book's page XML through SOAP and saves it as pages.xml in a directory under
   * myConfig.internalStorage named by pBookId.
   */
  public Object[] onGetBookXML_(String pBookId) {
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aSetBook";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aSetBook";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      // The SOAP property is spelled pBookid with a lower-case i.
      mRequest.addProperty("pBookid", pBookId);

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);
      if ((Boolean) os[0]) {

        // The path is built by plain concatenation, so internalStorage must end with a path
        // separator for pBookId to become a subdirectory.
        File myDir = new File(myConfig.internalStorage + pBookId);

        if (!myDir.exists()) {
          myDir.mkdirs();
        }
        try {
          InputStream ins = new ByteArrayInputStream(((String) os[1]).getBytes());

          File destinationFile = new File(myDir + "/pages.xml");
          BufferedOutputStream bos =
              new BufferedOutputStream(new FileOutputStream(destinationFile));
          // Copies the response bytes to the file in 1024-byte chunks until read returns -1.
          byte[] buffer = new byte[1024];
          int read;
          while ((read = ins.read(buffer)) != -1) {
            bos.write(buffer, 0, read);
          }
          bos.close();

        } catch (Exception e) {
          // A write failure is only logged. The method still returns true with the XML, so callers
          // cannot tell from the result whether pages.xml exists.
          Log.e(TAG, e.toString());
        }
        // The XML is returned even when it was saved, so callers can use it without reading the
        // file.
        mResult[0] = true;
        mResult[1] = os[1];

        return mResult;
      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;
      }
    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;
    }
  }

  /**
   * Sends a log entry through SOAP with no result. Failures are only written to Log.
   */
  public void onSaveLog(String pUser, String pDeviceId, String pType, String pDes) {
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aSaveLog";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aSaveLog";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pUser);
      mRequest.addProperty("pDeviceId", pDeviceId);
      mRequest.addProperty("pType", pType);
      mRequest.addProperty("pDes", pDes);

      // The returned flag is checked, but no branch acts on it.
      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);
      if ((Boolean) os[0]) {
      }

    } catch (Exception e) {
      Log.e(TAG, e.toString());
    }

  }

  /**
   * SOAP password reset that sends the email as pUser along with this device's UUID.
   */
  public Object[] onForgetPassword2(String pemail) {
    try {
      SOAP_ACTION = "http://soap.example/webservices/" + "aDRM_aForgetPassword";
      NAMESPACE = "http://soap.example/webservices/";
      METHOD_NAME = "aDRM_aForgetPassword";

      mRequest = new SoapObject(NAMESPACE, METHOD_NAME);
      mRequest.addProperty("pUser", pemail);
      // The device id comes from Utils.getUUID, not from a caller parameter.
      mRequest.addProperty("pDeviceId", Utils.getUUID(_context));

      Object[] os = mMyServiceProcess.process(mRequest, SOAP_ACTION);
      if ((Boolean) os[0]) {
        mResult[0] = true;
        mResult[1] = os[1];
      } else {

        mResult[0] = false;
        mResult[1] = os[1];

        return mResult;

      }

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      return mResult;
    }

    return mResult;
  }

  /**
   * Password reset through JSON POST to URL_DRM user/password_reset.
   */
  @SuppressWarnings("deprecation")
  public Object[] onForgetPassword(String pemail) {

    try {

      String url = cmyapp.URL_DRM + "user/password_reset";

      JSONObject jsonobj = new JSONObject();
      jsonobj.put("email", pemail);
      HttpPost request = new HttpPost(url);
      HttpClient client = new DefaultHttpClient();
      StringEntity se;
      se = new StringEntity(jsonobj.toString(), "UTF-8");
      se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
      request.setEntity(se);

      HttpResponse response = client.execute(request);

      String str = EntityUtils.toString(response.getEntity());
      // Success is only a body of exactly "[true]", compared ignoring case. Any other body is
      // returned as the error text.
      if (str.equalsIgnoreCase("[true]")) {
        Log.e(TAG, "");
        // On success only slot 0 is written, so slot 1 still holds whatever the previous call on
        // this instance left there.
        mResult[0] = true;
      } else {
        mResult[0] = false;
        mResult[1] = str;
      }
      Log.e(TAG, "");
    } catch (Exception e) {

      Logger.appendLog(_context, e.toString());
      mResult[0] = false;
      mResult[1] = e.toString();

    }
    return mResult;
  }

  /**
   * Slots change only inside the catch block; otherwise the shared array is returned with whatever
   * the previous call left in it.
   */
  public Object[] onGetXCSRFToken(String sessionname, String sessid) {

    try {
      new DefaultHttpClient();
      JSONObject jsonobj = new JSONObject();
      HttpPost httppost = null;
      StringEntity se;
      se = new StringEntity(jsonobj.toString());

      BasicHeader basicHeader =
          new BasicHeader("Set-Cookie", sessionname + sessid);

      se.setContentType(basicHeader);
      httppost.setEntity(se);

    } catch (Exception e) {

      Logger.appendLog(_context, e.toString());
      mResult[0] = false;
      mResult[1] = e.toString();

    }

    return mResult;
  }

  /**
   * Asks the DRM server to build a store URL for uid and returns it in slot 1.
   */
  public Object[] getURLStore(String uid) {

    try {

      JSONObject jsonobj = new JSONObject();
      jsonobj.put("uid", uid);

      String access = cmyapp.URL_DRM + "build_url";

      HttpPost request = new HttpPost(access);
      HttpClient client = new DefaultHttpClient();
      StringEntity se;
      se = new StringEntity(jsonobj.toString());
      se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));

      request.setEntity(se);

      HttpResponse response = client.execute(request);

      String str = EntityUtils.toString(response.getEntity());

      JSONObject json = new JSONObject(str);
      // The check is case-sensitive here, unlike the equalsIgnoreCase checks in the config and
      // book-list methods. On failure the server's message field is returned, and a reply without
      // it throws.
      if (json.getString("result").equals("true")) {
        mResult[0] = true;


        mResult[1] = json.getString("url");
      } else {
        mResult[0] = false;
        mResult[1] = json.getString("message");
      }

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();
    }

    return mResult;

  }

  /**
   * Returns the raw output string of the user's book list for the caller to parse.
   */
  public Object[] onDownloadEbook(String uid) {

    try {

      JSONObject jsonobj = new JSONObject();
      jsonobj.put("uid", uid);

      // The uid travels only in the query string of this GET.
      String url = cmyapp.URL_DRM + "get_mybook.json?uid=" + uid;

      HttpGet request = new HttpGet(url);
      HttpClient client = new DefaultHttpClient();
      new StringEntity(jsonobj.toString());

      HttpResponse response = client.execute(request);

      String str = EntityUtils.toString(response.getEntity());
      JSONObject json = new JSONObject(str);
      if (json.getString("result").equals("true")) {
        mResult[0] = true;


        mResult[1] = json.getString("output");
      } else {
        mResult[0] = false;
        mResult[1] = json.getString("message");
      }

    } catch (Exception e) {
      mResult[0] = false;
      mResult[1] = e.toString();

      // Slot 1 is overwritten with a fixed offline message, so the exception text set on the line
      // above never reaches callers.
      mResult[1] = "Can not connect to server and application play on offline mode.";
    }

    return mResult;

  }

  // pDdcode: a library server's base URL (ending with "/", like drm_url); the server answers <base>verify
  public Object[] onVerifiedDRM(String pDdcode) {

    try {

      HttpClient client = new DefaultHttpClient();
      HttpGet request = new HttpGet(pDdcode + "verify");
      request.setHeader("Accept", "application/json");
      request.setHeader("Content-type", "application/json");

      HttpResponse response = client.execute(request);

      String str = EntityUtils.toString(response.getEntity());

      JSONObject json = new JSONObject(str);
      // The text "true" in result, matched case-sensitively, is the only success; any other value
      // returns the server's message.
      if (json.getString("result").equals("true")) {
        mResult[0] = true;
        mResult[1] = "";
      } else {
        mResult[0] = false;
        mResult[1] = json.getString("message");
      }

    } catch (Exception e) {

      Logger.appendLog(_context, e.toString());
      mResult[0] = false;
      // Network and parse failures alike produce a fixed message that embeds the URL the user
      // entered; the real error goes only to the Logger file.
      mResult[1] = "ไม่สามารถเชื่อมต่อห้องสมุด " + pDdcode + " ได้ กรุณาตรวจสอบ URL";

    }

    return mResult;
  }
}
