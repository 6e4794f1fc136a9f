// Stand-in for the Qiniu storage SDK (not served by any registry): only the members the meeting code calls.
// No upload service behind it: every upload completes with a failed response.
package com.qiniu.android.http;

public class ResponseInfo {
    public boolean isOK() {
        return false;
    }
}
