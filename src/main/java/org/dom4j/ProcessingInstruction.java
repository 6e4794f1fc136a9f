/*
 * Declares a processing instruction node as a target plus its text.
 */
package org.dom4j;

public interface ProcessingInstruction extends Node {

    public String getTarget();

    @Override
    public String getText();
}
