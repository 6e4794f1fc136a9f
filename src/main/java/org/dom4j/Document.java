/*
 * Declares the dom4j document root: a Branch that also carries a document type, a root element,
 * the XML declaration's encoding and an entity resolver.
 */
package org.dom4j;

import org.xml.sax.EntityResolver;

public interface Document extends Branch{

    public DocumentType getDocType();

    public Element getRootElement();

    /**
     * These add methods return the document itself so calls can be chained.
     */
    public Document addComment( String text );

    public Document addDocType( String name, String publicId, String systemId );

    public Document addProcessingInstruction( String target,
                                              String data );

    public String getXMLEncoding();

    public EntityResolver getEntityResolver();

    // Setter Methods
    //-------------------------------------------------------------------------

    public void setXMLEncoding(String enc);

    public void setRootElement(Element rootElement);

    public void setEntityResolver( EntityResolver entityResolver );
}
