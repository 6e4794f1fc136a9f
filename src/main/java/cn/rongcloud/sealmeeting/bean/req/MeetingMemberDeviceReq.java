/*
 * Request aimed at one member's device in a meeting. It is identified by meeting id and user id,
 * and it carries a type and an operation as free strings. The constructor fills all four fields,
 * and setters can replace any of them.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

@Keep
public class MeetingMemberDeviceReq {
	private String meetingId;
	private String userId;

	/**
	 * Any string is accepted for type and operation, including null; this class does not fix which
	 * values are meaningful.
	 */
	private String type;
	private String operation;

	public MeetingMemberDeviceReq(String meetingId, String userId, String type, String operation) {
		this.meetingId = meetingId;
		this.userId = userId;

		this.type = type;
		this.operation = operation;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public String getOperation() {
		return operation;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
