/*
 * Declares a compiled XPath expression that can be evaluated against a context object as a string,
 * number, single node, node list or raw result, sort node lists, and use variable bindings.
 */
package org.dom4j;

import java.util.List;

import xpath.XPathVariableContext;

public interface XPath extends Expression {
    String valueOf(Object paramObject);

    Number numberValueOf(Object paramObject);

    Node selectSingleNode(Object paramObject);

    List selectNodes(Object paramObject);

    /**
     * The second expression and flag shape the returned list; their effect is set by the
     * implementation.
     */
    List selectNodes(Object paramObject, XPath paramXPath, boolean paramBoolean);

    Object evaluate(Object paramObject);

    void sort(List paramList);

    void sort(List paramList, boolean paramBoolean);

    void setVariableContext(XPathVariableContext paramXPathVariableContext);
}
