package com.prilano.handler;

import com.prilano.items.GetMyBookData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

// Reads the aGetMyBooks answer (response, ebookqty and ebooks elements) into a GetMyBookData
public class GetMyBookHandler extends DefaultHandler {

	/**
	 * Fields are filled only as their end tags are read, so read them after parsing has finished.
	 */
	private GetMyBookData data = new GetMyBookData();

	private StringBuilder elementValue = new StringBuilder();

	public GetMyBookData getMyBookData() {
		return data;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// Text is cleared at each start tag, so a leaf element's value is only its own text.
		elementValue.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		String value = elementValue.toString().trim();

		// Tag names are matched ignoring case, and unknown tags are skipped. An empty fqty gives
		// 0; a non-numeric one throws NumberFormatException.
		if (qName.equalsIgnoreCase("found"))
			data.setFound(value);

		else if (qName.equalsIgnoreCase("fmessage"))
			data.setFMessage(value);

		else if (qName.equalsIgnoreCase("fDdcode"))
			data.setfDdcode(value);

		else if (qName.equalsIgnoreCase("fqty"))
			data.setFqty(value.equals("") ? 0 : Integer.parseInt(value));

		else if (qName.equalsIgnoreCase("FBOOKCODE"))
			data.setfBOOKCODE(value);

		else if (qName.equalsIgnoreCase("FNAME"))
			data.setfNAME(value);

		else if (qName.equalsIgnoreCase("FCATEGORY"))
			data.setfCATEGORY(value);

		else if (qName.equalsIgnoreCase("FSHORT_DESCRIPTION"))
			data.setfSHORT_DESCRIPTION(value);

		// Cleared so the text between tags doesn't join the next element's value.
		elementValue.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// The parser may hand one element's text over in several pieces, so each piece is
		// appended.
		elementValue.append(ch, start, length);
	}
}
