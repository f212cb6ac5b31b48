package com.prilano;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

// SAX parsers as Android makes them (the JVM's own process namespaces only when asked): the app's handlers read
// element names from localName, which the JVM leaves empty otherwise. Chosen in surefire's argLine.
public class AndroidSAXParserFactory extends SAXParserFactory {

    /**
     * The JDK's built-in factory, not newInstance(), which would read the system property naming
     * this class again and build another wrapper.
     */
    private final SAXParserFactory factory = SAXParserFactory.newDefaultInstance();

    public AndroidSAXParserFactory() {
        // Set on the wrapped factory, so every parser it makes fills localName; the wrapper's own
        // namespace flag is never passed on.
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
