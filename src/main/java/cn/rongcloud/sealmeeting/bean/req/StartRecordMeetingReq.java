/*
 * Request to start recording a meeting. It names the meeting, a session, and the host's user id
 * and stream id. All four are strings set by the constructor and replaceable by setters.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

@Keep
public class StartRecordMeetingReq {
	private String meetingId;
	/**
	 * StopRecordMeetingReq carries this same meetingId and sessionId pair, so the two requests
	 * share those identifiers while only this one adds the host fields.
	 */
	private String sessionId;
	private String hostUserId;
	private String hostStreamId;

	public StartRecordMeetingReq(String meetingId, String sessionId, String hostUserId, String hostStreamId) {
		this.meetingId = meetingId;
		this.sessionId = sessionId;
		this.hostUserId = hostUserId;
		this.hostStreamId = hostStreamId;
	}

	public String getHostStreamId() {
		return hostStreamId;
	}

	public String getHostUserId() {
		return hostUserId;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setHostStreamId(String hostStreamId) {
		this.hostStreamId = hostStreamId;
	}

	public void setHostUserId(String hostUserId) {
		this.hostUserId = hostUserId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
