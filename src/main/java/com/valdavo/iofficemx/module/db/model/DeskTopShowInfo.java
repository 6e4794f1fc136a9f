/*
 * Stores one desktop entry in an ORMLite table: mode, logo, display title, app id, an optional
 * third-party server and target URL, and two visibility flags. The flags are kept as ints, 1 for
 * true and 0 for false, in the showStates column (mSysShow) and the checkStates column
 * (mUserShow). They are read and written as booleans through isShowStates/setShowStates and
 * isCheckStates/setCheckStates. sort orders a list in place by numeric app id using IdComparator.
 */
package com.valdavo.iofficemx.module.db.model;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Keep
@DatabaseTable(tableName = "DeskTopShowInfo")
public class DeskTopShowInfo {
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_MODE = "mode";
    public static final String COLUMN_LOGO = "logo";
    public static final String COLUMN_TITLE_NAME = "titleName";
    public static final String COLUMN_SHOW_STATES = "showStates";
    public static final String COLUMN_CHECK_STATES = "checkStates";
    public static final String COLUMN_APP_ID = "appId";

    public static final String COLUMN_THIRD_APP_SERVER="thirdAppServer";
    public static final String COLUMN_TO_URL = "toURL";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_MODE)
    private String mMode;

    @DatabaseField(columnName = COLUMN_LOGO)
    private String mLogo;

    @DatabaseField(columnName = COLUMN_TITLE_NAME)
    private String mShowName;

    @DatabaseField(columnName = COLUMN_SHOW_STATES)
    private int mSysShow;

    @DatabaseField(columnName = COLUMN_CHECK_STATES)
    private int mUserShow;

    @DatabaseField(columnName = COLUMN_APP_ID)
    private String mAppId;

    @DatabaseField(columnName = COLUMN_THIRD_APP_SERVER)
    private String thirdAppServer;

    @DatabaseField(columnName = COLUMN_TO_URL)
    private String toURL;



    public DeskTopShowInfo() {
    }

    /**
     * Converts both booleans to 1 or 0. thirdAppServer and toURL are not set here and stay null,
     * and mId stays 0 for the database to generate.
     */
    public DeskTopShowInfo(String mode, String logo, String showName, boolean sysShow, boolean userShow, String appId) {
        this.mMode = mode;
        this.mLogo = logo;
        this.mShowName = showName;
        this.mSysShow = sysShow ? 1 : 0;
        this.mUserShow = userShow ? 1 : 0;
        this.mAppId = appId;
    }

    /**
     * 根据id排序
     */
    public static List<DeskTopShowInfo> sort(List<DeskTopShowInfo> list) {
        // Collections.sort is stable and sorts the given list itself. The returned list is that
        // same object, and entries that compare equal keep their original order.
        Collections.sort(list, new IdComparator());
        return list;
    }

    public String getAppId() {
        return mAppId;
    }

    public int getId() {
        return mId;
    }

    public String getLogo() {
        return mLogo;
    }

    public String getMode() {
        return mMode;
    }

    public String getShowName() {
        return mShowName;
    }

    public boolean isCheckStates() {
        // Only a stored 1 counts as checked; any other stored value reads as false. isShowStates
        // follows the same rule.
        return mUserShow == 1;
    }

    public boolean isShowStates() {
        return mSysShow == 1;
    }

    public void setCheckStates(boolean userShow) {
        this.mUserShow = userShow ? 1 : 0;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setLogo(String logo) {
        this.mLogo = logo;
    }

    public void setShowStates(boolean sysShow) {
        this.mSysShow = sysShow ? 1 : 0;
    }

    public void setTitleName(String titleName) {
        this.mShowName = titleName;
    }

    public static class IdComparator implements Comparator<DeskTopShowInfo> {
        @Override
        public int compare(DeskTopShowInfo data1, DeskTopShowInfo data2) {
            // Both ids start at Integer.MAX_VALUE, so an app id that is null or not a whole number
            // sorts after every parsed id. For example, "3", "x", "1" end up as "1", "3", "x".
            int idOne = Integer.MAX_VALUE;
            int idTwo = Integer.MAX_VALUE;

            try {
                idOne = Integer.parseInt(data1.getAppId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                idTwo = Integer.parseInt(data2.getAppId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Compares instead of subtracting, because MAX_VALUE minus a negative id would
            // overflow and flip the sign of the result.
            return idOne == idTwo ? 0 : idOne > idTwo ? 1 : -1;
        }
    }
}
