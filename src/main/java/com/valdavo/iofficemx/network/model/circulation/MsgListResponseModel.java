/*
 * Extends the paged query response, whose items are ListItem rows, with the database version
 * string sent under "Fdbv".
 */
package com.valdavo.iofficemx.network.model.circulation;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel;

@Keep
public class MsgListResponseModel extends PagedQueryResponseModel<ListItem> {
    @SerializedName("Fdbv")
    private String mDataBaseVersion;

    @NonNull
    public String getDataBaseVersion() {
        // Stores "" in place of null, so the NonNull promise holds on every call.
        if (mDataBaseVersion == null) mDataBaseVersion = "";
        return mDataBaseVersion;
    }
}
