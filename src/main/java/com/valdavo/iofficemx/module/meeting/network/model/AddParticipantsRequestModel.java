/*
 * Request body for adding participants to a meeting: the meeting id goes under the inherited Id
 * key, and the selection is serialized under Participants.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

@Keep
public class AddParticipantsRequestModel extends BaseRequestModel {
    @SerializedName("Participants")
    private SelectModel participants;

    public AddParticipantsRequestModel(int mtId,SelectModel participants) {
        super(mtId);
        this.participants = participants;
    }

    public SelectModel getParticipants() {
        return participants;
    }
}
