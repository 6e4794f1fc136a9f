package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's paths for meetings, rooms, schedules, shift rota and attendance.
 * Fixed data (rooms, materials, meeting types, rota groups and shifts) comes from stubs/server/meeting.json;
 * what users post is kept: "meetings", "signs:" + meeting id, "schedules", "adjustments", "clockIns:" + user;
 * room managers are kept under "roomManagers" ({EmpId}); flags kept under "actionRights" change the meeting action rights;
 * files uploaded to a meeting's flow are kept under "attachments" ({FileName, SessionKey, Path}).
 */
final class MeetingRoutes {
    private MeetingRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject data = s.data("meeting");

        // meetings and rooms
        s.on("v2/Meeting/RoomManger", s.signedIn((request, user, body) ->
                s.operation(s.records("roomManagers").stream().anyMatch(r -> r.get("EmpId").equals(user.get("EmpId"))) ? 1 : 0, "")));
        s.on("v2/Meeting/List", s.signedIn((request, user, body) -> s.json(array(meetings(s, request, "start", "end").stream()
                .map(m -> calendarItem(s, m, user)).collect(Collectors.toList())))));
        s.on("v2/Meeting/RoomCalendar", s.signedIn((request, user, body) -> {
            JsonArray days = new JsonArray();
            for (JsonObject m : meetings(s, request, "start", "end")) {
                JsonObject day = new JsonObject();
                day.addProperty("Date", day(m.get("DateFrom")) + "T00:00:00");
                day.addProperty("Myself", isMine(m, user));
                days.add(day);
            }
            return s.json(days);
        }));
        s.on("v2/Meeting/RoomListOfDay", s.signedIn((request, user, body) -> {
            String date = request.getRequestUrl().queryParameter("date");
            JsonArray rooms = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("Rooms")) {
                JsonObject room = e.getAsJsonObject();
                JsonArray list = new JsonArray();
                s.records("meetings").stream().filter(m -> day(m.get("DateFrom")).equals(day(date))
                        && m.getAsJsonObject("MeetingRoom").get("Id").equals(room.get("Id")))
                        .forEach(m -> list.add(calendarItem(s, m, user)));
                JsonObject out = new JsonObject();
                out.add("MeetingRoomId", room.get("Id"));
                out.add("MeetingRoom", room.get("Name"));
                out.addProperty("Date", day(date));
                out.add("MeetingList", list);
                rooms.add(out);
            }
            return s.json(rooms);
        }));
        s.on("v2/Meeting/AppointmentList", s.signedIn((request, user, body) -> {
            String text = query(request, "searchText");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : s.records("meetings")) {
                if (m.get("CUserId").equals(user.get("EmpId")) && m.get("Subject").getAsString().contains(text)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"Id", "Subject", "FlowId", "Status"}) {
                        item.add(key, m.get(key));
                    }
                    item.add("StartTime", m.get("DateFrom"));
                    item.add("EndTime", m.get("DateTo"));
                    item.add("RoomName", m.getAsJsonObject("MeetingRoom").get("Name"));
                    mine.add(item);
                }
            }
            return s.json(pageFrom1(request, "pageIndex", "pageSize", mine));
        }));
        s.on("v2/Meeting/AddUpInfo", s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, BackendServer.intQuery(request, "id", 0));
            JsonObject out = m == null ? new JsonObject() : m.deepCopy();
            if (m == null) {
                out.addProperty("Id", 0);
                out.add("Contacter", user.get("Name"));
                out.add("ContacterId", user.get("EmpId"));
                out.add("ContactPhone", user.get("Mobile"));
                JsonObject position = user.getAsJsonArray("Positions").get(0).getAsJsonObject();
                out.add("Purveyor", position.get("OrganizeFullName"));
                out.add("PurveyorId", position.get("OrganizeId"));
                out.add("PurveyorPath", position.get("OrganizePath"));
                out.addProperty("Subject", "");
                out.addProperty("Content", "");
                out.add("Leaders", new JsonArray());
                out.add("Resources", new JsonArray());
                out.add("PartTypeList", array(s.records("partTypes")));
            }
            out.add("CreateUser", Routes.employee(user));
            out.add("Types", data.get("Types"));
            out.add("MeetingActionRight", rights(s, data));
            out.add("Attachments", new JsonArray());
            return s.json(out);
        }));
        BackendServer.UserHandler addUp = (request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject room = in.getAsJsonObject("MeetingRoom");
            if (room == null || !in.has("DateFrom") || !in.has("DateTo")) {
                return refused(s, "请选择会议室和时间");
            }
            for (JsonObject m : s.records("meetings")) {
                if (m.get("Id").getAsInt() != in.get("ID").getAsInt() && m.getAsJsonObject("MeetingRoom").get("Id").equals(room.get("Id"))
                        && m.get("DateFrom").getAsString().compareTo(in.get("DateTo").getAsString()) < 0
                        && in.get("DateFrom").getAsString().compareTo(m.get("DateTo").getAsString()) < 0) {
                    return refused(s, "该时段会议室已被预订");
                }
            }
            JsonObject old = meeting(s, in.get("ID").getAsInt());
            if (old != null) {
                s.records("meetings").remove(old);
                in.add("Id", old.get("Id"));
            }
            in.add("CUserId", user.get("EmpId"));
            in.add("CUserName", user.get("Name"));
            in.addProperty("Status", 1);
            JsonObject kept = s.keep("meetings", in);
            JsonObject out = new JsonObject();
            out.add("ModeId", kept.get("Id"));
            out.addProperty("TaskId", "");
            out.addProperty("IsActiveEmp", false);
            return s.envelope(out);
        };
        s.on("v2/Meeting/AddUp", s.signedIn(addUp));
        s.on("v2/Meeting/Update", s.signedIn(addUp));
        s.on("v2/Meeting/Content", s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, BackendServer.intQuery(request, "id", 0));
            if (m == null) {
                return s.error(404, "会议不存在");
            }
            JsonObject out = m.deepCopy();
            out.add("RoomName", m.getAsJsonObject("MeetingRoom").get("Name"));
            out.add("Times", times(m));
            out.add("Participants", participants(s, m));
            out.add("Leaders", or(m.get("Leaders")));
            out.add("ParticipateDepAdminModels", or(m.get("ParticipateDepAdmin")));
            out.add("Attachments", new JsonArray());
            JsonObject right = rights(s, data);
            right.addProperty("AskForLeave", !isMine(m, user) && isParticipant(m, user));
            out.add("ActionRight", right);
            return s.json(out);
        }));
        BackendServer.Handler signing = s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, body.getAsJsonObject().get("Id").getAsInt());
            JsonObject out = new JsonObject();
            if (m == null || !isParticipant(m, user)) {
                out.addProperty("Status", -1);
                out.addProperty("Message", m == null ? "会议不存在" : "您不是该会议的参会人");
                return s.json(out);
            }
            if (s.records("signs:" + m.get("Id")).stream().noneMatch(r -> r.get("UserId").equals(user.get("EmpId")))) {
                JsonObject sign = new JsonObject();
                sign.add("UserId", user.get("EmpId"));
                sign.addProperty("SignTime", BackendServer.now());
                s.records("signs:" + m.get("Id")).add(sign);
            }
            out.addProperty("Status", 1);
            out.addProperty("Message", "签到成功");
            out.add("Id", m.get("Id"));
            out.add("Subject", m.get("Subject"));
            out.add("Time", m.get("DateFrom"));
            out.add("RoomName", m.getAsJsonObject("MeetingRoom").get("Name"));
            out.add("Location", m.getAsJsonObject("MeetingRoom").get("Location"));
            return s.json(out);
        });
        s.on("v2/Meeting/Sign", signing);
        s.on("v2/Login/SignMeeting", signing);
        s.on("v2/Meeting/Rooms", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("Rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (room.get("AvailableNum").getAsInt() >= in.get("Size").getAsInt()) {
                    // a room large enough carries the bookings that hold it in the asked span (the room's
                    // occupation screen lists them); one without any is free to be selected
                    JsonObject out = room.deepCopy();
                    out.add("Contents", array(s.records("meetings").stream().filter(m -> m.getAsJsonObject("MeetingRoom").get("Id").equals(room.get("Id"))
                            && m.get("Status").getAsInt() != 0 && m.get("Status").getAsInt() != 2
                            && m.get("DateFrom").getAsString().compareTo(in.get("DateTo").getAsString()) < 0
                            && in.get("DateFrom").getAsString().compareTo(m.get("DateTo").getAsString()) < 0).map(m -> {
                                JsonObject booking = m.deepCopy();
                                booking.add("Times", times(m));
                                return booking;
                            }).collect(Collectors.toList())));
                    found.add(out);
                }
            }
            return s.envelope(BackendServer.paged(found, 0, Integer.MAX_VALUE));
        }));
        s.on("v2/Meeting/Resources", s.signedIn((request, user, body) -> s.json(BackendServer.paged(list(data, "Resources"), 0, Integer.MAX_VALUE))));
        s.on("v2/Meeting/UserCancel", s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, body.getAsJsonObject().get("MtId").getAsInt());
            if (m == null || !isParticipant(m, user)) {
                return s.operation(0, "您不是该会议的参会人");
            }
            JsonObject leave = new JsonObject();
            leave.add("UserId", user.get("EmpId"));
            leave.add("Reason", body.getAsJsonObject().get("Reason"));
            s.records("leaves:" + m.get("Id")).add(leave);
            return s.operation(1, "请假已提交");
        }));
        s.on("v2/Meeting/SetMtFinished", s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, BackendServer.intQuery(request, "MtId", 0));
            if (m == null || !isMine(m, user)) {
                return s.operation(0, "无权结束该会议");
            }
            m.addProperty("Status", 3);
            return s.operation(1, "会议已结束");
        }));
        s.on("v2/Meeting/GetReceiStatData", s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, BackendServer.intQuery(request, "MtId", 0));
            if (m == null) {
                return s.error(404, "会议不存在");
            }
            JsonObject out = new JsonObject();
            JsonArray types = new JsonArray();
            int all = participants(s, m).size();
            int signed = s.records("signs:" + m.get("Id")).size();
            int leave = s.records("leaves:" + m.get("Id")).size();
            String[][] counts = {{"参会", String.valueOf(all)}, {"已签到", String.valueOf(signed)}, {"请假", String.valueOf(leave)},
                    {"未签到", String.valueOf(all - signed - leave)}};
            for (String[] c : counts) {
                JsonObject t = new JsonObject();
                t.addProperty("Type", c[0]);
                t.addProperty("Value", c[1]);
                types.add(t);
            }
            out.add("Types", types);
            return s.envelope(out);
        }));
        s.on("v2/Meeting/SendNoticeInfo", s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, body.getAsJsonObject().get("MtId").getAsInt());
            if (m == null) {
                return s.error(404, "会议不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("Title", "会议通知：" + m.get("Subject").getAsString());
            out.add("Content", m.get("Content"));
            // replies are not modelled apart from signing in: those not signed in have not replied
            JsonArray replied = new JsonArray();
            JsonArray notReplied = new JsonArray();
            participants(s, m).forEach(p -> (p.getAsJsonObject().has("SignTime") ? replied : notReplied).add(p));
            out.add("ReceiList", replied);
            out.add("NoReceiList", notReplied);
            return s.envelope(out);
        }));
        BackendServer.UserHandler notice = (request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject m = meeting(s, (in.has("Id") ? in.get("Id") : in.get("MtId")).getAsInt());
            if (m != null && (in.has("IsCancel") && in.get("IsCancel").getAsBoolean() || in.has("Revoke") && in.get("Revoke").getAsBoolean())) {
                m.addProperty("Status", 2);
            }
            s.keep("notices", in);
            return s.operation(1, "发送成功");
        };
        s.on("v2/Meeting/SendNotice", s.signedIn(notice));
        s.on("v2/Meeting/SendCirculation", s.signedIn(notice));
        s.on("v2/Meeting/AddParticipants", s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, body.getAsJsonObject().get("Id").getAsInt());
            if (m == null) {
                return s.operation(0, "会议不存在");
            }
            JsonArray users = or(m.get("Users"));
            for (JsonElement e : or(body.getAsJsonObject().getAsJsonObject("Participants").get("Employees"))) {
                JsonObject p = new JsonObject();
                p.add("UserId", e.getAsJsonObject().get("EmpId"));
                p.add("UserName", e.getAsJsonObject().get("Name"));
                users.add(p);
            }
            m.add("Users", users);
            return s.operation(1, "添加成功");
        }));
        s.on("v2/Meeting/GetMeetingAllUser", s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, BackendServer.intQuery(request, "id", 0));
            return m == null ? s.error(404, "会议不存在") : s.json(BackendServer.paged(list(participants(s, m)), 0, Integer.MAX_VALUE));
        }));
        s.on("v2/Meeting/GetMeetingDepLeader", s.signedIn((request, user, body) -> {
            JsonObject m = meeting(s, BackendServer.intQuery(request, "id", 0));
            if (m == null) {
                return s.error(404, "会议不存在");
            }
            // kept as posted (ParticipateDepAdminModel), answered as participants
            JsonArray out = new JsonArray();
            for (JsonElement e : or(m.get("ParticipateDepAdmin"))) {
                JsonObject p = new JsonObject();
                p.add("UserId", e.getAsJsonObject().get("UserID"));
                p.add("UserName", e.getAsJsonObject().get("UserName"));
                p.add("UserOrganizeSort", e.getAsJsonObject().get("UserOrganizeSort"));
                p.add("UserOrganize", e.getAsJsonObject().get("userOrganize"));
                out.add(p);
            }
            return s.json(BackendServer.paged(list(out), 0, Integer.MAX_VALUE));
        }));
        s.on("v2/Meeting/AddParticipantActionRight", s.signedIn((request, user, body) ->
                s.operation(BackendServer.intQuery(request, "AdminUserId", 0) == user.get("EmpId").getAsInt() ? 1 : 0, "")));
        s.on("v2/Meeting/AddMeetingUser", s.signedIn((request, user, body) -> changeUsers(s, body.getAsJsonObject(), "AddUsers", true)));
        s.on("v2/Meeting/removeMeetingUser", s.signedIn((request, user, body) -> changeUsers(s, body.getAsJsonObject(), "RemoveUsers", false)));
        s.on("v2/Attachment/UploadFiles", (request, text, body) -> {
            // the app signs a multipart request with an empty body
            if (s.userOf(request, "") == null) {
                return s.error(401, "未登录或登录已过期");
            }
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(text);
            while (name.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("FileId", s.records("attachments").size() + 1);
                f.addProperty("FileName", URLDecoder.decode(name.group(1), StandardCharsets.UTF_8));
                f.addProperty("SessionKey", request.getRequestUrl().queryParameter("sessionKey"));
                f.addProperty("Path", request.getRequestUrl().queryParameter("path"));
                s.keep("attachments", f);
            }
            // as the callers read a done upload: status 2000 and no message (the reply and meeting screens show their own)
            return s.operation(2000, "");
        });

        // personal and department schedules
        s.on("v2/Schedule/GetSchedules", s.signedIn((request, user, body) -> s.json(array(schedules(s, request, "start", "end",
                sc -> sc.get("UserID").equals(user.get("EmpId")) || contains(or(sc.get("ScheduleEmp")), user.get("EmpId"), "UserID"))))));
        s.on("v2/Schedule/GetDepCalendar", s.signedIn((request, user, body) -> {
            JsonArray rows = new JsonArray();
            JsonObject row = new JsonObject();
            row.add("UserId", user.get("EmpId"));
            row.add("UserName", user.get("Name"));
            row.add("UserDept", user.getAsJsonArray("Positions").get(0).getAsJsonObject().get("OrganizeFullName"));
            row.add("Schedule", array(schedules(s, request, "startDate", "endDate", sc -> sc.get("UserID").equals(user.get("EmpId")))));
            rows.add(row);
            return s.envelope(rows);
        }));
        s.on("v2/Schedule/GetScheduleDetail", s.signedIn((request, user, body) -> {
            JsonObject sc = schedule(s, BackendServer.intQuery(request, "scheduleId", 0));
            return sc == null ? s.error(404, "日程不存在") : s.json(sc);
        }));
        s.on("v2/Schedule/SaveSchedule", s.signedIn((request, user, body) -> {
            JsonObject sc = body.getAsJsonObject().getAsJsonObject("Schedule");
            if (sc.get("Subject") == null || sc.get("Subject").getAsString().trim().isEmpty()) {
                return s.operation(0, "请输入日程主题");
            }
            JsonObject old = schedule(s, sc.get("ID").getAsInt());
            if (old != null) {
                s.records("schedules").remove(old);
            } else {
                sc.addProperty("ID", s.records("schedules").stream().mapToInt(o -> o.get("ID").getAsInt()).max().orElse(0) + 1);
            }
            sc.add("UserID", user.get("EmpId"));
            sc.add("UserName", user.get("Name"));
            sc.add("ScheduleEmp", emps(body.getAsJsonObject().get("Recipients")));
            JsonObject right = new JsonObject();
            right.addProperty("Edit", true);
            right.addProperty("Delete", true);
            right.addProperty("UploadAttachment", true);
            sc.add("ActionRight", right);
            sc.add("Attachments", new JsonArray());
            s.keep("schedules", sc);
            // the app reads a positive status as the saved schedule's id
            return s.operation(sc.get("ID").getAsInt(), "保存成功");
        }));
        s.on("v2/Schedule/DeleteSchedule", s.signedIn((request, user, body) -> {
            JsonObject sc = schedule(s, BackendServer.intQuery(request, "scheduleId", 0));
            if (sc == null || !sc.get("UserID").equals(user.get("EmpId"))) {
                return s.operation(0, "无权删除该日程");
            }
            s.records("schedules").remove(sc);
            return s.operation(1, "删除成功");
        }));
        s.on("v2/Schedule/GetScheduleEmps", s.signedIn((request, user, body) -> {
            JsonObject sc = schedule(s, BackendServer.intQuery(request, "scheduleId", 0));
            return sc == null ? s.error(404, "日程不存在") : s.json(or(sc.get("ScheduleEmp")));
        }));
        s.on("v2/Schedule/AddScheduleEmps", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject sc = schedule(s, in.get("ScheduleID").getAsInt());
            if (sc == null) {
                return s.operation(0, "日程不存在");
            }
            JsonArray emps = or(sc.get("ScheduleEmp"));
            emps.addAll(emps(in.get("Recipients")));
            sc.add("ScheduleEmp", emps);
            return s.operation(1, "");
        }));

        // shift rota
        s.on("v2/Finalschedule/GetGroupList", s.signedIn((request, user, body) -> s.envelope(data.get("Groups"))));
        s.on("v2/Finalschedule/GetGroupUserList", s.signedIn((request, user, body) -> {
            JsonObject group = group(data, BackendServer.intQuery(request, "GroupID", 0), user);
            return s.envelope(group == null ? new JsonArray() : group.get("Users"));
        }));
        s.on("v2/Finalschedule/GetWorkUnitWeek", s.signedIn((request, user, body) ->
                s.envelope(array(workUnits(data, request, user, u -> true, 7)))));
        // ToUserID -1 (the form's own-shift row) = the user's own shifts
        s.on("v2/Finalschedule/GetWorkUnitDayForEmp", s.signedIn((request, user, body) -> {
            String who = query(request, "ToUserID").startsWith("-") ? user.get("EmpId").getAsString() : query(request, "ToUserID");
            return s.envelope(array(workUnits(data, request, user, u -> u.get("UserID").getAsString().equals(who), 1)));
        }));
        s.on("v2/Finalschedule/GetWorkUnitDetailForUserIDs", s.signedIn((request, user, body) -> {
            List<String> ids = List.of(query(request, "userIdsStr").split(","));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement g : data.getAsJsonArray("Groups")) {
                out.addAll(workUnits(g.getAsJsonObject(), query(request, "dateF"), query(request, "dateT"), u -> ids.contains(u.get("UserID").getAsString())));
            }
            return s.envelope(array(out));
        }));
        s.on("v2/Finalschedule/GetWorkUnitWeekSumHourList", s.signedIn((request, user, body) -> {
            JsonArray hours = new JsonArray();
            List<JsonObject> units = workUnits(data, request, user, u -> true, 7);
            JsonObject group = group(data, BackendServer.intQuery(request, "GroupID", 0), user);
            for (JsonElement e : group == null ? new JsonArray() : group.getAsJsonArray("Users")) {
                JsonObject h = new JsonObject();
                h.add("UserID", e.getAsJsonObject().get("UserID"));
                h.add("UserName", e.getAsJsonObject().get("UserName"));
                h.addProperty("SumHours", units.stream().filter(u -> u.get("UserID").equals(e.getAsJsonObject().get("UserID")))
                        .mapToDouble(u -> data.getAsJsonObject("UnitHours").get(u.get("AbbreName").getAsString()).getAsDouble()).sum());
                hours.add(h);
            }
            return s.envelope(hours);
        }));
        s.on("v2/Finalschedule/GetSchWorkTranForUserPage", s.signedIn((request, user, body) -> {
            String text = query(request, "searchText");
            return s.json(pageFrom1(request, "page", "size", s.records("adjustments").stream()
                    .filter(a -> a.get("CUserName").equals(user.get("Name")) && a.get("Content").getAsString().contains(text))
                    .collect(Collectors.toList())));
        }));
        s.on("v2/Finalschedule/AddUp", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            if (!in.has("ToUserID") || in.get("ToUserID").getAsInt() == 0) {
                return s.operation(0, "请选择调班人员");
            }
            in.add("CUserName", user.get("Name"));
            in.addProperty("CDate", BackendServer.now());
            in.addProperty("Status", 0);
            in.addProperty("TaskID", "");
            if (!in.has("Content")) {
                in.addProperty("Content", "");
            }
            s.keep("adjustments", in);
            return s.operation(1, "提交成功");
        }));

        // attendance
        s.on("v2/Attendance/ClockInDetails", s.signedIn((request, user, body) -> {
            JsonObject out = new JsonObject();
            out.add("Employee", Routes.employee(user));
            out.add("ClockInItems", array(clockIns(s, user, BackendServer.now().substring(0, 10))));
            return s.json(out);
        }));
        s.on("v2/Attendance/ClockIn", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            boolean known = contains(data.getAsJsonArray("Wifi"), in.get("bssid"));
            if (!known) {
                // the clock-in screen reads Status 0 as success, any other as a refusal
                return s.operation(1, "不在考勤Wi-Fi范围内");
            }
            String now = BackendServer.now();
            int today = clockIns(s, user, now.substring(0, 10)).size();
            in.addProperty("CheckDateString", now.replace('T', ' '));
            in.addProperty("CheckTypeName", today == 0 ? "上班" : "下班");
            in.add("DeptName", user.getAsJsonArray("Positions").get(0).getAsJsonObject().get("OrganizeFullName"));
            in.addProperty("Address", in.has("address") ? in.get("address").getAsString() : "");
            in.add("UserName", user.get("Name"));
            s.keep("clockIns:" + user.get("EmpId"), in);
            return s.operation(0, "");
        }));
        s.on("v2/Attendance/MonthAttendance", s.signedIn((request, user, body) -> {
            String[] ym = query(request, "month").split("-");
            String month = String.format("%s-%02d", ym[0], Integer.parseInt(ym[1]));
            JsonArray days = new JsonArray();
            for (int d = 1; d <= 31; d++) {
                List<JsonObject> checks = clockIns(s, user, String.format("%s-%02d", month, d));
                if (!checks.isEmpty()) {
                    JsonObject day = new JsonObject();
                    day.addProperty("Id", d);
                    day.addProperty("Day", d);
                    day.addProperty("Abnormal", checks.size() < 2);
                    JsonArray details = new JsonArray();
                    for (JsonObject c : checks) {
                        JsonObject detail = new JsonObject();
                        detail.add("Title", c.get("CheckTypeName"));
                        detail.addProperty("Status", 0);
                        detail.addProperty("ClockInTime", c.get("CheckDateString").getAsString().substring(11, 16));
                        detail.addProperty("WorkTime", "");
                        details.add(detail);
                    }
                    day.add("AttendanceDetails", details);
                    days.add(day);
                }
            }
            return s.json(days);
        }));
        s.on("v2/Attendance/Summary", s.signedIn((request, user, body) -> {
            String[] ym = query(request, "month").split("-");
            String month = ym.length < 2 ? query(request, "month") : String.format("%s-%02d", ym[0], Integer.parseInt(ym[1]));
            List<JsonObject> checks = s.records("clockIns:" + user.get("EmpId")).stream()
                    .filter(c -> c.get("CheckDateString").getAsString().startsWith(month)).collect(Collectors.toList());
            JsonObject item = new JsonObject();
            item.addProperty("Id", 1);
            item.addProperty("Title", "打卡");
            item.addProperty("ItemType", 0);
            item.addProperty("Times", checks.size());
            item.addProperty("Days", checks.stream().map(c -> c.get("CheckDateString").getAsString().substring(0, 10)).distinct().count());
            item.add("SummaryDetailsItems", new JsonArray());
            return s.json(array(List.of(item)));
        }));
        s.on("v2/Attendance/ClockInRecords", s.signedIn((request, user, body) -> {
            String date = query(request, "date");
            String text = query(request, "searchText");
            String path = query(request, "path");
            List<JsonObject> out = new ArrayList<>();
            for (String name : List.of("clockIns:" + user.get("EmpId"))) {
                s.records(name).stream().filter(c -> c.get("CheckDateString").getAsString().startsWith(date)
                        && c.get("UserName").getAsString().contains(text) && user.getAsJsonArray("Positions").get(0).getAsJsonObject()
                        .get("OrganizePath").getAsString().startsWith(path)).forEach(c -> {
                    JsonObject r = new JsonObject();
                    r.add("UserName", c.get("UserName"));
                    r.add("DeptName", c.get("DeptName"));
                    r.add("Address", c.get("Address"));
                    r.addProperty("CheckDate", c.get("CheckDateString").getAsString().replace(' ', 'T'));
                    out.add(r);
                });
            }
            return s.json(pageFrom1(request, "page", "size", out));
        }));
    }

    private static String query(RecordedRequest request, String name) {
        String value = request.getRequestUrl().queryParameter(name);
        return value == null ? "" : value;
    }

    /** The day part (yyyy-MM-dd) of a date or date-time. */
    private static String day(Object date) {
        String text = date instanceof JsonElement ? ((JsonElement) date).getAsString() : String.valueOf(date);
        return text.length() < 10 ? text : text.substring(0, 10);
    }

    /** A meeting's span as the app reads it (MeetingTime): its one start and end. */
    private static JsonArray times(JsonObject m) {
        JsonObject time = new JsonObject();
        time.add("StartTime", m.get("DateFrom"));
        time.add("EndTime", m.get("DateTo"));
        return array(List.of(time));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static List<JsonObject> list(JsonObject data, String name) {
        return list(data.getAsJsonArray(name));
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray or(JsonElement e) {
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static boolean contains(JsonArray array, JsonElement value) {
        return value != null && array.contains(value);
    }

    private static boolean contains(JsonArray array, JsonElement value, String key) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** PagedQueryResponseModel of one page; the app's list screens count pages from 1. */
    private static JsonObject pageFrom1(RecordedRequest request, String index, String size, List<JsonObject> all) {
        return BackendServer.paged(all, Math.max(0, BackendServer.intQuery(request, index, 1) - 1), BackendServer.intQuery(request, size, 10));
    }

    private static JsonObject meeting(BackendServer s, int id) {
        return s.records("meetings").stream().filter(m -> m.get("Id").getAsInt() == id).findFirst().orElse(null);
    }

    /** Booked meetings (drafts and revoked ones, Status 0 and 2, left out) starting between the days of two query parameters. */
    private static List<JsonObject> meetings(BackendServer s, RecordedRequest request, String start, String end) {
        return s.records("meetings").stream().filter(m -> m.get("Status").getAsInt() != 0 && m.get("Status").getAsInt() != 2
                && day(m.get("DateFrom")).compareTo(day(query(request, start))) >= 0
                && day(m.get("DateFrom")).compareTo(day(query(request, end))) <= 0).collect(Collectors.toList());
    }

    private static boolean isMine(JsonObject m, JsonObject user) {
        return m.get("CUserId").equals(user.get("EmpId"));
    }

    private static boolean isParticipant(JsonObject m, JsonObject user) {
        return contains(or(m.get("Users")), user.get("EmpId"), "UserId") || contains(or(m.get("Leaders")), user.get("EmpId"), "UserId");
    }

    /** The meeting's participants with their sign-in time and leave. */
    private static JsonArray participants(BackendServer s, JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : or(m.get("Users"))) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            s.records("signs:" + m.get("Id")).stream().filter(r -> r.get("UserId").equals(p.get("UserId")))
                    .forEach(r -> p.add("SignTime", r.get("SignTime")));
            s.records("leaves:" + m.get("Id")).stream().filter(r -> r.get("UserId").equals(p.get("UserId"))).forEach(r -> {
                p.addProperty("IsCancel", true);
                p.add("Reason", r.get("Reason"));
            });
            out.add(p);
        }
        return out;
    }

    /** A meeting as a CalendarListModel row for the user. */
    private static JsonObject calendarItem(BackendServer s, JsonObject m, JsonObject user) {
        JsonObject item = new JsonObject();
        item.add("Id", m.get("Id"));
        item.add("Subject", m.get("Subject"));
        item.add("FlowId", m.get("FlowId"));
        item.addProperty("FlowStatus", 0);
        item.add("StartTime", m.get("DateFrom"));
        item.add("EndTime", m.get("DateTo"));
        item.add("RoomName", m.getAsJsonObject("MeetingRoom").get("Name"));
        item.add("IsOnlineVideo", m.get("IsOnlineVideo"));
        item.addProperty("Myself", isMine(m, user) || isParticipant(m, user));
        s.records("signs:" + m.get("Id")).stream().filter(r -> r.get("UserId").equals(user.get("EmpId")))
                .forEach(r -> item.add("SignTime", r.get("SignTime")));
        return item;
    }

    /** A BaseResponseModel that reports a refusal (Status 0). */
    private static MockResponse refused(BackendServer s, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", 0);
        o.addProperty("Message", message);
        return s.json(o);
    }

    /** Adds or removes department admins (AddUsers / RemoveUsers) of a meeting. */
    private static MockResponse changeUsers(BackendServer s, JsonObject in, String key, boolean add) {
        JsonObject m = meeting(s, in.get("MtId").getAsInt());
        if (m == null) {
            return s.operation(0, "会议不存在");
        }
        // department admins (IsAddDeptManager) or the attendees an admin nominates
        boolean admin = in.get("IsAddDeptManager").getAsBoolean();
        JsonArray people = or(m.get(admin ? "ParticipateDepAdmin" : "Users"));
        for (JsonElement e : or(in.get(key))) {
            JsonElement id = e.isJsonPrimitive() ? e : e.getAsJsonObject().get("UserID");
            people.asList().removeIf(a -> id.equals(a.getAsJsonObject().get("UserID")) || id.equals(a.getAsJsonObject().get("UserId")));
            if (add && admin) {
                people.add(e);
            } else if (add) {
                JsonObject p = new JsonObject();
                p.add("UserId", id);
                p.add("UserName", e.getAsJsonObject().get("UserName"));
                p.add("UserOrganize", e.getAsJsonObject().get("userOrganize"));
                people.add(p);
            }
        }
        m.add(admin ? "ParticipateDepAdmin" : "Users", people);
        return s.operation(1, "");
    }

    /** The meeting action rights of meeting.json, with the flags kept under "actionRights" set over them. */
    private static JsonObject rights(BackendServer s, JsonObject data) {
        JsonObject right = data.getAsJsonObject("ActionRight").deepCopy();
        s.records("actionRights").forEach(r -> r.entrySet().forEach(e -> right.add(e.getKey(), e.getValue())));
        return right;
    }

    /** The employees of a selection (SelectModel) as schedule colleagues (ScheduleEmp). */
    private static JsonArray emps(JsonElement select) {
        JsonArray out = new JsonArray();
        if (select != null && select.isJsonObject()) {
            for (JsonElement e : or(select.getAsJsonObject().get("Employees"))) {
                JsonObject emp = new JsonObject();
                emp.add("UserID", e.getAsJsonObject().get("EmpId"));
                emp.add("UserName", e.getAsJsonObject().get("Name"));
                out.add(emp);
            }
        }
        return out;
    }

    private static JsonObject schedule(BackendServer s, int id) {
        return s.records("schedules").stream().filter(sc -> sc.get("ID").getAsInt() == id).findFirst().orElse(null);
    }

    /** The user's schedules that overlap the days of two query parameters. */
    private static List<JsonObject> schedules(BackendServer s, RecordedRequest request, String start, String end, Predicate<JsonObject> whose) {
        return s.records("schedules").stream().filter(sc -> whose.test(sc) && day(sc.get("FDate")).compareTo(day(query(request, end))) <= 0
                && day(sc.get("TDate")).compareTo(day(query(request, start))) >= 0).collect(Collectors.toList());
    }

    /** A rota group by id; the app asks for id -1 to mean the user's own group. */
    private static JsonObject group(JsonObject data, int id, JsonObject user) {
        for (JsonElement g : data.getAsJsonArray("Groups")) {
            if (id > 0 ? g.getAsJsonObject().get("GroupID").getAsInt() == id
                    : contains(g.getAsJsonObject().getAsJsonArray("Users"), user.get("EmpId"), "UserID")) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** The shifts of the request's group for a number of days from its Date. */
    private static List<JsonObject> workUnits(JsonObject data, RecordedRequest request, JsonObject user, Predicate<JsonObject> who, int days) {
        JsonObject group = group(data, BackendServer.intQuery(request, "GroupID", 0), user);
        if (group == null) {
            return new ArrayList<>();
        }
        LocalDate from = LocalDate.parse(day(query(request, "Date")));
        return workUnits(group, from.toString(), from.plusDays(days - 1).toString(), who);
    }

    /**
     * A group's shifts between two days: its members take the group's shift pattern in turn
     * (member i on day d works pattern[(i + d) % n]), and accepted swaps are not modelled.
     */
    private static List<JsonObject> workUnits(JsonObject group, String from, String to, Predicate<JsonObject> who) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray pattern = group.getAsJsonArray("Pattern");
        JsonArray users = group.getAsJsonArray("Users");
        for (LocalDate d = LocalDate.parse(day(from)); !d.isAfter(LocalDate.parse(day(to))); d = d.plusDays(1)) {
            for (int i = 0; i < users.size(); i++) {
                JsonObject u = users.get(i).getAsJsonObject();
                if (who.test(u)) {
                    JsonObject unit = u.deepCopy();
                    int k = (int) ((i + d.toEpochDay()) % pattern.size());
                    unit.addProperty("ID", (int) d.toEpochDay() * 100 + i);
                    unit.addProperty("UnitTypeID", k + 1);
                    unit.add("AbbreName", pattern.get(k));
                    unit.addProperty("WorkDate", d + "T00:00:00");
                    unit.addProperty("Adjust", false);
                    out.add(unit);
                }
            }
        }
        return out;
    }

    /** The user's clock-ins of one day (yyyy-MM-dd). */
    private static List<JsonObject> clockIns(BackendServer s, JsonObject user, String day) {
        return s.records("clockIns:" + user.get("EmpId")).stream()
                .filter(c -> c.get("CheckDateString").getAsString().startsWith(day)).collect(Collectors.toList());
    }
}
