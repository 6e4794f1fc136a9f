/*
 * Holds one employee's entry on a schedule: the schedule id, the employee's id and name, a status
 * code, a confirmation date and a note. Unlike the ORMLite models beside it, it carries no table
 * annotations. Its static helpers take a Context and a schedule id or a list of entries.
 */
package com.valdavo.iofficemx.module.db.model;

import android.content.Context;

import androidx.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Keep
public class CpScheduleEmp {

	private int mScheduleId;
	private int mEmpId;
	private String mEmpName;
	private int mStatus;
	private Date confDate;
	private String note;

	/**
	 * Table name held as a private static string, not an annotation.
	 */
	private static String tableName = "CpScheduleEmp";

	public static ArrayList<CpScheduleEmp> getScheduleEmp(Context context, int scheduleId) {
		ArrayList<CpScheduleEmp> scheduleEmpArrayList = new ArrayList<CpScheduleEmp>();
		SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		return scheduleEmpArrayList;

	}

	public static Boolean saveSacheduleEmp(Context context, List<CpScheduleEmp> scheduleEmpList) {
		Boolean result = true;
		SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		return result;
	}

	public static int deleteSacheduleEmp(Context context, int scheduleId) {
		int result = -1;
		return result;
	}

	/**
	 * The only constructor requires every field. Nothing checks the arguments, so confDate and
	 * note may be null.
	 */
	public CpScheduleEmp(int mScheduleId, int mEmpId, String mEmpName, int mStatus, Date confDate, String note) {
		this.mScheduleId = mScheduleId;
		this.mEmpId = mEmpId;
		this.mEmpName = mEmpName;
		this.mStatus = mStatus;
		this.confDate = confDate;
		this.note = note;
	}

	public Date getConfDate() {
		return confDate;
	}

	/**
	 * The accessors use the spelling ID (getEmpID, getScheduleID, setEmpID, setScheduleID), which
	 * callers must match.
	 */
	public int getEmpID() {
		return mEmpId;
	}

	public String getEmpName() {
		return mEmpName;
	}

	public String getNote() {
		return note;
	}

	public int getScheduleID() {
		return mScheduleId;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setConfDate(Date confDate) {
		this.confDate = confDate;
	}

	public void setEmpID(int empID) {
		mEmpId = empID;
	}

	public void setEmpName(String empName) {
		mEmpName = empName;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setScheduleID(int scheduleID) {
		mScheduleId = scheduleID;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

}
