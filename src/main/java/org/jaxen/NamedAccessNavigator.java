/*
 * Extends the navigator contract with child and attribute axis lookups filtered by local name,
 * namespace prefix and namespace URI, and restates many inherited methods. The axis methods take a
 * context node, return an Iterator and declare UnsupportedAxisException; the kind tests and
 * string-value getters let an XPath evaluator classify and read the objects a navigator yields,
 * and parseXPath turns an expression into a ParsedXPath.
 */
package org.jaxen;

import xpath.ParsedXPath;

import java.util.Iterator;

import org.jaxen.saxpath.SAXPathException;

public interface NamedAccessNavigator extends Navigator
{

    @Override
    Object getDocumentNode(Object contextNode);


    // extended for named access

    Iterator getChildAxisIterator(   Object contextNode, 
                                            String localName,
                                            String namespacePrefix,
                                            String namespaceURI ) throws UnsupportedAxisException;

    /**
     * Overloads the one-argument attribute axis method; callers select this form by also passing
     * the three name strings.
     */
    Iterator getAttributeAxisIterator(   Object contextNode, 
                                                String localName,
                                                String namespacePrefix,
                                                String namespaceURI ) throws UnsupportedAxisException;

    @Override
    Iterator getAncestorAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    Iterator getAncestorOrSelfAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    Iterator getAttributeAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    String getAttributeName(Object attr);

    @Override
    String getAttributeNamespaceUri(Object attr);

    @Override
    String getAttributeQName(Object attr);

    @Override
    String getAttributeStringValue(Object attr);

    /**
     * Unnamed child axis, counterpart of the named child lookup declared above.
     */
    @Override
    Iterator getChildAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    String getCommentStringValue(Object comment);

    @Override
    Iterator getDescendantAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    Iterator getDescendantOrSelfAxisIterator(Object contextNode) throws UnsupportedAxisException;

    /**
     * Loads a whole document by URI, declaring FunctionCallException for failures.
     */
    @Override
    Object getDocument(String uri) throws FunctionCallException;

    @Override
    Object getElementById(Object contextNode, String elementId);

    @Override
    String getElementName(Object element);

    @Override
    String getElementNamespaceUri(Object element);

    @Override
    String getElementQName(Object element);

    @Override
    String getElementStringValue(Object element);

    @Override
    Iterator getFollowingAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    Iterator getFollowingSiblingAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    Iterator getNamespaceAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    String getNamespacePrefix(Object ns);

    @Override
    String getNamespaceStringValue(Object ns);

    @Override
    short getNodeType(Object node);

    @Override
    Iterator getParentAxisIterator(Object contextNode) throws UnsupportedAxisException;

    /**
     * Returns the parent node directly rather than an iterator, yet also declares
     * UnsupportedAxisException.
     */
    @Override
    Object getParentNode(Object contextNode) throws UnsupportedAxisException;

    @Override
    Iterator getPrecedingAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    Iterator getPrecedingSiblingAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    String getProcessingInstructionData(Object pi);

    @Override
    String getProcessingInstructionTarget(Object pi);

    @Override
    Iterator getSelfAxisIterator(Object contextNode) throws UnsupportedAxisException;

    @Override
    String getTextStringValue(Object text);

    /**
     * These kind tests let a caller classify an arbitrary Object before choosing the matching name
     * or string-value getter.
     */
    @Override
    boolean isAttribute(Object object);

    @Override
    boolean isComment(Object object);

    @Override
    boolean isDocument(Object object);

    @Override
    boolean isElement(Object object);

    @Override
    boolean isNamespace(Object object);

    @Override
    boolean isProcessingInstruction(Object object);

    @Override
    boolean isText(Object object);

    /**
     * Parses an XPath string into a ParsedXPath, declaring SAXPathException for parse failures.
     */
    @Override
    ParsedXPath parseXPath(String xpath) throws SAXPathException;

    /**
     * Maps a namespace prefix to its URI as seen from the given element.
     */
    @Override
    String translateNamespacePrefixToUri(String prefix, Object element);

}
