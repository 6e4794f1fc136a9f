/*
 * Persists, through ORMLite, a server address the user has entered, along with a note, a system
 * name, a selected flag and an update date. The COLUMN_ constants give the column names for
 * queries. The three-argument constructor makes an entry that is already selected and dated now.
 * After that, setters change the selection, system name and date, while the address and note stay
 * as first set.
 */
package com.valdavo.iofficemx.module.db.model;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * 服务器地址
 *
 */
@DatabaseTable(tableName = ServerAddress.TABLE_NAME)
@Keep
public class ServerAddress implements Serializable {
    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_ADDRESS = "address";

    public static final String COLUMN_SYSTEM_NAME = "system_name";

    public static final String COLUMN_NOTE = "note";

    public static final String COLUMN_SELECTED = "selected";

    public static final String COLUMN_UPDATE_DATE = "udate";

    public static final String TABLE_NAME = "ServerAddress";
    private static final long serialVersionUID = 1L;
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;
    // 地址
    @DatabaseField(columnName = COLUMN_ADDRESS)
    private String mAddress;
    // 备注
    @DatabaseField(columnName = COLUMN_NOTE)
    private String note;
    // 是否是当前选中的服务器
    @DatabaseField(columnName = COLUMN_SELECTED)
    private boolean selected;

    // 系统名称
    @DatabaseField(columnName = COLUMN_SYSTEM_NAME)
    private String systemName;
    // 更新日期
    @DatabaseField(columnName = COLUMN_UPDATE_DATE)
    private Date udate;

    /**
     * ORMLite needs this empty constructor to rebuild rows from the table.
     */
    public ServerAddress() {

    }

    public ServerAddress(String address, String note, String systemName) {
        this.mAddress = address;
        this.note = note;
        // A new address starts out selected. Nothing here clears the flag on other rows, so that
        // is left to the caller.
        this.selected = true;
        this.systemName = systemName;
        // Takes the current device time from Calendar as the first update date.
        this.udate = Calendar.getInstance().getTime();
    }

    public String getAddress() {
        return mAddress;
    }

    public int getId() {
        return mId;
    }

    public String getNote() {
        return note;
    }

    public String getSystemName() {
        return systemName;
    }

    public Date getUdate() {
        return udate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    /**
     * The setters do not refresh the date themselves, so the caller must set it whenever that
     * matters.
     */
    public void setUdate(Date udate) {
        this.udate = udate;
    }

}
