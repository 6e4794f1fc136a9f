/*
 * Double dispatch over dom4j node kinds: one visit overload for each of the ten node types.
 */
package org.dom4j;

public interface Visitor {

    void visit(Document paramDocument);

    void visit(DocumentType paramDocumentType);

    void visit(Element paramElement);

    void visit(Attribute paramAttribute);

    void visit(ProcessingInstruction paramProcessingInstruction);

    void visit(Comment paramComment);

    void visit(CData paramCData);

    void visit(Text paramText);

    void visit(Entity paramEntity);

    void visit(Namespace paramNamespace);
}
