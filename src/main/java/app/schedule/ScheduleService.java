/*
 * Static wrappers over ScheduleApi for every endpoint except getSchedules. Each method builds a
 * fresh service for the given Context with ApiClient.createService, calls one endpoint, and passes
 * the resulting Observable through addCustomSubscribe, inherited from BaseApi, before returning
 * it. No service instance is cached or shared between calls, so each call depends only on its own
 * arguments.
 */
package app.schedule;

import android.content.Context;

import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleAddUpRequestModel;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleDept;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmployeeAddUpModel;
import com.valdavo.iofficemx.network.model.ArrayResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;

import java.util.List;

import api.ApiClient;
import app.api.BaseApi;
import io.reactivex.Observable;

public class ScheduleService extends BaseApi {

    /**
     * oid is sent as the orgId query parameter; the dates go out unchanged as the startDate and
     * endDate strings.
     */
    public static Observable<ArrayResponseModel<ScheduleDept>> getDepCalendar(Context context, int oid, String startDate, String endDate) {
        ScheduleApi api = ApiClient.createService(context, ScheduleApi.class);
        return addCustomSubscribe(api.getDepCalendar(oid, startDate, endDate));
    }

    public static Observable<Schedule> getScheduleDetail(Context context, int scheduleId) {
        ScheduleApi api = ApiClient.createService(context, ScheduleApi.class);
        return addCustomSubscribe(api.getScheduleDetail(scheduleId));
    }

    /**
     * Maps to saveSchedule, the only wrapper whose name differs from its endpoint method.
     */
    public static Observable<OperationResult> addUpSchedule(Context context, ScheduleAddUpRequestModel requestModel) {
        ScheduleApi api = ApiClient.createService(context, ScheduleApi.class);
        return addCustomSubscribe(api.saveSchedule(requestModel));
    }

    /**
     * The request goes out as a POST with scheduleId in the query string.
     */
    public static Observable<OperationResult> deleteSchedule(Context context, int scheduleId) {
        ScheduleApi api = ApiClient.createService(context, ScheduleApi.class);
        return addCustomSubscribe(api.deleteSchedule(scheduleId));
    }

    public static Observable<List<ScheduleEmp>> getScheduleEmps(Context context, int scheduleId) {
        ScheduleApi api = ApiClient.createService(context, ScheduleApi.class);
        return addCustomSubscribe(api.getScheduleEmps(scheduleId));
    }

    public static Observable<OperationResult> addScheduleEmps(Context context, ScheduleEmployeeAddUpModel addUpModel) {
        ScheduleApi api = ApiClient.createService(context, ScheduleApi.class);
        return addCustomSubscribe(api.addScheduleEmps(addUpModel));
    }


}
