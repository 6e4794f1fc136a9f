// Stand-in for the Qiniu storage SDK (not served by any registry): only the members the meeting code calls.
// No upload service behind it: every upload completes with a failed response.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
