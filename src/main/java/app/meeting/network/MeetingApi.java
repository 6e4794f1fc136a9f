/*
 * Declares the meeting endpoints as a Retrofit interface. Each method maps to a relative path
 * resolved against the Retrofit instance's base URL, and sends either its ints and strings as
 * query parameters or a model as the request body. Every method returns an RxJava Observable, so
 * the request runs only when it is subscribed. Responses come in several shapes: bare
 * OperationResult, BaseResponseModel envelopes, paged results, or plain lists. Callers must unwrap
 * each one according to its declared type. MeetingRepository builds instances of this interface
 * and calls them.
 */
package app.meeting.network;

import com.valdavo.iofficemx.module.meeting.network.model.AddParticipantsRequestModel;
import com.valdavo.iofficemx.module.meeting.network.model.AddUpDefaultModel;
import com.valdavo.iofficemx.module.meeting.network.model.AddUpModel;
import com.valdavo.iofficemx.module.meeting.network.model.AppointmentListModel;
import com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel;
import com.valdavo.iofficemx.module.meeting.network.model.MaterialListModel;
import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail;
import com.valdavo.iofficemx.module.meeting.network.model.MeetingRoom;
import com.valdavo.iofficemx.module.meeting.network.model.MtRoomOfDayModel;
import com.valdavo.iofficemx.module.meeting.network.model.Participant;
import com.valdavo.iofficemx.module.meeting.network.model.RemoveUsersModel;
import com.valdavo.iofficemx.module.meeting.network.model.RoomCalendarModel;
import com.valdavo.iofficemx.module.meeting.network.model.RoomRequestModel;
import com.valdavo.iofficemx.module.meeting.network.model.SendCirculationModel;
import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeInfoModel;
import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeInfoReqModel;
import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeModel;
import com.valdavo.iofficemx.module.meeting.network.model.UpdateUsersModel;
import com.valdavo.iofficemx.module.meeting.network.model.UserCancelModel;
import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel;
import com.valdavo.iofficemx.network.model.flow.AddUpResponse;
import com.valdavo.iofficemx.network.model.login.MtSignModel;
import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import statistics.ReceiptData;

import io.reactivex.Observable;

public interface MeetingApi {

    @POST("v2/Meeting/AddMeetingUser")
    Observable<OperationResult> addMeetingUsers(@Body UpdateUsersModel requestBody);

    /**
     * The query key is AdminUserId, spelled exactly as the server expects; renaming it changes the
     * request the server receives.
     */
    @GET("v2/Meeting/AddParticipantActionRight")
    Observable<OperationResult> checkAddParticipantRight(@Query("AdminUserId") int adminUserId);

    @POST("v2/Meeting/AddParticipants")
    Observable<OperationResult> addParticipants(@Body AddParticipantsRequestModel requestBody);

    @POST("v2/Meeting/AddUp")
    Observable<BaseResponseModel<AddUpResponse>> addUp(@Body AddUpModel requestBody);

    /**
     * Reads the AddUp resource by id and returns AddUpDefaultModel directly, without the
     * BaseResponseModel envelope that addUp's response carries.
     */
    @GET("v2/Meeting/AddUpInfo")
    Observable<AddUpDefaultModel> getAddUpInfo(@Query("id") int id);

    /**
     * A paged query. Retrofit leaves a null searchText out of the query entirely rather than
     * sending an empty value.
     */
    @GET("v2/Meeting/AppointmentList")
    Observable<PagedQueryResponseModel<AppointmentListModel>> getAppointmentList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("searchText") String content
    );

    @GET("v2/Meeting/Content")
    Observable<MeetingDetail> getMeetingContent(@Query("id") int id);

    /**
     * start and end are preformatted strings. No date conversion happens here, so the caller
     * decides the format.
     */
    @GET("v2/Meeting/List")
    Observable<List<CalendarListModel>> getMeetingList(
            @Query("start") String start,
            @Query("end") String end
    );

    @GET("v2/Meeting/Resources")
    Observable<PagedQueryResponseModel<MaterialListModel>> getResources();

    /**
     * Both participant lookups key the meeting by the query name id and return a
     * PagedQueryResponseModel of Participant.
     */
    @GET("v2/Meeting/GetMeetingAllUser")
    Observable<PagedQueryResponseModel<Participant>> getMeetingAllUsers(@Query("id") int id); // all users

    @GET("v2/Meeting/GetMeetingDepLeader")
    Observable<PagedQueryResponseModel<Participant>> getMeetingDepLeaders(@Query("id") int id); // dep leaders

    /**
     * Keyed by MtId, unlike getMeetingContent, which uses id; the two query names are not
     * interchangeable.
     */
    @GET("v2/Meeting/SetMtFinished")
    Observable<OperationResult> setMeetingFinished(@Query("MtId") int meetingId);

    /**
     * Room search posts a RoomRequestModel. The paged list comes back nested inside
     * BaseResponseModel, so there are two levels to unwrap.
     */
    @POST("v2/Meeting/Rooms")
    Observable<BaseResponseModel<PagedQueryResponseModel<MeetingRoom>>> getMeetingRooms(@Body RoomRequestModel requestBody);

    @GET("v2/Meeting/RoomCalendar")
    Observable<List<RoomCalendarModel>> getRoomCalendar(
            @Query("start") String start,
            @Query("end") String end
    );

    /**
     * date is a single day as a string, and its format is left to the caller.
     */
    @GET("v2/Meeting/RoomListOfDay")
    Observable<List<MtRoomOfDayModel>> getRoomListOfDay(@Query("date") String date);

    @GET("v2/Meeting/RoomManger")
    Observable<OperationResult> getRoomManager();

    /**
     * Returns ReceiptData wrapped in BaseResponseModel for the meeting identified by MtId.
     */
    @GET("v2/Meeting/GetReceiStatData")
    Observable<BaseResponseModel<ReceiptData>> getReceiptStatData(@Query("MtId") int meetingId);

    @POST("v2/Meeting/SendCirculation")
    Observable<OperationResult> sendCirculation(@Body SendCirculationModel requestBody);

    @POST("v2/Meeting/SendNotice")
    Observable<OperationResult> sendNotice(@Body SendNoticeModel requestBody);

    /**
     * Unlike sendNotice, which yields only an OperationResult, this returns data in a
     * SendNoticeInfoModel envelope.
     */
    @POST("v2/Meeting/SendNoticeInfo")
    Observable<BaseResponseModel<SendNoticeInfoModel>> sendNoticeInfo(@Body SendNoticeInfoReqModel requestBody);

    /**
     * Sign-in posts MtSignModel and returns a MeetingSignResult with no envelope.
     */
    @POST("v2/Meeting/Sign")
    Observable<MeetingSignResult> signMeeting(@Body MtSignModel requestBody);

    @POST("v2/Meeting/UserCancel")
    Observable<OperationResult> cancelUserAttendance(@Body UserCancelModel requestBody);

    @POST("v2/Meeting/removeMeetingUser")
    Observable<OperationResult> removeMeetingUser(@Body RemoveUsersModel requestBody);

    /**
     * Takes the same body and returns the same response type as addUp, so only the path separates
     * the two calls.
     */
    @POST("v2/Meeting/Update")
    Observable<BaseResponseModel<AddUpResponse>> updateMeeting(@Body AddUpModel requestBody);
}
