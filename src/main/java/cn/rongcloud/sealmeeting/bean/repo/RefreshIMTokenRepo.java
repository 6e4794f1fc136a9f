/*
 * Holds a single IM token string, null until set.
 */
package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

@Keep
public class RefreshIMTokenRepo {

    private String imToken;

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }
}
