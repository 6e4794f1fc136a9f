/*
 * Persists, through ORMLite, one recent contact for one owner user: the contact's id and name,
 * organization, department and position, how many times they were contacted, and when that last
 * happened. The public COLUMN_ constants hold the table's column names so queries can refer to
 * them. ORMLite rebuilds rows through the empty constructor. A new record comes from the
 * six-argument constructor. Later contacts go through update(), which rewrites the organization
 * details, raises the count and restamps the time.
 */
package com.valdavo.iofficemx.module.db.model;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * 最近联系人
 */
@DatabaseTable(tableName = RecentContactUser.TABLE_NAME)
@Keep
public class RecentContactUser implements Serializable {

    public static final String TABLE_NAME = "RecentContactUser";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_ID = "_id";
    /**
     * Keeps contacts per owner, so the same mUserId can appear in separate rows for different
     * owners.
     */
    public static final String COLUMN_OWNER_ID = "ownerId";
    public static final String COLUMN_USER_NAME = "userName";
    public static final String COLUMN_ORGANIZATION = "organization";
    public static final String COLUMN_DEPARTMENT = "department";
    public static final String COLUMN_POSITION = "position";
    public static final String COLUMN_COUNT = "count";
    public static final String COLUMN_LAST_CONTACT = "lastContact";
    /**
     * A fixed version id keeps serialized instances readable for as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    // Id
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    // 添加新联系人的用户Id
    @DatabaseField(columnName = COLUMN_OWNER_ID)
    private int mOwnerId;

    // 联系人ID
    @DatabaseField(columnName = COLUMN_USER_ID)
    private int mUserId;
    // 联系人姓名
    @DatabaseField(columnName = COLUMN_USER_NAME)
    private String mUserName;
    // 联系人组织名称
    @DatabaseField(columnName = COLUMN_ORGANIZATION)
    private String mOrganization;
    // 联系人部门名称
    @DatabaseField(columnName = COLUMN_DEPARTMENT)
    private String mDepartment;
    // 联系人职位
    @DatabaseField(columnName = COLUMN_POSITION)
    private String mPosition;
    // 联系次数
    @DatabaseField(columnName = COLUMN_COUNT)
    private int mCount;

    // 最后一次联系的时间
    @DatabaseField(columnName = COLUMN_LAST_CONTACT)
    private Date mLastContact;

    /**
     * Used by ORMLite.
     */
    public RecentContactUser() {

    }

    public RecentContactUser(int ownerId, int userId, String userName, String organization, String department, String position) {
        this.mOwnerId = ownerId;
        this.mUserId = userId;
        this.mUserName = userName;
        this.mOrganization = organization;
        this.mDepartment = department;
        this.mPosition = position;
        // A new record starts at zero, so after its first update() call the count is 1.
        this.mCount = 0;
        // Stamps the record with the device's current time, taken from Calendar.
        this.mLastContact = Calendar.getInstance().getTime();
    }

    public int getCount() {
        return mCount;
    }

    public String getDepartment() {
        return mDepartment;
    }

    public Date getLastContact() {
        return mLastContact;
    }

    public String getOrganization() {
        return mOrganization;
    }

    public int getOwnerId() {
        return mOwnerId;
    }

    public String getPosition() {
        return mPosition;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    /**
     * Only changes this object, so the caller has to save it through ORMLite for the change to
     * reach the table. The owner id, user id and name keep the values set at construction.
     */
    public void update(String organization, String department, String position) {
        this.mOrganization = organization;
        this.mDepartment = department;
        this.mPosition = position;
        // Adds one contact on each call. For example, a record that is created and then updated
        // three times holds 3.
        mCount += 1;
        this.mLastContact = Calendar.getInstance().getTime();
    }

}
