/*
 * Request to stop recording. It carries only the meeting id and session id, the same pair
 * StartRecordMeetingReq holds, without the host fields.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

@Keep
public class StopRecordMeetingReq {

	private String meetingId;
	private String sessionId;

	public StopRecordMeetingReq(String meetingId, String sessionId) {
		this.meetingId = meetingId;
		this.sessionId = sessionId;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
