/*
 * Request to schedule a meeting. It holds a subject, a meeting number, start and end times, a
 * password and a live-stream flag, and all of them are filled by the constructor and changeable by
 * setters. @Keep keeps it through shrinking.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

@Keep
public class ScheduleReq {

	private String subject;
	private String meetingNumber;
	/**
	 * startDt and endDt are plain longs and this class defines no unit for them; nothing here
	 * compares the two, so any pair, including an end before the start, is stored exactly as
	 * given.
	 */
	private long startDt;
	private long endDt;
	private String password;
	private boolean enableLive;

	public ScheduleReq(String subject, String meetingNumber, long startDt, long endDt, String password, boolean enableLive) {
		this.subject = subject;
		this.meetingNumber = meetingNumber;
		this.startDt = startDt;
		this.endDt = endDt;
		this.password = password;
		this.enableLive = enableLive;
	}

	public long getEndDt() {
		return endDt;
	}

	public String getMeetingNumber() {
		return meetingNumber;
	}

	public String getPassword() {
		return password;
	}

	public long getStartDt() {
		return startDt;
	}

	public String getSubject() {
		return subject;
	}

	public boolean isEnableLive() {
		return enableLive;
	}

	public void setEnableLive(boolean enableLive) {
		this.enableLive = enableLive;
	}

	public void setEndDt(long endDt) {
		this.endDt = endDt;
	}

	public void setMeetingNumber(String meetingNumber) {
		this.meetingNumber = meetingNumber;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setStartDt(long startDt) {
		this.startDt = startDt;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
