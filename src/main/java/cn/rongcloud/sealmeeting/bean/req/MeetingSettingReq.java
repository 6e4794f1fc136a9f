/*
 * Settings request that ties two flags, joinForceCloseMic and joinForceCloseCamera, to a meeting
 * id. The constructor takes all three values, and setters can change any of them before the object
 * is used.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

@Keep
public class MeetingSettingReq {
	private String meetingId;
	/**
	 * Both flags are primitive booleans, so they can never be null; each always holds an explicit
	 * true or false from the constructor or a setter.
	 */
	private boolean joinForceCloseMic;
	private boolean joinForceCloseCamera;

	public MeetingSettingReq(String meetingId, boolean joinForceCloseMic, boolean joinForceCloseCamera) {
		this.meetingId = meetingId;
		this.joinForceCloseMic = joinForceCloseMic;
		this.joinForceCloseCamera = joinForceCloseCamera;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public boolean isJoinForceCloseCamera() {
		return joinForceCloseCamera;
	}

	public boolean isJoinForceCloseMic() {
		return joinForceCloseMic;
	}

	public void setJoinForceCloseCamera(boolean joinForceCloseCamera) {
		this.joinForceCloseCamera = joinForceCloseCamera;
	}

	public void setJoinForceCloseMic(boolean joinForceCloseMic) {
		this.joinForceCloseMic = joinForceCloseMic;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}
}
