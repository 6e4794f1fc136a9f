package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's paths for staff duty, payslips, voice helper, surveys and supervision,
 * from stubs/server/staff.json. Duty days are offsets from today. What the app posts is
 * kept: duty records ("duty:records"), survey answers ("survey:<id>:<user>"), supervision reports
 * and urges ("supervise:reports:<id>", "supervise:urges:<id>").
 */
final class StaffRoutes {
    private StaffRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject staff = s.data("staff");
        // the workbench tiles and the payslip switch of the part
        staff.getAsJsonArray("Modules").forEach(m -> s.data("desktop").getAsJsonArray("Modules").add(m));
        staff.getAsJsonArray("SysProfiles").forEach(p -> s.data("system").getAsJsonArray("SysProfiles").add(p));
        duty(s, staff);
        wage(s, staff);
        survey(s, staff);
        supervise(s, staff);
        voice(s, staff);
    }

    private static void duty(BackendServer s, JsonObject staff) {
        s.on("v2/StaffUnit/MyDutyList", s.signedIn((request, user, body) -> {
            String month = query(request, "month");
            return s.json(BackendServer.paged(duties(staff, d -> d.get("UserName").equals(user.get("Name"))
                    && d.get("StaffDay").getAsString().startsWith(month)), BackendServer.intQuery(request, "page", 0),
                    BackendServer.intQuery(request, "size", 10)));
        }));
        s.on("v2/StaffUnit/GetTemplateId", s.signedIn((request, user, body) -> {
            JsonElement id = staff.getAsJsonObject("DutyTemplates").get(query(request, "baseKey"));
            return id == null ? s.error(404, "模板不存在") : s.envelope(id);
        }));
        s.on("v2/StaffUnit/Statistics", s.signedIn((request, user, body) -> {
            Calendar from = Calendar.getInstance();
            if ("month".equals(query(request, "type"))) {
                from.set(Calendar.DAY_OF_MONTH, 1);
            } else {
                from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
            }
            Calendar to = (Calendar) from.clone();
            to.add("month".equals(query(request, "type")) ? Calendar.MONTH : Calendar.WEEK_OF_YEAR, 1);
            String start = day(from.getTime()), end = day(to.getTime());
            Map<String, JsonObject> teams = new LinkedHashMap<>();
            for (JsonObject d : duties(staff, d -> d.get("StaffDay").getAsString().compareTo(start) >= 0
                    && d.get("StaffDay").getAsString().compareTo(end) < 0)) {
                JsonObject team = teams.computeIfAbsent(d.get("TeamId").getAsString(), id -> {
                    JsonObject t = new JsonObject();
                    t.addProperty("TeamID", id);
                    t.add("TeamName", d.get("TeamName"));
                    t.addProperty("DayCount", 0);
                    t.addProperty("WeekendCount", "0");
                    return t;
                });
                team.addProperty("DayCount", team.get("DayCount").getAsInt() + 1);
                Calendar c = Calendar.getInstance();
                c.setTime(parseDay(d.get("StaffDay").getAsString()));
                if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    team.addProperty("WeekendCount", String.valueOf(team.get("WeekendCount").getAsInt() + 1));
                }
            }
            return s.json(array(new ArrayList<>(teams.values())));
        }));
        s.on("v2/StaffUnit/GetDutyList", s.signedIn((request, user, body) ->
                s.json(array(duties(staff, d -> d.get("StaffDay").getAsString().startsWith(query(request, "date")))))));
        s.on("v2/StaffUnit/GetContent", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            JsonObject record = find(s.records("duty:records"), "ID", id);
            if (record == null) {
                JsonObject d = find(duties(staff, x -> true), "Id", id);
                if (d == null) {
                    return s.error(404, "值班不存在");
                }
                record = new JsonObject();
                record.addProperty("ID", id);
                record.addProperty("Content", "");
                record.addProperty("StaffDay", d.get("StaffDay").getAsString().substring(0, 10));
            }
            return s.envelope(record);
        }));
        s.on("v2/StaffUnit/SaveContent", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject d = find(duties(staff, x -> true), "Id", in.get("ID").getAsInt());
            if (d == null) {
                return s.error(404, "值班不存在");
            }
            s.records("duty:records").removeIf(r -> r.get("ID").equals(in.get("ID")));
            JsonObject record = new JsonObject();
            record.add("ID", in.get("ID"));
            record.add("Content", in.get("Content"));
            record.addProperty("StaffDay", d.get("StaffDay").getAsString().substring(0, 10));
            record.add("UserName", user.get("Name"));
            record.add("DepName", d.get("TeamName"));
            record.addProperty("cDate", BackendServer.now());
            s.keep("duty:records", record);
            return s.envelope(new JsonPrimitive(true));
        }));
        s.on("v2/StaffUnit/GetContentList", s.signedIn((request, user, body) -> {
            List<JsonObject> records = new ArrayList<>(s.records("duty:records"));
            records.removeIf(r -> !r.get("StaffDay").getAsString().equals(query(request, "date")));
            return s.envelope(array(records));
        }));
    }

    private static void wage(BackendServer s, JsonObject staff) {
        // payslip months count back from this month, so that recent slips are there whenever it runs
        for (JsonElement e : staff.getAsJsonArray("Wages")) {
            JsonObject w = e.getAsJsonObject();
            Calendar month = Calendar.getInstance();
            month.add(Calendar.MONTH, -w.remove("MonthsAgo").getAsInt());
            w.addProperty("Month", new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(month.getTime()));
            w.getAsJsonArray("Fields").get(1).getAsJsonObject().add("Value", w.get("Month"));
        }
        s.on("v2/Privilege/CheckUserVerificationCode", s.signedIn((request, user, body) -> {
            boolean ok = body.getAsJsonObject().get("Password").equals(user.get("Pwd"));
            JsonObject out = new JsonObject();
            out.addProperty("Status", ok ? 1 : 0);
            out.addProperty("Message", ok ? "" : "密码错误");
            out.addProperty("Data", ok ? 1 : 0);
            return s.json(out);
        }));
        s.on("v2/Wage/GetAccounts", s.signedIn((request, user, body) -> s.json(staff.get("WageAccounts"))));
        s.on("v2/Wage/GetWages", s.signedIn((request, user, body) -> s.json(slips(staff, user, request,
                w -> w.get("OutputId").getAsInt() == BackendServer.intQuery(request, "outputId", 0)))));
        s.on("v2/Wage/GetFields", s.signedIn((request, user, body) -> s.json(slips(staff, user, request,
                w -> w.get("Month").getAsString().equals(query(request, "month"))))));
        s.on("v2/Wage/GetOutputs", s.signedIn((request, user, body) -> s.json(slips(staff, user, request,
                w -> w.get("Month").getAsString().compareTo(month(query(request, "start"))) >= 0
                        && w.get("Month").getAsString().compareTo(month(query(request, "end"))) <= 0))));
    }

    private static void survey(BackendServer s, JsonObject staff) {
        s.on("v2/Survey/CheckRight", s.signedIn((request, user, body) ->
                find(list(staff.getAsJsonArray("Surveys")), "ID", BackendServer.intQuery(request, "questId", 0)) == null
                        ? s.operation(0, "无权参与该问卷") : s.operation(1, "")));
        // All surveys (status 0 = all), and the user's own: those answered (status -1 = all).
        s.on("v2/Survey/GetSurveyPage", s.signedIn((request, user, body) ->
                s.json(surveys(staff, request, 0, v -> true))));
        s.on("v2/Survey/GetSurveyList", s.signedIn((request, user, body) ->
                s.json(surveys(staff, request, -1, v -> !answers(s, v.get("ID").getAsInt(), user).isEmpty()))));
        s.on("v2/Survey/GetVoteDetails", s.signedIn((request, user, body) -> {
            JsonObject survey = find(list(staff.getAsJsonArray("Surveys")), "ID", BackendServer.intQuery(request, "surveyId", 0));
            if (survey == null) {
                return s.error(404, "问卷不存在");
            }
            List<JsonObject> answers = answers(s, survey.get("ID").getAsInt(), user);
            List<JsonObject> questions = new ArrayList<>();
            for (JsonElement e : survey.getAsJsonArray("Questions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.add("QuestID", survey.get("ID"));
                // the app sends each answer under the question's answerID
                q.add("answerID", q.get("ID"));
                q.add("BigName", survey.get("Name"));
                q.add("BigRemark", survey.get("Remark"));
                q.addProperty("Completed", !answers.isEmpty());
                JsonObject a = find(answers, "ID", q.get("ID").getAsInt());
                if (a != null && a.has("QuestionAnswer")) {
                    q.add(q.get("SubjectType").getAsInt() == 2 ? "EditAnswer" : "RadioAnswer", a.get("QuestionAnswer"));
                }
                if (a != null && a.has("QuestionScore")) {
                    q.add("ScoreAnswer", a.get("QuestionScore"));
                }
                if (a != null && a.has("QuestAnsItems")) {
                    JsonArray multiple = new JsonArray();
                    a.getAsJsonArray("QuestAnsItems").forEach(i -> multiple.add(i.getAsJsonObject().get("SelID").getAsString()));
                    q.add("MultipleAnswer", multiple);
                }
                questions.add(q);
            }
            return s.json(BackendServer.paged(questions, 0, Integer.MAX_VALUE));
        }));
        s.on("v2/Survey/Submit", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject survey = find(list(staff.getAsJsonArray("Surveys")), "ID", in.get("QuestID").getAsInt());
            if (survey == null) {
                return s.operation(0, "问卷不存在");
            }
            if (survey.get("Status").getAsInt() != 1) {
                return s.operation(0, "问卷不在进行中");
            }
            List<JsonObject> answers = answers(s, survey.get("ID").getAsInt(), user);
            answers.clear();
            in.getAsJsonArray("Data").forEach(a -> answers.add(a.getAsJsonObject()));
            return s.operation(2000, "提交成功");
        }));
    }

    private static void supervise(BackendServer s, JsonObject staff) {
        String p = "v2/Supervise/";
        s.on(p + "GetListByMe", s.signedIn((request, user, body) -> s.json(page(request, matching(request,
                list(staff.getAsJsonArray("Supervise")), v -> v.get("Director").equals(user.get("Name")))))));
        s.on(p + "GetListByHandler", s.signedIn((request, user, body) -> s.json(page(request, matching(request,
                list(staff.getAsJsonArray("Supervise")), v -> v.get("Handler").equals(user.get("Name")))))));
        s.on(p + "GetDetailsByInfo", s.signedIn((request, user, body) -> item(s, staff, request, v -> {
            JsonArray items = new JsonArray();
            String[][] keys = {{"Title", "督办事项"}, {"StatusDesc", "状态"}, {"Director", "督办人"}, {"Leader", "牵头领导"},
                    {"CoLeader", "协办领导"}, {"Context", "督办内容"}, {"PBeginTime", "开始时间"}, {"PEndTime", "结束时间"}};
            for (String[] k : keys) {
                JsonObject kv = new JsonObject();
                kv.addProperty("Key", k[1]);
                kv.add("Value", v.get(k[0]));
                items.add(kv);
            }
            JsonObject info = new JsonObject();
            info.add("Items", items);
            info.add("Milepost", v.get("Mileposts"));
            info.add("AttachmentInfo", new JsonArray());
            return s.envelope(info);
        })));
        for (String kind : new String[]{"End", "Delay", "Cancel"}) {
            s.on(p + "GetDetailsBy" + kind, s.signedIn((request, user, body) -> item(s, staff, request,
                    v -> s.json(page(request, matching(request, list(v.getAsJsonArray(kind + "s")), x -> true))))));
        }
        for (String kind : new String[]{"Report", "Urge"}) {
            String kept = "supervise:" + kind.toLowerCase(Locale.ROOT) + "s:";
            s.on(p + "GetDetailsBy" + kind, s.signedIn((request, user, body) -> item(s, staff, request,
                    v -> s.json(page(request, matching(request, s.records(kept + v.get("ID")), x -> true))))));
            // reports are added by the item's handler, urges by its director, while it is being handled
            s.on(p + "GetDetailsBy" + kind + "CanAdd", s.signedIn((request, user, body) -> item(s, staff, request, v -> {
                JsonObject can = new JsonObject();
                can.addProperty("CanAdd", v.get("Status").getAsInt() == 1
                        && v.get(kind.equals("Report") ? "Handler" : "Director").equals(user.get("Name")));
                return s.envelope(can);
            })));
            s.on(p + "GetDetailsBy" + kind + "Add", s.signedIn((request, user, body) -> item(s, staff, request, v -> {
                JsonObject add = new JsonObject();
                add.add("Title", v.get("Title"));
                add.add("Mileposts", v.get("Mileposts"));
                return s.envelope(add);
            })));
        }
        s.on(p + "GetDetailsByReportEdit", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            for (JsonElement e : staff.getAsJsonArray("Supervise")) {
                JsonObject report = find(s.records("supervise:reports:" + e.getAsJsonObject().get("ID")), "ID", id);
                if (report != null) {
                    JsonObject edit = new JsonObject();
                    edit.add("Report", report);
                    edit.add("Mileposts", e.getAsJsonObject().get("Mileposts"));
                    // the files uploaded under "Sup_Report" + the report's id
                    JsonArray files = new JsonArray();
                    s.records("attachments").stream().filter(f -> f.has("Path") && f.get("Path").getAsString().equals("Sup_Report" + id))
                            .forEach(f -> {
                                JsonObject file = f.deepCopy();
                                file.add("ID", f.get("FileId"));
                                files.add(file);
                            });
                    edit.add("Attachment", files);
                    return s.envelope(edit);
                }
            }
            return s.error(404, "汇报不存在");
        }));
        s.on(p + "AddDetailsByReport", s.signedIn((request, user, body) -> add(s, staff, body, user, "reports", "CreateDate")));
        s.on(p + "AddDetailsByUrge", s.signedIn((request, user, body) -> add(s, staff, body, user, "urges", "CreatDate")));
        s.on(p + "SaveDetailsByReport", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            List<JsonObject> reports = s.records("supervise:reports:" + in.get("SuperviseID").getAsInt());
            JsonObject old = find(reports, "ID", in.get("ID").getAsInt());
            if (old == null) {
                return s.operation(0, "汇报不存在");
            }
            in.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
            return s.operation(2000, "");
        }));
    }

    private static void voice(BackendServer s, JsonObject staff) {
        JsonObject voice = staff.getAsJsonObject("Voice");
        s.on("v2/Privilege/SearchEmployee", s.signedIn((request, user, body) -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : users()) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("Name").getAsString().contains(query(request, "realName"))
                        && u.toString().contains(query(request, "department"))) {
                    found.add(Routes.employee(u));
                }
            }
            return s.json(BackendServer.paged(found, BackendServer.intQuery(request, "page", 0), BackendServer.intQuery(request, "size", 999)));
        }));
        s.on("v2/Circulation/Search", s.signedIn((request, user, body) -> {
            JsonObject out = search(request, voice.getAsJsonArray("Circulations"), "Subject", "Content");
            out.addProperty("Fdbv", "");
            return s.json(out);
        }));
        s.on("v2/Document/Search", s.signedIn((request, user, body) -> s.json(search(request, voice.getAsJsonArray("Documents"), "Title", "Code"))));
        s.on("v2/Flow/Search", s.signedIn((request, user, body) -> s.json(search(request, voice.getAsJsonArray("Flows"), "TaskName", "TokenName"))));
        s.on("v2/Knowledge/SearchFolders", s.signedIn((request, user, body) -> s.json(search(request, voice.getAsJsonArray("Folders"), "FolderDocName"))));
        // the full-text search: hits grouped by module
        s.on("v2/Search/Search", s.signedIn((request, user, body) -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : staff.getAsJsonArray("Search")) {
                JsonObject hit = e.getAsJsonObject();
                if (hit.get("Title").getAsString().contains(query(request, "keyword"))) {
                    groups.computeIfAbsent(hit.get("Mode").getAsString(), m -> {
                        JsonObject g = new JsonObject();
                        g.addProperty("Title", m);
                        g.add("Items", new JsonArray());
                        return g;
                    }).getAsJsonArray("Items").add(hit);
                }
            }
            return s.json(array(new ArrayList<>(groups.values())));
        }));
    }

    /** The duties with their StaffDay (today + Offset) that match. */
    private static List<JsonObject> duties(JsonObject staff, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : staff.getAsJsonArray("Duties")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, d.remove("Offset").getAsInt());
            d.addProperty("StaffDay", day(c.getTime()) + "T00:00:00");
            if (filter.test(d)) {
                out.add(d);
            }
        }
        return out;
    }

    /** The user's payslips of the requested account that match, newest first, each as its list of fields. */
    private static JsonArray slips(JsonObject staff, JsonObject user, RecordedRequest request, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : staff.getAsJsonArray("Wages")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("UserName").equals(user.get("UserName"))
                    && w.get("AccountId").getAsInt() == BackendServer.intQuery(request, "accountId", 0) && filter.test(w)) {
                found.add(w);
            }
        }
        found.sort((a, b) -> b.get("Month").getAsString().compareTo(a.get("Month").getAsString()));
        JsonArray out = new JsonArray();
        found.forEach(w -> out.add(w.get("Fields")));
        return out;
    }

    private static JsonObject surveys(JsonObject staff, RecordedRequest request, int all, Predicate<JsonObject> whose) {
        int status = BackendServer.intQuery(request, "categoryId", all);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : matching(request, list(staff.getAsJsonArray("Surveys")), whose)) {
            if (status == all || v.get("Status").getAsInt() == status) {
                JsonObject item = v.deepCopy();
                item.remove("Questions");
                found.add(item);
            }
        }
        return BackendServer.paged(found, BackendServer.intQuery(request, "page", 0), 10);
    }

    private static List<JsonObject> answers(BackendServer s, int survey, JsonObject user) {
        return s.records("survey:" + survey + ":" + user.get("UserName").getAsString());
    }

    /** Answers for the supervision item that the request's id names, or 404. */
    private static MockResponse item(BackendServer s, JsonObject staff, RecordedRequest request,
                                     java.util.function.Function<JsonObject, MockResponse> answer) {
        JsonObject v = find(list(staff.getAsJsonArray("Supervise")), "ID", BackendServer.intQuery(request, "id", 0));
        return v == null ? s.error(404, "督办事项不存在") : answer.apply(v);
    }

    /** Keeps a report or an urge of a supervision item that the user may add to. */
    private static MockResponse add(BackendServer s, JsonObject staff, JsonElement body, JsonObject user, String kind, String dateKey) {
        JsonObject in = body.getAsJsonObject();
        JsonObject v = find(list(staff.getAsJsonArray("Supervise")), "ID", in.get("SuperviseID").getAsInt());
        if (v == null || v.get("Status").getAsInt() != 1) {
            return s.operation(0, "督办事项不在办理中");
        }
        List<JsonObject> kept = s.records("supervise:" + kind + ":" + v.get("ID"));
        in.addProperty("ID", kept.stream().mapToInt(r -> r.get("ID").getAsInt()).max().orElse(0) + 1);
        in.add("Creator", user.get("Name"));
        in.add("CreatorID", user.get("EmpId"));
        in.addProperty(dateKey, BackendServer.now());
        s.keep("supervise:" + kind + ":" + v.get("ID"), in);
        // the new record's id, under which the app uploads its files
        return s.operation(2000, in.get("ID").getAsString());
    }

    private static JsonArray users() {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/users.json")), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The items whose named fields contain the request's searchText, as a page of "page" and "size". */
    private static JsonObject search(RecordedRequest request, JsonArray items, String... fields) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : items) {
            for (String f : fields) {
                if (e.getAsJsonObject().get(f).getAsString().contains(query(request, "searchText"))) {
                    found.add(e.getAsJsonObject());
                    break;
                }
            }
        }
        return BackendServer.paged(found, BackendServer.intQuery(request, "page", 0), BackendServer.intQuery(request, "size", 999));
    }

    private static List<JsonObject> matching(RecordedRequest request, List<JsonObject> items, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (filter.test(item) && item.toString().contains(query(request, "searchText"))) {
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject page(RecordedRequest request, List<JsonObject> all) {
        return BackendServer.paged(all, BackendServer.intQuery(request, "page", 0), BackendServer.intQuery(request, "size", 10));
    }

    private static JsonObject find(List<JsonObject> items, String key, int id) {
        for (JsonObject item : items) {
            if (item.get(key).getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A query parameter, "" when absent. */
    private static String query(RecordedRequest request, String name) {
        String value = request.getRequestUrl().queryParameter(name);
        return value == null ? "" : value;
    }

    private static String month(String date) {
        return date.length() > 7 ? date.substring(0, 7) : date;
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static Date parseDay(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
