/*
 * Persists, through ORMLite, one setting value stored as a string and keyed by user name, mode and
 * item. Two static helpers convert between a gesture lock interval and its position in a fixed
 * list. The intervals 30, 60, 120 and 300 map to indexes 1 to 4, and any other input maps to 0 in
 * both directions.
 */
package com.valdavo.iofficemx.module.db.model;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 设置
 */
@DatabaseTable(tableName = Setting.TABLE_NAME)
@Keep
public class Setting implements Serializable {
    public static final String COLUMN_USER_NAME = "userName";
    public static final String COLUMN_MODE = "mode";
    public static final String COLUMN_ITEM = "item";
    public static final String COLUMN_VALUE = "value";
    public static final String TABLE_NAME = "Setting";
    /**
     * Unlike the other column names, this one is private, so code outside the class cannot build
     * queries on the generated id by name.
     */
    private static final String COLUMN_ID = "_id";
    private static final long serialVersionUID = 1L;
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = COLUMN_USER_NAME)
    private String userName;
    @DatabaseField(columnName = COLUMN_MODE)
    private String mode;
    @DatabaseField(columnName = COLUMN_ITEM)
    private String item;
    // 设置值
    @DatabaseField(columnName = COLUMN_VALUE)
    private String value;

    public Setting() {

    }

    public Setting(String UserName, String mode, String item) {
        // Defaults the value to an empty string rather than null.
        this(UserName, mode, item, "");
    }

    public Setting(String UserName, String mode, String item, String value) {
        this.userName = UserName;
        this.mode = mode;
        this.item = item;
        this.value = value;
    }

    /**
     * Returns the position of a known interval, for example 120 gives 3. Any other value,
     * including 0 or a negative number, gives 0.
     */
    public static int getGestureLockIntervalIndex(int gestureLockInterval) {
        switch (gestureLockInterval) {
            case 30:
                return 1;
            case 60:
                return 2;
            case 120:
                return 3;
            case 300:
                return 4;
        }
        return 0;
    }

    /**
     * 获取手势锁定时间间隔
     *
     * @param index 索引
     * @return int
     */
    public static int getGestureLockIntervalWithIndex(int index) {
        // For example, index 4 gives 300. Indexes outside 1 to 4 give 0, so the two helpers
        // round-trip only for the four listed intervals and 0.
        switch (index) {
            case 1:
                return 30;
            case 2:
                return 60;
            case 3:
                return 120;
            case 4:
                return 300;
        }
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public String getUserName() {
        return userName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
