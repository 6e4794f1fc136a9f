/*
 * Gson model for one user's name, department and schedule list; the class has a no-argument
 * constructor, so keys missing from the JSON keep the empty defaults below.
 */
package com.valdavo.iofficemx.module.schedule.network.schedule;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ScheduleDept
{
    @SerializedName("UserId")
    public int userId = 0;

    @SerializedName("UserName")
    public String userName = "";

    @SerializedName("UserDept")
    public String userDept = "";

    @SerializedName("Schedule")
    public List<Schedule> schedule = new ArrayList<>();
}
