/*
 * Holds four upload-related values: a domain, an int type, an upload token and an upload URL, all
 * stored and returned as given.
 */
package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

@Keep
public class UploadImgTokenRepo {

    private String domain;
    /**
     * type defaults to 0, and this class attaches no meaning to its values.
     */
    private int type;
    private String uploadToken;
    private String uploadUrl;

    public String getDomain() {
        return domain;
    }

    public int getType() {
        return type;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
