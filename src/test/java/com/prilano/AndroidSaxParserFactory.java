package com.prilano;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

// SAXParserFactory.newInstance() as on Android, whose parser (ExpatReader) processes namespaces unless told not to,
// so handlers get local names; the JDK's default does not. Install: System.setProperty(SAXParserFactory.class.getName(), NAME)
public class AndroidSaxParserFactory extends SAXParserFactory {

    public static final String NAME = AndroidSaxParserFactory.class.getName();
    private final SAXParserFactory factory = SAXParserFactory.newDefaultInstance();

    public AndroidSaxParserFactory() {
        factory.setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        return factory.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        factory.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return factory.getFeature(name);
    }
}
