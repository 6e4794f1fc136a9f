/*
 * Describes one employee as Gson parses it, which can also be stored through Java serialization or
 * copied with clone. Profile strings are read through getters that replace null with "", some of
 * them storing the replacement. Positions are kept as an array whose entries resolve organization
 * names, and mobileFields supplies the display labels for the three mobile numbers by index. The
 * selection flag is left out of both serialization paths and only lives in memory.
 */
package com.valdavo.iofficemx.network.model.privilege;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Keep
public class Employee implements Serializable, Cloneable {

    /**
     * Fixed version id; changing it makes earlier serialized Employee data fail to load through
     * ObjectInputStream.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("CanEdit")
    private boolean canEdit = true;

    @SerializedName("Birthday")
    private Date birthday;
    @SerializedName("Email")
    private String email;
    @SerializedName("EmpId")
    private int empId;
    @SerializedName("Favorite")
    private boolean favorite;
    @SerializedName("Gender")
    private boolean gender;
    @SerializedName("HomeAddress")
    private String homeAddress;
    @SerializedName("Name")
    private String name;
    @SerializedName("OfficeTel")
    private String officeTel;
    @SerializedName("Positions")
    private Position[] positions;
    @SerializedName("QQ")
    private String qq;
    @SerializedName("WaterMark")
    private String waterMark;
    @SerializedName("WeChat")
    private String weChat;
    @SerializedName("Guid")
    private String guid;
    @SerializedName("Desensitization")
    private boolean desensitization;
    @SerializedName("LoginName")
    private String loginName;
    /**
     * transient keeps this selection flag out of Java serialization and, under Gson's default
     * settings, out of JSON too; clone still copies it.
     */
    private transient boolean isSelected;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Mobile1")
    private String mobile1;
    @SerializedName("Mobile2")
    private String mobile2;
    @SerializedName("MobileFields")
    private List<String> mobileFields;

    public Employee(int empId, String name) {
        this.empId = empId;
        this.name = name;
    }

    public Date getBirthday() {
        return birthday;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public String getEmail() {
        if (email == null) email = "";
        return email;
    }

    /**
     * Uses only the first entry of positions and returns "" when there is none; the first entry's
     * full name itself can still be null.
     */
    public String getFirstPosition() {
        if (positions != null && positions.length > 0) {
            return positions[0].getOrganizeFullName();
        } else {
            return "";
        }
    }

    public boolean getGender() {
        return gender;
    }

    public String getGuid() {
        return guid;
    }

    public String getHomeAddress() {
        if (homeAddress == null) homeAddress = "";
        return homeAddress;
    }

    public int getId() {
        return empId;
    }

    /**
     * Returns "" for null without storing it, unlike getEmail and the other getters that write the
     * empty string back.
     */
    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getMobile1() {
        return mobile1 == null ? "" : mobile1;
    }

    public String getMobile2() {
        return mobile2 == null ? "" : mobile2;
    }

    /**
     * The three label getters pick mobileFields by index 0, 1 and 2, falling back to a fixed
     * default label when the list is null or too short. For example, with two entries the first
     * two labels come from the list and getMobile2Field returns its default.
     */
    public String getMobileField() {
        if (mobileFields != null && mobileFields.size() > 0) {
            return mobileFields.get(0);
        }
        return "移动电话";
    }

    public String getMobile1Field() {
        if (mobileFields != null && mobileFields.size() > 1) {
            return mobileFields.get(1);
        }
        return "移动电话1";
    }

    public String getMobile2Field() {
        if (mobileFields != null && mobileFields.size() > 2) {
            return mobileFields.get(2);
        }
        return "移动电话2";
    }


    public String getName() {
        if (name == null) name = "";
        return name;
    }

    public String getOfficeTel() {
        if (officeTel == null) officeTel = "";
        return officeTel;
    }

    /**
     * Linear scan over getPositions, so a null array counts as empty; returns the first position
     * whose organize id matches, or null when none does.
     */
    public Position getPosition(int positionId) {
        for (Position position : getPositions()) {
            if (position.getOrganizeId() == positionId) return position;
        }
        return null;
    }

    public Position[] getPositions() {
        // A new empty array is returned on each call while the field is null; it is not stored, so
        // writing into it does not change this employee.
        return positions == null ? new Position[0] : positions;
    }

    public String getQq() {
        if (qq == null) qq = "";
        return qq;
    }

    /**
     * The user name comes from the "LoginName" key, not from name.
     */
    public String getUserName() {
        if (loginName == null) loginName = "";
        return loginName;
    }

    public String getWaterMark() {
        return waterMark;
    }

    public String getWeChat() {
        if (weChat == null) weChat = "";
        return weChat;
    }

    public boolean isDesensitization() {
        return desensitization;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public void setPositions(Position[] positions) {
        this.positions = positions;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setWaterMark(String waterMark) {
        this.waterMark = waterMark;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    /**
     * Object.clone copies fields one by one, so positions, mobileFields and the strings are shared
     * with the copy, and changing a Position inside affects both.
     */
    @Override
    public Employee clone() throws CloneNotSupportedException {
        return (Employee) super.clone();
    }
}
