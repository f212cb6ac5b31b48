/*
 * Parses the page-description XML with SAX into a PagesParserXMLData object. startElement clears
 * the text buffer and creates a new data object at each opsservice_drm element. characters
 * collects text while an element is open, and endElement stores that text in the matching field.
 * The data object is static, so every instance shares it, and getPagesXMLData returns whatever the
 * most recent parse filled in.
 */
package com.prilano.handler;

import com.prilano.items.PagesParserXMLData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PagesParserXMLHandler extends DefaultHandler {

	private static PagesParserXMLData data;

	String elementValue = null;
	/**
	 * Stays true from a start tag until the next end tag; text between an end tag and the next
	 * start tag is ignored.
	 */
	Boolean elementOn = false;

	public PagesParserXMLData getPagesXMLData() {
		return data;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

		elementOn = true;
		// Each start tag clears the buffer, so a parent element's text that comes before a child
		// is dropped.
		elementValue = "";

		if (localName.equalsIgnoreCase("opsservice_drm")) {
			data = new PagesParserXMLData();
			
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

		elementOn = false;

		// pagecount is parsed with Integer.parseInt, so text "12" stores 12, and text that is not
		// a number makes parseInt throw a NumberFormatException out of the parse.
		if (localName.equalsIgnoreCase("pagecount"))
			data.setPageCount((elementValue == "") ? 0 : Integer.parseInt(elementValue));

		else if (localName.equalsIgnoreCase("fpage"))
			data.setFpage((elementValue == "") ? "" : elementValue);

		else if (localName.equalsIgnoreCase("fdata"))
			data.setFdata((elementValue == "") ? "" : elementValue);

		else if (localName.equalsIgnoreCase("fmini")) 
			data.setFmini((elementValue == "") ? "" : elementValue);
		
		else if (localName.equalsIgnoreCase("fsections"))
			data.setFsections((elementValue == "") ? "" : elementValue);

		// Clearing after every end tag keeps one element's text from carrying into the next.
		elementValue = "";

	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {

		// SAX may deliver one element's text in several chunks, so they are concatenated; chunks
		// "1" and "2" give "12".
		if (elementOn) {
			elementValue = elementValue + new String(ch, start, length);
		}

	}

}
