package com.prilano.thread;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
* SAX handler that collects the page entries of pages.xml.
*/
class PagesXMLHandler extends DefaultHandler{

	// Used to access setter getter interface
	private static PagesXMLData data;
	// This will be use to hold the content of an xml tag
	String elementValue = null;

	// Boolean for certain element
	Boolean elementOn = false;

	// Get method
	public PagesXMLData getPagesXMLData() {
		// Stays null until an opsservice_drm start tag is seen. The field is static, so this
		// returns the latest object created by any handler instance.
		return data;
	}

	@Override
	/**
	 * The Parser utilizes the different methods for allowing 
	 * us to know when an element starts, and if they are any, 
	 * their value and their closing tag. 
	 * <i><u>startElement</u></i> method tells us when an element starts. 
	 * You can get the name of the element (the one between angled 
	 * brackets). When populating our data model, we create the 
	 * appropriate entity class when the tag starts
	 */
	public void startElement(String uri, String localName, 
			String qName, Attributes attributes) throws SAXException{

		// Every start tag clears the buffer, so only text after the most recent start tag is kept.
		elementOn = true;
		elementValue = "";

		// This element must open before any field element, or endElement has no data object to
		// fill.
		if(localName.equalsIgnoreCase("opsservice_drm")){
			// The starting point 
			data = new PagesXMLData();
		}
		else {
			if(localName.equalsIgnoreCase("Table2")){
			}
			if(localName.equalsIgnoreCase("Table1")){
			}
		}


	}

	@Override
	/**
	 * The <i><u>endElement</u></i> method assures us that the tag has 
	 * ended and we can now use the data collected. Here 
	 * we store the collected value into our own data class.
	 */
	public void endElement(String uri, String localName, 
			String qName) throws SAXException{        
		elementOn = false;

		if(localName.equalsIgnoreCase("pagecount")){
			// A pagecount with no text yields 0; non-numeric text throws NumberFormatException out
			// of the parse.
			data.setPageCount((elementValue!="") ? Integer.parseInt(elementValue) : 0);
		}

		if(localName.equalsIgnoreCase("fpage")){
			data.setFpage(elementValue);
		}

		if(localName.equalsIgnoreCase("fdata")){
			data.setFdata(elementValue);
		}

		if(localName.equalsIgnoreCase("fmini")){
			data.setFmini(elementValue);
		}

		if(localName.equalsIgnoreCase("fsections")){
			data.setFsections(elementValue);
		}

		// TODO: 
		// 1. Add parsing of Table 2
		// 2. Add parsing of Table 1:
		// --- a. FMARK
		// --- i. FIDMEANING
		// --- d. FIDINDEX
		// --- p. FIDPAGE
		// --- f. FIDFREE
		// --- h. FIDHEIGHT
		// --- w. FIDWIDTH



		elementValue = "";
	}

	@Override
	/**
	 * The characters method is called when we find an element's value.
	 * Every chunk of text after an element start is added to
	 * the elementValue variable. In the endElement() method, we check the tag 
	 * being closed and then store the elementValue variable.
	 */
	public void characters(char[] ch, int start, 
			int length) throws SAXException {


		if(elementOn){
			// SAX may split one element's text into several chunks, so they are joined here; text
			// after an end tag is dropped because elementOn is false.
			elementValue = elementValue + new String(ch, start, length);
		}
	}

}
