/*
 * Declares the calls a WebView page may make into the app from JavaScript. On Android only methods
 * annotated @JavascriptInterface are reachable from script, and every method here carries it.
 * WebView invokes them on a background thread rather than the main thread, so implementations must
 * move UI work there. Most take one string, several named modelJson; sign takes an int, and
 * onError and addSign take nothing. All return void.
 */
package app.jsbridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public interface WorkflowJsBridge {

    @JavascriptInterface
    void onError();

    /**
     * 选人
     */
    @JavascriptInterface
    void selectEmp(String arg);

    @JavascriptInterface
    void selectDep(String arg);

    @JavascriptInterface
    void sign(int signType);

    @JavascriptInterface
    void uploadAttFile(String arg);

    @JavascriptInterface
    void onBpmFile(String arg);

    @JavascriptInterface
    void getPreSel(String arg);

    @JavascriptInterface
    void showMsg(String arg);

    @JavascriptInterface
    void showAlert(String arg);

    @JavascriptInterface
    void openAttachment(String arg);

    @JavascriptInterface
    void showJinGeShouXieBan(String arg);

    @JavascriptInterface
    void setTaskDetailModel(String arg);

    /**
     * 签章
     */
    @JavascriptInterface
    void addSign();


    @JavascriptInterface
    void selectFromDataSource(String modelJson);

    @JavascriptInterface
    void showDateAndTimePicker(String modelJson);

    /**
     * 退回
     */
    @JavascriptInterface
    void selRollBackNode(String arg);

    /**
     * showQr---调取扫一扫功能时调用此方法
     */
    @JavascriptInterface
    void showQr(@NonNull String modelJson);
}
