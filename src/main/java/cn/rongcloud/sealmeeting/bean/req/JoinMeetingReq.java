/*
 * Request body for joining a meeting, with subject, user name, meeting number and password, all as
 * strings. The constructor fills every field, and setters let a caller change any of them
 * afterwards. @Keep stops the class and its members from being removed or renamed when the app is
 * shrunk.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

@Keep
public class JoinMeetingReq {
	private String subject;

	private String userName;
	private String meetingNumber;
	private String password;

	public JoinMeetingReq(String subject, String userName, String meetingNumber, String password) {
		this.subject = subject;
		this.userName = userName;

		this.meetingNumber = meetingNumber;
		this.password = password;
	}

	public String getMeetingNumber() {
		return meetingNumber;
	}

	public String getPassword() {
		return password;
	}

	public String getSubject() {
		return subject;
	}

	public String getUserName() {
		return userName;
	}

	public void setMeetingNumber(String meetingNumber) {
		this.meetingNumber = meetingNumber;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
