/*
 * Declares the meeting server endpoints for Retrofit, which generates the implementation at
 * runtime from these annotations. Each method pairs an HTTP verb with a relative path from
 * MeetingLibUrl. Every call except login fills the {meetingId} placeholder through @Path, and most
 * of them also send a request object as @Body.
 */
package cn.rongcloud.sealmeetinglib.lib;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.bean.repo.UserLoginRepo;
import cn.rongcloud.sealmeetinglib.bean.req.DeviceControlReq;
import cn.rongcloud.sealmeetinglib.bean.req.MemberControlNtfyReq;
import cn.rongcloud.sealmeetinglib.bean.req.ShareResourceReq;
import cn.rongcloud.sealmeetinglib.bean.req.UpdateLockStatusReq;
import cn.rongcloud.sealmeetinglib.bean.req.UserLoginReq;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Package-private, so only code in this package, such as MeetingLibModel, can obtain the service.
 */
interface MeetingLibService {
    @POST(MeetingLibUrl.USER_LOGIN)
    NetStateLiveData<NetResult<UserLoginRepo>> userLogin(@Body UserLoginReq req);

    @GET(MeetingLibUrl.MEETING_CONTROL_INFO)
    NetStateLiveData<NetResult<MeetingControlInfoRepo>> meetingControlInfo(
            @Path("meetingId") String meetingID);

    /**
     * The only PUT call; the lock status travels in the body while the meeting id stays in the
     * path.
     */
    @PUT(MeetingLibUrl.UPDATE_MEETING_LOCK_STATUS)
    NetStateLiveData<NetResult<Void>> updateMeetingLockStatus(
            @Path("meetingId") String meetingID, @Body UpdateLockStatusReq req);

    @POST(MeetingLibUrl.KICK_USER)
    NetStateLiveData<NetResult<Void>> kickUser(
            @Path("meetingId") String meetingID, @Body MemberControlNtfyReq req);

    @POST(MeetingLibUrl.SET_SPEAKER)
    NetStateLiveData<NetResult<Void>> setSpeaker(
            @Path("meetingId") String meetingID, @Body MemberControlNtfyReq req);

    @POST(MeetingLibUrl.UN_SET_SPEAKER)
    NetStateLiveData<NetResult<Void>> unSetSpeaker(
            @Path("meetingId") String meetingID, @Body MemberControlNtfyReq req);

    @POST(MeetingLibUrl.TRANSFER_HOST)
    NetStateLiveData<NetResult<Void>> transferHost(
            @Path("meetingId") String meetingID, @Body MemberControlNtfyReq req);

    @POST(MeetingLibUrl.START_SHARE_RESOURCE)
    NetStateLiveData<NetResult<Void>> startShareResource(
            @Path("meetingId") String meetingID, @Body ShareResourceReq req);

    @POST(MeetingLibUrl.END_SHARE_RESOURCE)
    NetStateLiveData<NetResult<Void>> endShareResource(
            @Path("meetingId") String meetingID, @Body ShareResourceReq req);

    @POST(MeetingLibUrl.DEVICE_CONTROL)
    NetStateLiveData<NetResult<Void>> deviceControl(@Path("meetingId") String meetingID, @Body DeviceControlReq req);

    @POST(MeetingLibUrl.DEVICE_CONTROL_ACCEPT)
    NetStateLiveData<NetResult<Void>> deviceControlAccept(@Path("meetingId") String meetingID, @Body DeviceControlReq req);

    @POST(MeetingLibUrl.DEVICE_CONTROL_REJECT)
    NetStateLiveData<NetResult<Void>> deviceControlReject(@Path("meetingId") String meetingID, @Body DeviceControlReq req);

    @POST(MeetingLibUrl.MEETING_END)
    NetStateLiveData<NetResult<Void>> meetingEnd(@Path("meetingId") String meetingID);
}
