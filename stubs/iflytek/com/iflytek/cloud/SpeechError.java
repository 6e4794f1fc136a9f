// Stand-in for iFlytek MSC's SpeechError (com.iflytek.cloud, not served): members the app uses.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}
