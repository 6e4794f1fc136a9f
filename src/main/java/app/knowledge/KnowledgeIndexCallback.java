/*
 * Declares one method through which a KnowledgeIndexActivity instance is handled.
 */
package app.knowledge;

import com.valdavo.iofficemx.module.knowledge.activity.KnowledgeIndexActivity;

public interface KnowledgeIndexCallback {

    void onKnowledgeIndex(KnowledgeIndexActivity target);
}
