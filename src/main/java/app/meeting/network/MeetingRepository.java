/*
 * Turns screen-level arguments into MeetingApi calls. Some methods forward their arguments
 * unchanged. Others first pack ids and selections into request models:
 * AddParticipantsRequestModel, RoomRequestModel, MtSignModel and UserCancelModel. No state is kept
 * between calls; each method uses only the Context and arguments it receives. Method names do not
 * always match the MeetingApi method they call. For example, meetingDetailNew wraps getAddUpInfo
 * and submitAddUpInfo wraps addUp.
 */
package app.meeting.network;

import android.content.Context;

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
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import java.util.Date;
import java.util.List;

import retrofit2.http.Query;

import statistics.ReceiptData;

import api.ApiClient;
import app.api.BaseApi;
import io.reactivex.Observable;

/**
 * Static wrappers over MeetingApi. Every call asks ApiClient.createService for a MeetingApi bound
 * to the given context, then passes the Observable through addCustomSubscribe.
 */
public class MeetingRepository extends BaseApi {

    /**
     * The meeting id goes out as the query parameter id; for example, mtId 42 becomes id=42.
     */
    public static Observable<PagedQueryResponseModel<Participant>> getDepLeaders(Context context, int mtId) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getMeetingDepLeaders(mtId));
    }

    public static Observable<OperationResult> addMeetingUsers(Context context, UpdateUsersModel model) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).addMeetingUsers(model));
    }

    /**
     * adminUserId is sent under the query key AdminUserId, and the answer arrives as a bare
     * OperationResult.
     */
    public static Observable<OperationResult> checkAddParticipantRight(Context context, int adminUserId) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).checkAddParticipantRight(adminUserId));
    }

    public static Observable<OperationResult> addParticipants(Context context, int mtId, SelectModel model) {
        // Combines the meeting id and the SelectModel selection into one request body, so both
        // reach the server in a single POST.
        AddParticipantsRequestModel requestModel = new AddParticipantsRequestModel(mtId, model);
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).addParticipants(requestModel));
    }

    /**
     * Posts the same AddUpModel that updateMeeting posts; only the endpoint differs, so the caller
     * must pick the matching method.
     */
    public static Observable<BaseResponseModel<AddUpResponse>> submitAddUpInfo(Context context, AddUpModel model) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).addUp(model));
    }

    /**
     * Calls getAddUpInfo and yields an AddUpDefaultModel for id. getMeetingContent is the call
     * that returns MeetingDetail.
     */
    public static Observable<AddUpDefaultModel> meetingDetailNew(Context context, int id) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getAddUpInfo(id));
    }

    public static Observable<PagedQueryResponseModel<AppointmentListModel>> getAppointmentList(
            Context context,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("searchText") String searchText
    ) {
        // pageIndex and pageSize go out unchanged. A null searchText is dropped from the query
        // rather than sent as empty.
        return addCustomSubscribe(
                ApiClient.createService(context, MeetingApi.class).getAppointmentList(pageIndex, pageSize, searchText)
        );
    }

    public static Observable<MeetingDetail> getMeetingContent(Context context, int id) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getMeetingContent(id));
    }

    /**
     * Both strings are forwarded verbatim as start and end; this layer does no date formatting.
     */
    public static Observable<List<CalendarListModel>> getMeetingList(Context context, String start, String end) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getMeetingList(start, end));
    }

    public static Observable<PagedQueryResponseModel<MaterialListModel>> getResources(Context context) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getResources());
    }

    public static Observable<PagedQueryResponseModel<Participant>> getMeetingAllUsers(Context context, int mtId) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getMeetingAllUsers(mtId));
    }

    public static Observable<BaseResponseModel<PagedQueryResponseModel<MeetingRoom>>> getMeetingRooms(Context context,
                                                                                                       Date enddate,
                                                                                                       Date startDate,
                                                                                                       int resourceNum) {
        // Arguments enter RoomRequestModel in the order end, start, resource count, matching this
        // signature. Both dates share the type Date, so a call site that swaps them compiles and
        // silently sends start as end.
        RoomRequestModel model = new RoomRequestModel(enddate, startDate, resourceNum);
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getMeetingRooms(model));
    }

    /**
     * id is sent to the server under the query key MtId.
     */
    public static Observable<BaseResponseModel<ReceiptData>> getReceiptStatData(Context context, int id) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getReceiptStatData(id));
    }

    /**
     * Takes a ready-made RemoveUsersModel; unlike addParticipants, no request model is built here.
     */
    public static Observable<OperationResult> removeMeetingUser(Context context, RemoveUsersModel model) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).removeMeetingUser(model));
    }

    /**
     * By position in getRoomCalendar, content becomes the start query parameter and content2 the
     * end.
     */
    public static Observable<List<RoomCalendarModel>> getRoomCalendar(Context context, String content, String content2) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getRoomCalendar(content, content2));
    }

    /**
     * content is sent as the date query parameter.
     */
    public static Observable<List<MtRoomOfDayModel>> getRoomListOfDay(Context context, String content) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getRoomListOfDay(content));
    }

    public static Observable<OperationResult> getRoomManager(Context context) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).getRoomManager());
    }

    public static Observable<OperationResult> sendCirculation(Context context, SendCirculationModel model) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).sendCirculation(model));
    }

    public static Observable<OperationResult> sendNotice(Context context, SendNoticeModel model) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).sendNotice(model));
    }

    public static Observable<BaseResponseModel<SendNoticeInfoModel>> sendNoticeInfo(Context context, SendNoticeInfoReqModel model) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).sendNoticeInfo(model));
    }

    /**
     * mtId is sent as the query key MtId.
     */
    public static Observable<OperationResult> setMeetingFinished(Context context, int mtId) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).setMeetingFinished(mtId));
    }

    public static Observable<MeetingSignResult> signMeeting(Context context, int mtId, String userId) {
        // Packs the int meeting id and the String user id into MtSignModel, which becomes the POST
        // body.
        MtSignModel model = new MtSignModel(mtId, userId);
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).signMeeting(model));
    }

    /**
     * Posts to the Update endpoint with the same model and response type as submitAddUpInfo.
     */
    public static Observable<BaseResponseModel<AddUpResponse>> updateMeeting(Context context, AddUpModel model) {
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).updateMeeting(model));
    }

    public static Observable<OperationResult> cancelUserAttendance(Context context, int mtId, String userId) {
        // Builds the request body from the meeting id and the String user id before posting.
        UserCancelModel model = new UserCancelModel(mtId, userId);
        return addCustomSubscribe(ApiClient.createService(context, MeetingApi.class).cancelUserAttendance(model));
    }
}
