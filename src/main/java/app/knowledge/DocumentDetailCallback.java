/*
 * Entry point that HiltDocumentDetailActivity calls once, passing itself as a
 * DocumentDetailActivity.
 */
package app.knowledge;

import com.valdavo.iofficemx.module.knowledge.activity.DocumentDetailActivity;

public interface DocumentDetailCallback {

    void onDocumentDetail(DocumentDetailActivity target);
}
