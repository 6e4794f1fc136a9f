/*
 * ORMLite row for a downloadable attachment: its source file id and mode, name, local path,
 * content hash, download task id, progress and status. The column names are public constants so
 * queries can refer to them. The full constructor starts a record at progress 0 and status 1, and
 * setters update the path, hash, task and progress as a download moves on. isExist counts the
 * local file as present only when it exists on disk and its base name equals the stored hash.
 */
package com.valdavo.iofficemx.module.db.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.io.Serializable;

@Keep
@DatabaseTable(tableName = Attachment.TABLE_NAME)
public class Attachment implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "Attachment";

    private static final String COLUMN_ID = "id";
    public static final String COLUMN_FILE_ID = "fileId";
    public static final String COLUMN_MODE = "mode";
    public static final String COLUMN_FILE_NAME = "fileName";
    public static final String COLUMN_FILE_PATH = "filePath";
    public static final String COLUMN_HASH_CODE = "hashCode";
    public static final String COLUMN_TASK_ID = "taskId";
    public static final String COLUMN_PROGRESS = "progress";
    public static final String COLUMN_DOWNLOAD_STATUS = "status";

    /**
     * 本地数据库自增
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    /**
     * 文件识别号
     */
    @DatabaseField(columnName = COLUMN_FILE_ID)
    private String mFileId;

    /**
     * 来源标识
     */
    @DatabaseField(columnName = COLUMN_MODE)
    private String mMode;

    /**
     * 文件名称
     */
    @DatabaseField(columnName = COLUMN_FILE_NAME)
    private String mFileName;

    /**
     * 文件存储位置
     */
    @DatabaseField(columnName = COLUMN_FILE_PATH)
    private String mFilePath;

    /**
     * FileHashCode
     */
    @DatabaseField(columnName = COLUMN_HASH_CODE)
    private String mHashCode;

    /**
     * 下载任务ID
     */
    @DatabaseField(columnName = COLUMN_TASK_ID)
    private int mTaskId;

    /**
     * 下载进度
     */
    @DatabaseField(columnName = COLUMN_PROGRESS)
    private int mProgress;

    /**
     * 下载状态
     */
    @DatabaseField(columnName = COLUMN_DOWNLOAD_STATUS)
    private int mStatus;

    /**
     * No-argument constructor lets ORMLite create instances when reading rows.
     */
    public Attachment() {
    }

    /**
     * mId is left 0 so the database assigns the generated id on insert. The parameters share the
     * fields' names, hence the this. prefix.
     */
    public Attachment(String fileId, String mMode, String mFileName, String mFilePath, String mHashCode, int mTaskId) {
        mFileId = fileId;
        this.mMode = mMode;
        this.mFileName = mFileName;
        this.mFilePath = mFilePath;
        this.mHashCode = mHashCode;
        this.mTaskId = mTaskId;
        this.mProgress = 0;
        this.mStatus = 1;
    }

    /**
     * Builds a File from the stored path on each call; new File throws a NullPointerException when
     * no path has been set.
     */
    public File getFile() {
        return new File(mFilePath);
    }

    public String getFileId() {
        return mFileId;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getHashCode() {
        // A missing hash is returned as an empty string, so comparisons such as the one in isExist
        // never see null.
        return mHashCode == null ? "" : mHashCode;
    }

    public String getMode() {
        return mMode;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getTaskId() {
        return mTaskId;
    }

    public boolean isExist() {
        // A null or empty path means no file, without touching the file system.
        if (TextUtils.isEmpty(mFilePath)) return false;
        boolean flag = false;
        File file = new File(mFilePath);
        // Splits the file name on literal dots and keeps the part before the first one, so
        // "abc123.pdf" gives "abc123". A name made only of dots splits into no parts, and the name
        // falls back to empty.
        String[] strings = file.getName().split("\\.");
        String name = strings.length > 0 ? strings[0] : "";
        // Both must hold: a file whose base name differs from the hash counts as missing even if
        // it exists.
        if (TextUtils.equals(getHashCode(), name) && file.exists()) {
            flag = true;
        }
        return flag;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setHashCode(String hashCode) {
        mHashCode = hashCode;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTaskId(int taskId) {
        mTaskId = taskId;
    }
}
