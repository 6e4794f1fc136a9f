/*
 * Holds a meeting's data for creating or editing it, mapped field by field to JSON keys through
 * Gson annotations, with @Keep stopping shrinking tools from renaming or removing the class. Most
 * fields are public and are read or written directly; only the contact phone goes through
 * accessors. Several strings and lists start empty, so when Gson builds the object through the
 * no-argument constructor, keys missing from the payload leave them empty instead of null.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.module.meeting.bean.MtOutUser;
import com.valdavo.iofficemx.module.meeting.bean.MtPartTypeBean;
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel;
import com.valdavo.iofficemx.module.meeting.bean.ResourceListBean;
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt;
import com.valdavo.iofficemx.network.model.privilege.Employee;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 默认创建与编辑会议
 */
@Keep
public class AddUpDefaultModel {

    /**
     * Private, unlike the other fields, so reads go through getContactPhone and never return null.
     */
    @SerializedName("ContactPhone")
    private String contactPhone;
    @SerializedName("Contacter")
    public String  contacter;
    @SerializedName("ContacterId")
    public int contacterId;

    @SerializedName("Content")
    public String content;
    @SerializedName("CreateUser")
    public Employee createUser;
    @SerializedName("DateFrom")
    public Date dateFrom;
    @SerializedName("DateTo")
    public Date dateTo;

    @SerializedName("Id")
    public int id;
    @SerializedName("Purveyor")
    public String purveyor;
    @SerializedName("PurveyorId")
    public int purveyorId;
    @SerializedName("PurveyorPath")
    public String purveyorPath;
    @SerializedName("MeetingRoom")
    public MeetingRoom room;
    @SerializedName("RoomNumber")
    public String roomNumber;
    @SerializedName("Subject")
    public String subject;
    @SerializedName("Types")
    public List<MeetingType> types;
    @SerializedName("FlowId")
    public String flowId="";
    @SerializedName("TypeId")
    public int typeId=0;
    @SerializedName("MeetingPrincipal")
    public String speaker="";
    @SerializedName("IntroductionToTheSpeaker")
    public String speakerInfo="";
    @SerializedName("IsOnlineVideo")
    public boolean isOnlineVideo;
    @SerializedName("Note")
    public String note="";
    /**
     * Leaders, resources and attachments start null, and Gson leaves null fields out of the JSON
     * it writes unless null serialization is turned on.
     */
    @SerializedName("Leaders")
    public ArrayList<Participant> leaders;
    @SerializedName("ParticipateDepAdmin")
    public List<ParticipateDepAdminModel> participateDep = new ArrayList<>();
    @SerializedName("Resources")
    public ArrayList<ResourceListBean> resources;
    @SerializedName("Users")
    public List<Participant> users=new ArrayList<>();
    @SerializedName("MeetingResponsible")
    public String responsible="";
    @SerializedName("IsAutoCalAmount")
    public boolean isAutoCalAmount=false;
    @SerializedName("Amount")
    public int amount=0;
    @SerializedName("PartTypeList")
    public List<MtPartTypeBean> partTypeList =new ArrayList<>();
    @SerializedName("IsOtherAttend")
    public boolean isOtherAttend=false;
    @SerializedName("IsRemote")
    public boolean isRemote=false;
    /**
     * This key is lower camel case, unlike the PascalCase keys of the other fields, and Gson
     * matches keys case-sensitively, so the payload must use exactly this spelling.
     */
    @SerializedName("mtOutUsers")
    public List<MtOutUser> mtOutUsers=new ArrayList<>();

    @SerializedName("Attachments")
    public List<IoFileAtt> attachments;

    @SerializedName("MeetingActionRight")
    public MeetingActionRight actionRight;

    /**
     * Turns a missing phone into an empty string so callers need no null check; the field itself
     * stays null.
     */
    public String getContactPhone() {
        return contactPhone == null ? "" : contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
