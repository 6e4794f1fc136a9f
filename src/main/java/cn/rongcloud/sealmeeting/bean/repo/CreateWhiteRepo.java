/*
 * Holds two token strings, a URL string and an int type, each stored and returned unchanged with
 * no checks.
 */
package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

@Keep
public class CreateWhiteRepo {

    private String hwRoomToken;
    private String hwUuid;
    private String rcUrl;
    /**
     * Defaults to 0 when never set, and this class gives no meaning to its values.
     */
    private int type;

    public String getHwRoomToken() {
        return hwRoomToken;
    }

    public String getHwUuid() {
        return hwUuid;
    }

    public String getRcUrl() {
        return rcUrl;
    }

    public int getType() {
        return type;
    }

    public void setHwRoomToken(String hwRoomToken) {
        this.hwRoomToken = hwRoomToken;
    }

    public void setHwUuid(String hwUuid) {
        this.hwUuid = hwUuid;
    }

    public void setRcUrl(String rcUrl) {
        this.rcUrl = rcUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
