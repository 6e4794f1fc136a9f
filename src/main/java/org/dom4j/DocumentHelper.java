/*
 * Offers static shortcuts that build documents, elements and XPath expressions through the shared
 * DocumentFactory, and parses XML text. parse first reads the encoding from the XML declaration
 * with extractEncoding, then reads the text with a SAXReader that tries to turn off external
 * entities, and stores that encoding on the result when the parser did not set one.
 */
package org.dom4j;

import java.io.StringReader;
import java.util.StringTokenizer;

import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class DocumentHelper {

    public static Document createDocument() {
        return getFactory().createDocument();
    }

    public static Element createElement( String name ) {
        return getFactory().createElement(name);
    }

    public static XPath createXPath( String xpathExpression )
        throws InvalidXPathException {
        return getFactory().createXPath(xpathExpression);
    }

    public static DocumentFactory getFactory() {
        return DocumentFactory.getInstance();
    }

    /** Returns the encoding named in the XML declaration of the text, or null if there is none. */
    public static String extractEncoding( String xmlText ) {
        String charset = null;

        // Leading whitespace is dropped, so a declaration after blank lines is still found; a null
        // argument throws NullPointerException.
        String str = xmlText.trim();

        if ( str.startsWith( "<?xml" ) ) {
            int end = str.indexOf( "?>" );
            if ( end < 0 ) { return null; }
            String declaration = str.substring( 0, end );
            // Splitting on spaces, "=" and both quote marks turns <?xml version="1.0"
            // encoding="UTF-8"?> into the tokens <?xml, version, 1.0, encoding and UTF-8, so the
            // token after "encoding" is UTF-8.
            StringTokenizer tokenizer = new StringTokenizer( declaration, " =\"'" );

            while ( tokenizer.hasMoreTokens() ) {
                String token = tokenizer.nextToken();

                if ( "encoding".equals( token ) ) {
                    if ( tokenizer.hasMoreTokens() ) {
                        charset = tokenizer.nextToken();
                    }
                    // Stops at the first "encoding" token; if nothing follows it the result stays
                    // null.
                    break;
                }
            }
        }
        return charset;
    }

    /** Parses XML text, using the encoding named in its declaration. */
    public static Document parse( String text ) throws DocumentException {
        SAXReader reader = new SAXReader();
        // external entities are not resolved
        try {
            reader.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            reader.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
        } catch ( SAXException e ) {
            // the parser does not support these features
        }
        String encoding = extractEncoding( text );
        // The text is read as characters from a StringReader, so the encoding set here only
        // records the declared value and does not change how the text is decoded.
        InputSource source = new InputSource( new StringReader( text ) );
        source.setEncoding( encoding );
        Document result = reader.read( source );

        if ( result.getXMLEncoding() == null ) {
            result.setXMLEncoding( encoding );
        }
        return result;
    }
}
