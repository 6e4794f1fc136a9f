/*
 * Gives callers one method per meeting server call. Each method forwards to a Retrofit-built
 * service and returns its NetStateLiveData unchanged. The service is created once in the
 * constructor and shared by every call. Methods that take plain values wrap them into the matching
 * request body first, while login and the device control calls pass a ready-made request straight
 * through.
 */
package cn.rongcloud.sealmeetinglib.lib;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.client.RetrofitClient;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.bean.repo.UserLoginRepo;
import cn.rongcloud.sealmeetinglib.bean.req.DeviceControlReq;
import cn.rongcloud.sealmeetinglib.bean.req.MemberControlNtfyReq;
import cn.rongcloud.sealmeetinglib.bean.req.ShareResourceReq;
import cn.rongcloud.sealmeetinglib.bean.req.UpdateLockStatusReq;
import cn.rongcloud.sealmeetinglib.bean.req.UserLoginReq;

public class MeetingLibModel {
    private MeetingLibService meetingLibService;

    public MeetingLibModel(RetrofitClient client) {
        meetingLibService = client.createService(MeetingLibService.class);
    }

    public NetStateLiveData<NetResult<UserLoginRepo>> userLoginString(UserLoginReq req) {
        return meetingLibService.userLogin(req);
    }

    /**
     * The meeting id fills the {meetingId} placeholder, so an id of m1 requests meetings/m1.
     */
    public NetStateLiveData<NetResult<MeetingControlInfoRepo>> meetingControlInfo(String meetingId) {
        return meetingLibService.meetingControlInfo(meetingId);
    }

    public NetStateLiveData<NetResult<Void>> meetingEnd(String meetingID) {
        return meetingLibService.meetingEnd(meetingID);
    }

    public NetStateLiveData<NetResult<Void>> updateMeetingLockStatus(
            String meetingID, int status) {
        // The bare status int is wrapped in UpdateLockStatusReq and sent with PUT, the only call
        // in this class that updates with that verb.
        return meetingLibService.updateMeetingLockStatus(
                meetingID, new UpdateLockStatusReq(status));
    }

    public NetStateLiveData<NetResult<Void>> kickUser(
            String meetingID, String targetId) {
        // kickUser, setSpeaker, unSetSpeaker and transferHost all send the same
        // MemberControlNtfyReq built from the target id; only the endpoint path tells them apart.
        return meetingLibService.kickUser(meetingID, new MemberControlNtfyReq(targetId));
    }

    public NetStateLiveData<NetResult<Void>> setSpeaker(
            String meetingID, String targetId) {
        return meetingLibService.setSpeaker(meetingID, new MemberControlNtfyReq(targetId));
    }

    public NetStateLiveData<NetResult<Void>> unSetSpeaker(
            String meetingID, String targetId) {
        return meetingLibService.unSetSpeaker(meetingID, new MemberControlNtfyReq(targetId));
    }

    public NetStateLiveData<NetResult<Void>> transferHost(
            String meetingID, String targetId) {
        return meetingLibService.transferHost(meetingID, new MemberControlNtfyReq(targetId));
    }

    public NetStateLiveData<NetResult<Void>> startShareResource(
            String meetingID, String resourceId) {
        // Start and end build the same ShareResourceReq body from the resource id; the start or
        // end path suffix picks the action.
        return meetingLibService.startShareResource(meetingID, new ShareResourceReq(resourceId));
    }

    public NetStateLiveData<NetResult<Void>> endShareResource(
            String meetingID, String resourceId) {
        return meetingLibService.endShareResource(meetingID, new ShareResourceReq(resourceId));
    }

    public NetStateLiveData<NetResult<Void>> deviceControl(
            String meetingID, DeviceControlReq req) {
        // The three device control calls take a caller-built DeviceControlReq and differ only in
        // path: the bare deviceControl path, or its accept or reject suffix.
        return meetingLibService.deviceControl(meetingID, req);
    }

    public NetStateLiveData<NetResult<Void>> deviceControlAccept(
            String meetingID, DeviceControlReq req) {
        return meetingLibService.deviceControlAccept(meetingID, req);
    }

    public NetStateLiveData<NetResult<Void>> deviceControlReject(
            String meetingID, DeviceControlReq req) {
        return meetingLibService.deviceControlReject(meetingID, req);
    }
}
