/*
 * Exposes one method, getInvoiceInfo, taking a non-null string, to WebView JavaScript.
 */
package app.jsbridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

/**
 * 获取发票信息
 */
public interface InvoiceInfoBridge {
    @JavascriptInterface
    void getInvoiceInfo(@NonNull String pluginParam);
}
