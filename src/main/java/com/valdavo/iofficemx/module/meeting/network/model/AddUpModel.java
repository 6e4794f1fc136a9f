/*
 * Carries a meeting's creation or update data as public fields mapped to JSON by Gson, with @Keep
 * preserving them through code shrinking. Unlike AddUpDefaultModel, it names the creator by id and
 * name, uses the key ID for the meeting id, and adds urgency, department and room time. Its
 * RoomNumber key maps to a boolean here.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.module.meeting.bean.MtOutUser;
import com.valdavo.iofficemx.module.meeting.bean.MtPartTypeBean;
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel;
import com.valdavo.iofficemx.module.meeting.bean.ResourceListBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Keep
public class AddUpModel {

    @SerializedName("ContactPhone")
    public  String contactPhone;
    @SerializedName("Contacter")
    public  String  contacter;
    @SerializedName("ContacterId")
    public  int contacterId;
    @SerializedName("Content")
    public  String content;
    /**
     * The creator is sent as a plain id and name pair rather than as a nested employee object.
     */
    @SerializedName("CUserId")
    public  int createUserId;
    @SerializedName("CUserName")
    public  String createUserName;
    @SerializedName("DateFrom")
    public  Date dateFrom;
    @SerializedName("DateTo")
    public Date dateTo;
    @SerializedName("FlowId")
    public String flowId;
    /**
     * The key is upper-case ID, and Gson matches keys case-sensitively, so a payload that uses Id
     * leaves this at 0.
     */
    @SerializedName("ID")
    public  int id;
    @SerializedName("Purveyor")
    public  String purveyor;
    @SerializedName("PurveyorId")
    public  int purveyorId;
    @SerializedName("PurveyorPath")
    public  String purveyorPath;
    @SerializedName("MeetingRoom")
    public  MeetingRoom room;
    @SerializedName("RoomNumber")
    public  boolean roomNumber;
    @SerializedName("Subject")
    public  String subject;
    @SerializedName("Urgency")
    public  String urgency;
    /**
     * Leaders, users and resources start null, so they are left out of the JSON Gson writes unless
     * they are set or null serialization is on.
     */
    @SerializedName("Leaders")
    public List<Participant> leaders;
    @SerializedName("Note")
    public  String note;
    @SerializedName("Users")
    public List<Participant> users;
    @SerializedName("TypeId")
    public  int typeId;
    @SerializedName("DepartmentId")
    public  int departmentId;
    @SerializedName("Resources")
    public List<ResourceListBean> resources;
    @SerializedName("IsOnlineVideo")
    public  boolean isOnlineVideo;
    @SerializedName("RoomTime")
    public  Date roomTime;
    /**
     * From here on, fields start with empty strings, false, zero or empty lists, which Gson keeps
     * for keys missing from the payload when it builds the object through the no-argument
     * constructor.
     */
    @SerializedName("ParticipateDepAdmin")
    public List<ParticipateDepAdminModel> participateDep = new ArrayList<>();
    @SerializedName("MeetingPrincipal")
    public  String speaker="";
    @SerializedName("IntroductionToTheSpeaker")
    public  String speakerInfo="";
    @SerializedName("MeetingResponsible")
    public  String responsible="";
    @SerializedName("IsAutoCalAmount")
    public  boolean isAutoCalAmount=false;
    @SerializedName("Amount")
    public  int amount=0;
    @SerializedName("PartTypeList")
    public List<MtPartTypeBean> partTypeList =new ArrayList<>();
    @SerializedName("IsOtherAttend")
    public  boolean isOtherAttend=false;
    @SerializedName("IsRemote")
    public  boolean isRemote=false;
    @SerializedName("mtOutUsers")
    public List<MtOutUser> mtOutUsers=new ArrayList<>();

}
