// Stand-in for the Qiniu storage SDK (not served by any registry): only the members the meeting code calls.
// No upload service behind it: every upload completes with a failed response.
package com.qiniu.android.storage;

public class Configuration {
    private Configuration() {
    }

    public static class Builder {
        public Builder connectTimeout(int seconds) {
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean concurrent) {
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            return this;
        }

        public Builder responseTimeout(int seconds) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
