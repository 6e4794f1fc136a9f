/*
 * Wraps a schedule and its recipient selection for an add or update request, marking the schedule
 * as for others when there are recipients.
 */
package com.valdavo.iofficemx.module.voicehelper.bean.schedule;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.BaseRequestModel;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

@Keep
public class ScheduleAddUpRequestModel extends BaseRequestModel{

    @SerializedName("Schedule")
    private Schedule mSchedule;
    @SerializedName("Recipients")
    private SelectModel mSelectModel;

    public ScheduleAddUpRequestModel(Schedule schedule, SelectModel selectModel) {
        this.mSchedule = schedule;
        this.mSelectModel = selectModel;
        //日程接收人处理
        if (mSelectModel!=null && mSelectModel.getEmployees().size()>0){
            mSchedule.setOther(true);
        }
    }    
}
