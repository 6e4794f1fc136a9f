/*
 * Request body that pairs a schedule with its recipient selection under the keys Schedule and
 * Recipients.
 */
package com.valdavo.iofficemx.module.schedule.network.schedule;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.BaseRequestModel;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

@Keep
public class ScheduleAddUpRequestModel extends BaseRequestModel
{
    @SerializedName("Schedule")
    private Schedule mSchedule;
    @SerializedName("Recipients")
    private SelectModel mSelectModel;

    public ScheduleAddUpRequestModel(Schedule schedule, SelectModel selectModel)
    {
        mSchedule = schedule;
        mSelectModel = selectModel;
        // Changes the caller's Schedule: a selection with at least one employee marks it as other,
        // while an empty or null selection leaves the flag as it was.
        if (selectModel != null && selectModel.getEmployees().size() > 0)
        {
            mSchedule.setOther(true);
        }
    }
}
