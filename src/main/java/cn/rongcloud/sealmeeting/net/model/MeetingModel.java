/*
 * Wraps the meeting endpoints of the business server for the screens. Each public method packs its
 * arguments into a request bean where the endpoint takes a body, or passes the meeting id straight
 * through, and calls the matching MeetingService method. It returns that method's NetStateLiveData
 * unchanged, so callers observe the result themselves. No state is held besides the service built
 * in the constructor.
 */
package cn.rongcloud.sealmeeting.net.model;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.client.RetrofitClient;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.sealmeeting.bean.repo.ConfigurationRepo;
import cn.rongcloud.sealmeeting.bean.repo.JoinMeetingRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingHistoryRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.ScheduleRepo;
import cn.rongcloud.sealmeeting.bean.req.JoinMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.MeetingSettingReq;
import cn.rongcloud.sealmeeting.bean.req.MeetingUserInfoReq;
import cn.rongcloud.sealmeeting.bean.req.ScheduleReq;
import cn.rongcloud.sealmeeting.bean.req.StartRecordMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.StopRecordMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.UpdateNameReq;

import java.util.List;

/**
 * Meetings on the business server: history, scheduling, joining, settings, members, recording.
 */
public class MeetingModel {
    /**
     * Created once from the client and shared by every method. None of the methods add logic of
     * their own around the call.
     */
    private final MeetingService service;

    public MeetingModel(RetrofitClient client) {
        // createService turns the MeetingService interface into a working implementation. The
        // relative paths declared there are resolved by that client's setup.
        service = client.createService(MeetingService.class);
    }

    public NetStateLiveData<NetResult<List<MeetingHistoryRepo>>> getHistory() {
        return service.history();
    }

    public NetStateLiveData<NetResult<ConfigurationRepo>> getConfiguration() {
        return service.configuration();
    }

    /**
     * The parameter order differs from ScheduleReq's constructor, which takes meetingNumber before
     * the two times. Keep the mapping below in step if either signature changes.
     */
    public NetStateLiveData<NetResult<ScheduleRepo>> scheduleMeeting(String subject, long startDt, long endDt,
                                                                     String meetingNumber, String password, boolean enableLive) {
        return service.schedule(new ScheduleReq(subject, meetingNumber, startDt, endDt, password, enableLive));
    }

    public NetStateLiveData<NetResult<JoinMeetingRepo>> joinMeeting(String subject, String userName,
                                                                    String meetingNumber, String password) {
        return service.join(new JoinMeetingReq(subject, userName, meetingNumber, password));
    }

    /**
     * The id is not sent in a body. It becomes part of the request path.
     */
    public NetStateLiveData<NetResult<MeetingInfoRepo>> meetingInfo(String meetingId) {
        return service.info(meetingId);
    }

    public NetStateLiveData<NetResult<Void>> deleteMeeting(String meetingId) {
        return service.delete(meetingId);
    }

    public NetStateLiveData<NetResult<Void>> meetingQuit(String meetingId) {
        return service.quit(meetingId);
    }

    /**
     * Both flags are sent together, so a caller changing one must pass the current value of the
     * other. For example, the member screen's mute-all passes true for the mic and the cached
     * camera flag.
     */
    public NetStateLiveData<NetResult<Void>> meetingSetting(String meetingId, boolean joinForceCloseMic,
                                                            boolean joinForceCloseCamera) {
        return service.setting(new MeetingSettingReq(meetingId, joinForceCloseMic, joinForceCloseCamera));
    }

    /**
     * The meeting id and the whole id list travel in one request body. The answer is a list of
     * member infos.
     */
    public NetStateLiveData<NetResult<List<MeetingUserInfoRepo>>> meetingUserInfo(String meetingId, List<String> userIds) {
        return service.userInfo(new MeetingUserInfoReq(meetingId, userIds));
    }

    public NetStateLiveData<NetResult<Void>> meetingUpdateName(String meetingId, String name) {
        // UpdateNameReq takes the name first and the meeting id second, which is the reverse of
        // this method's parameters.
        return service.updateName(new UpdateNameReq(name, meetingId));
    }

    /**
     * Starting a recording needs the RTC session id and the host's user and stream ids, on top of
     * the meeting id. Stopping needs only the meeting and session ids.
     */
    public NetStateLiveData<NetResult<Void>> startRecordMeeting(String meetingId, String sessionId,
                                                                String hostUserId, String hostStreamId) {
        return service.startRecord(new StartRecordMeetingReq(meetingId, sessionId, hostUserId, hostStreamId));
    }

    public NetStateLiveData<NetResult<Void>> stopRecordMeeting(String meetingId, String sessionId) {
        return service.stopRecord(new StopRecordMeetingReq(meetingId, sessionId));
    }
}
