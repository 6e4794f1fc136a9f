/*
 * Callbacks a parser invokes when an element on a watched path starts and ends.
 */
package org.dom4j;

public interface ElementHandler {
    public void onStart( ElementPath path );

    public void onEnd( ElementPath path );
}
