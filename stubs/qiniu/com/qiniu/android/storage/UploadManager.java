// Stand-in for the Qiniu storage SDK (not served by any registry): only the members the meeting code calls.
// No upload service behind it: every upload completes with a failed response.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;

public class UploadManager {
    public UploadManager(Configuration configuration) {
    }

    public void put(File file, String key, String token, UpCompletionHandler completionHandler, Object options) {
        completionHandler.complete(key, new ResponseInfo(), null);
    }
}
