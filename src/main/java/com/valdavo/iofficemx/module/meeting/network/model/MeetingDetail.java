/*
 * Holds one meeting's details as read from JSON through Gson, where each @SerializedName gives the
 * JSON key, and lets the meeting be passed between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor carry only id, flowId, subject, roomName,
 * content, times, createUserName and createUserId, in one fixed order. A copy rebuilt from a
 * Parcel therefore has every other field at its initial value. The null-guarding getters give
 * callers "" or an empty list where Gson has left a field null.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.module.meeting.bean.MtOutUser;
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel;
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MeetingDetail implements Parcelable {

    @SerializedName("Id")
    private int id;
    @SerializedName("FlowId")
    private String flowId;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("RoomName")
    private String roomName;
    @SerializedName("RoomNumber")
    private String roomNumber;
    @SerializedName("Content")
    private String content;
    @SerializedName("ContactPhone")
    private String contactPhone;
    @SerializedName("Contacter")
    private String contacter;
    @SerializedName("Purveyor")
    private String purveyor;
    @SerializedName("CUserId")
    private int createUserId;
    @SerializedName("CUserName")
    private String createUserName;
    private String createUserAvatarUrl = "";

    @SerializedName("Attachments")
    private List<IoFileAtt> attachments;
    /**
     * Holds MeetingTime elements and is exposed by getTimes as a plain List. After unparcelling it
     * is never null, because the constructor creates it before reading into it.
     */
    @SerializedName("Times")
    private ArrayList<MeetingTime> times;
    @SerializedName("Leaders")
    private ArrayList<Participant> leaders;
    @SerializedName("Participants")
    private ArrayList<Participant> participants;
    @SerializedName("ParticipateDepAdminModels")
    public List<ParticipateDepAdminModel> participateDep = new ArrayList<>();
    @SerializedName("MeetingSpeaker")
    public String speaker = "";
    @SerializedName("SpeakerIntroduction")
    public String speakerInfo = "";
    @SerializedName("MeetingResponsible")
    public String responsible = "";
    @SerializedName("Note")
    public String note = "";
    /**
     * Unlike the other public lists, this one starts as null and no getter guards it, so readers
     * must check it before use.
     */
    @SerializedName("Survey")
    public List<MtSurveyModel> surveyModels = null;

    @SerializedName("ActionRight")
    private MeetingActionRight actionRight;
    @SerializedName("Status")
    private int status;

    @SerializedName("IsOnlineVideo")
    private boolean isOnlineVideo;

    @SerializedName("IsOtherAttend")
    public boolean isOtherAttend = false;
    @SerializedName("IsRemote")
    public boolean isRemote = false; // 是否是线上会议

    @SerializedName("mtOutUsers")
    public List<MtOutUser> mtOutUsers = new ArrayList<>();

    public MeetingActionRight getActionRight() {
        return actionRight;
    }

    public List<IoFileAtt> getAttachments() {
        return attachments;
    }

    public String getAvatarUrl() {
        return createUserAvatarUrl;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContacter() {
        return contacter;
    }

    public String getContent() {
        return content;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getFlowId() {
        return flowId;
    }

    public int getId() {
        return id;
    }

    public ArrayList<Participant> getLeaders() {
        return leaders;
    }

    public String getNote() {
        // Turns a null note into "", so display code never receives null. getResponsible,
        // getSpeaker and getSpeakerInfo follow the same rule.
        if (null == note) {
            return "";
        }
        return note;
    }

    public ArrayList<Participant> getParticipants() {
        return participants;
    }

    public List<ParticipateDepAdminModel> getParticipateDep() {
        // Returns a fresh empty list for a null field without storing it, so items added to that
        // returned list are lost. A non-null field is returned as is and shared with this object.
        if (null == participateDep) {
            return new ArrayList<>();
        }
        return participateDep;
    }

    public String getPurveyor() {
        return purveyor;
    }

    public String getResponsible() {
        if (null == responsible) {
            return "";
        }
        return responsible;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getSpeaker() {
        if (null == speaker) {
            return "";
        }
        return speaker;
    }

    public String getSpeakerInfo() {
        if (null == speakerInfo) {
            return "";
        }
        return speakerInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public List<MeetingTime> getTimes() {
        return times;
    }

    public boolean isOnlineVideo() {
        return isOnlineVideo;
    }

    public void setCreateUserAvatarUrl(String createUserAvatarUrl) {
        this.createUserAvatarUrl = createUserAvatarUrl;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in MeetingDetail(Parcel) exactly; inserting or
        // moving one write shifts every later read.
        dest.writeInt(id);
        dest.writeString(flowId);
        dest.writeString(subject);
        dest.writeString(roomName);
        dest.writeString(content);
        // writeList stores each MeetingTime together with its class name, which the constructor
        // resolves through this class's class loader.
        dest.writeList(times);
        dest.writeString(createUserName);
        dest.writeInt(createUserId);
    }

    private MeetingDetail(Parcel in) {
        id = in.readInt();
        flowId = in.readString();
        subject = in.readString();
        roomName = in.readString();
        content = in.readString();
        times = new ArrayList<>();
        in.readList(times, getClass().getClassLoader());
        createUserName = in.readString();
        createUserId = in.readInt();
    }

    /**
     * Used by the platform to rebuild instances and arrays from a Parcel. newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<MeetingDetail> CREATOR = new Parcelable.Creator<MeetingDetail>() {

        @Override
        public MeetingDetail createFromParcel(Parcel source) {
            return new MeetingDetail(source);
        }

        @Override
        public MeetingDetail[] newArray(int size) {
            return new MeetingDetail[size];
        }
    };
}
