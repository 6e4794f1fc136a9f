package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

/**
 * The newest app version: its code, what changed, where to get it, and whether the update is
 * forced.
 */
@Keep
public class AppVersionRepo {

    private String versionCode;
    private String releaseNote;
    private String downloadUrl;
    private boolean forceUpgrade;

    public String getVersionCode() {
        return versionCode;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }
}
