/*
 * Holds a favorite contact's id, user name, email and mobile from JSON; getters return the parsed
 * values directly, so a missing string key comes back as null.
 */
package com.valdavo.iofficemx.network.model.privilege;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FavorItem {
    @SerializedName("Email")
    private String email;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("UserID")
    private int userId;
    @SerializedName("UserName")
    private String userName;

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
