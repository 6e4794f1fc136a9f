/*
 * Callback for one request: onSuccess carries a MeetingControlInfoRepo, and onError carries an
 * integer code and message.
 */
package cn.rongcloud.sealmeetinglib.listener;

import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;

public interface OnRequestMeetingControlInfo {
    void onSuccess(MeetingControlInfoRepo result);

    void onError(int errorCode, String error);
}
