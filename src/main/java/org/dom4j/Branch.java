/*
 * Declares a dom4j node that holds child nodes in order, with ways to add, remove, index, iterate
 * and look up its content.
 */
package org.dom4j;

import java.util.Iterator;
import java.util.List;

public interface Branch extends Node {

    public Element elementByID(String ID);

    public Element addElement(String name);

    public Element addElement(QName qname);

    public void appendContent( Branch branch );

    public int nodeCount();

    public int indexOf( Node n );

    public Iterator nodeIterator();

    public void add(Element element);

    public void add(Node node);

    public boolean remove(Element element);

    public boolean remove(Node node);

    public List content();

    /**
     * Throws IndexOutOfBoundsException when i is outside 0 to nodeCount() minus one.
     */
    public Node node(int i) throws IndexOutOfBoundsException;

    public void normalize();

}
