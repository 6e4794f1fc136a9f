/*
 * Declares the DOCTYPE node, with its public and system identifiers and its external and internal
 * declaration lists.
 */
package org.dom4j;

import java.util.List;

public interface DocumentType extends Node {
    public String getSystemID();

    public String getPublicID();

    public void setExternalDeclarations( List decls );

    public void setInternalDeclarations( List decls );

}
