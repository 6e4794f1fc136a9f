package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's paths for address book, forum, tasks and topics.
 * The forum, task and topic tiles, colleagues, organisations, the shared address book and the
 * first forum posts, tasks, topics and meetings come from stubs/server/others.json; posts, replies, tasks, reports, topics, meetings, favourites
 * and avatars that the app sends are kept ("Posts", "Tasks", "Topics" ... ; "favor:" + UserName; "avatars").
 */
final class OthersRoutes {
    /** A topic item's status words by status, as the topic tabs name them. */
    private static final String[] TOPIC_STATUS = {"草稿", "已申请", "审批中", "待上会", "上会中", "已通过", "已办结", "未通过"};

    private OthersRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject data = s.data("others");
        // the forum, task and topic tiles join the desktop's modules (WorkIndex, SettingAppList)
        data.getAsJsonArray("Modules").forEach(s.data("desktop").getAsJsonArray("Modules")::add);
        // the department and shared address books are switched on (MoaSetting), as the tab reads them at sign-in
        data.getAsJsonArray("SysProfiles").forEach(s.data("system").getAsJsonArray("SysProfiles")::add);
        for (String name : Arrays.asList("Posts", "Tasks", "Topics", "TopicDetails", "TopicMeetings")) {
            data.getAsJsonArray(name).forEach(e -> s.records(name).add(e.getAsJsonObject().deepCopy()));
        }
        addressBook(s, data);
        forum(s, data);
        tasks(s);
        topics(s, data);
    }

    private static void addressBook(BackendServer s, JsonObject data) {
        // a card: one's own is editable; the star is on for a colleague in the user's favourites
        s.on("v2/Privilege/Detail", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            JsonObject found = id <= 0 ? user : s.userById(id);
            if (found == null) {
                return s.error(404, "人员不存在");
            }
            JsonObject e = Routes.employee(found);
            e.addProperty("CanEdit", found == user);
            e.addProperty("Favorite", s.records("favor:" + name(user)).stream().anyMatch(f -> f.get("UserID").equals(e.get("EmpId"))));
            return s.json(e);
        }));
        s.on("v2/Privilege/GetContactList", s.signedIn((request, user, body) -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : employees(data, user)) {
                JsonObject c = new JsonObject();
                c.add("Id", e.get("EmpId"));
                c.add("Name", e.get("Name"));
                c.add("Department", position(e).get("OrganizeFullName"));
                c.add("Position", position(e).get("Job"));
                out.add(c);
            }
            return s.json(out);
        }));
        s.on("v2/Privilege/Search", s.signedIn((request, user, body) -> {
            String text = query(request, "searchText");
            List<JsonObject> found = employees(data, user).stream().filter(e -> contains(e, text, "Name", "Mobile", "EmpId")
                    || position(e).get("OrganizeFullName").getAsString().contains(text)).collect(Collectors.toList());
            return s.json(BackendServer.paged(found, BackendServer.intQuery(request, "pageIndex", 0),
                    BackendServer.intQuery(request, "pageSize", 10)).get("Items"));
        }));
        s.on("v2/Privilege/SearchDep", s.signedIn((request, user, body) ->
                s.json(array(filter(data.getAsJsonArray("Organizes"), o -> contains(o, query(request, "searchText"), "Name"))))));
        s.on("v2/Privilege/OrganizeAndEmployee", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "organizeId", 0);
            JsonObject out = new JsonObject();
            out.add("Organizes", array(filter(data.getAsJsonArray("Organizes"), o -> o.get("ParentID").getAsInt() == id)));
            out.add("Employees", array(employees(data, user).stream()
                    .filter(e -> position(e).get("OrganizeId").getAsInt() == id).collect(Collectors.toList())));
            return s.json(out);
        }));
        // own contact fields, kept on the user so that Detail shows them back
        s.on("v2/Privilege/UpdateEmployee", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            if (in.get("EmpId").getAsInt() != user.get("EmpId").getAsInt()) {
                return s.operation(0, "只能修改本人信息");
            }
            for (String key : Arrays.asList("Mobile", "Mobile1", "Mobile2", "OfficeTel", "QQ", "WeChat", "Email")) {
                if (in.has(key)) {
                    user.add(key, in.get(key));
                }
            }
            return s.operation(1, "");
        }));

        // the own avatar (PrivilegeApi.uploadAttachment: one multipart file), which the cards load by EmpId
        s.on("Attachment/Upload", (request, text, body) -> {
            // the app signs a multipart request with an empty body
            JsonObject user = s.userOf(request, "");
            if (user == null) {
                return s.error(401, "未登录或登录已过期");
            }
            // the multipart body's bytes, one char a byte, so that the picture is kept unchanged
            String raw = request.getBody().readString(StandardCharsets.ISO_8859_1);
            int start = raw.indexOf("\r\n\r\n");
            int end = raw.lastIndexOf("\r\n--");
            if (start < 0 || end <= start) {
                return s.operation(0, "没有上传的图片");
            }
            s.records("avatars").removeIf(a -> a.get("EmpId").equals(user.get("EmpId")));
            JsonObject avatar = new JsonObject();
            avatar.add("EmpId", user.get("EmpId"));
            avatar.addProperty("Content", raw.substring(start + 4, end));
            s.keep("avatars", avatar);
            return s.operation(1, "");
        });
        s.on("v2/Attachment/Avatar", (request, text, body) -> s.records("avatars").stream()
                .filter(a -> a.get("EmpId").getAsInt() == BackendServer.intQuery(request, "id", 0)).findFirst()
                .map(a -> new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().writeString(a.get("Content").getAsString(), StandardCharsets.ISO_8859_1)))
                .orElse(s.error(404, "没有头像")));

        s.on("v2/AddressBook/GetFavorInternalList", s.signedIn((request, user, body) -> {
            String text = query(request, "searchText");
            return s.json(BackendServer.paged(filter(s.records("favor:" + name(user)), f -> contains(f, text, "UserName", "Mobile")),
                    BackendServer.intQuery(request, "pageIndex", 0), BackendServer.intQuery(request, "pageSize", 10)));
        }));
        s.on("v2/AddressBook/AddToFavorite", s.signedIn((request, user, body) -> {
            JsonObject e = employees(data, user).stream().filter(x -> x.get("EmpId").equals(body)).findFirst().orElse(null);
            if (e == null) {
                return s.operation(0, "人员不存在");
            }
            s.records("favor:" + name(user)).removeIf(f -> f.get("UserID").equals(body));
            JsonObject favor = new JsonObject();
            favor.add("UserID", body);
            favor.add("UserName", e.get("Name"));
            favor.add("Mobile", e.get("Mobile"));
            favor.add("Email", e.get("Email"));
            s.records("favor:" + name(user)).add(favor);
            return s.operation(1, "");
        }));
        s.on("v2/AddressBook/RemoveFavorite", s.signedIn((request, user, body) ->
                s.records("favor:" + name(user)).removeIf(f -> f.get("UserID").equals(body))
                        ? s.operation(1, "") : s.operation(0, "未收藏该人员")));

        s.on("v2/AddressBook/GetShareDepartmentAndUsers", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            String text = query(request, "searchText");
            JsonObject out = new JsonObject();
            out.add("DeptItems", array(filter(data.getAsJsonArray("ShareDepts"), d -> id == 0 || d.get("ID").getAsInt() == id)));
            out.add("UserItems", array(filter(data.getAsJsonArray("ShareUsers"),
                    u -> text.isEmpty() ? u.get("Catalog").getAsInt() == id : contains(u, text, "Name", "Mobile", "Dept"))));
            return s.envelope(out);
        }));
        s.on("v2/AddressBook/GetShareUserDetailInfo", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            List<JsonObject> found = filter(data.getAsJsonArray("ShareUsers"), u -> u.get("ID").getAsInt() == id);
            if (found.isEmpty()) {
                return s.error(404, "人员不存在");
            }
            JsonObject out = new JsonObject();
            out.add("Info", found.get(0));
            out.add("User", found.get(0));
            out.addProperty("ShowInfo", true);
            return s.envelope(out);
        }));
    }

    private static void forum(BackendServer s, JsonObject data) {
        List<JsonObject> posts = s.records("Posts");
        s.on("v2/Forum/GetPlates", s.signedIn((request, user, body) -> {
            List<JsonObject> plates = filter(data.getAsJsonArray("Plates"), p -> contains(p, query(request, "searchText"), "Name"));
            for (JsonObject plate : plates) {
                List<JsonObject> in = filter(posts, p -> p.get("PlateID").equals(plate.get("ID")));
                // this month's subjects and replies, which the board cards show
                String month = BackendServer.now().substring(0, 7);
                plate.addProperty("PreMonthSubjectCount", in.stream().filter(p -> p.get("CreatorTime").getAsString().startsWith(month)).count());
                plate.addProperty("PreMonthReplyCount", in.stream().mapToLong(p -> s.records("replies:" + p.get("ID").getAsString()).stream()
                        .filter(r -> r.get("CreatorTime").getAsString().startsWith(month)).count()).sum());
                plate.addProperty("SubjectCount", in.size());
                plate.addProperty("ReplyCount", in.stream().mapToInt(p -> p.get("ReplyCount").getAsInt()).sum());
                plate.addProperty("ViewCount", in.stream().mapToInt(p -> p.get("ViewCount").getAsInt()).sum());
            }
            return s.envelope(array(plates));
        }));
        s.on("v2/Forum/ForumList", s.signedIn((request, user, body) ->
                s.json(page(request, newest(filter(posts, p -> contains(p, query(request, "searchText"), "Title")))))));
        s.on("v2/Forum/SearchPlateInfo", s.signedIn((request, user, body) -> {
            int plate = BackendServer.intQuery(request, "plateID", 0);
            return s.json(page(request, newest(filter(posts, p -> p.get("PlateID").getAsInt() == plate
                    && contains(p, query(request, "searchText"), "Title")))));
        }));
        // the subject first, then its replies oldest first
        s.on("v2/Forum/SubjectInfo", s.signedIn((request, user, body) -> {
            String id = query(request, "subjectID");
            JsonObject post = posts.stream().filter(p -> p.get("ID").getAsString().equals(id)).findFirst().orElse(null);
            if (post == null) {
                return s.error(404, "帖子不存在");
            }
            post.addProperty("ViewCount", post.get("ViewCount").getAsInt() + 1);
            List<JsonObject> all = new ArrayList<>();
            all.add(post);
            all.addAll(s.records("replies:" + id));
            // each with the files uploaded under "bbs$" + its id
            for (JsonObject item : all) {
                item.add("Attachments", array(filter(s.records("attachments"), f -> f.has("Path") && f.get("Path").getAsString().equals("bbs$" + item.get("ID")))
                        .stream().peek(f -> {
                            f.addProperty("HashCode", "");
                            f.add("Mode", f.get("SessionKey"));
                            f.addProperty("Url", "");
                        }).collect(Collectors.toList())));
            }
            return s.json(page(request, all));
        }));
        s.on("v2/Forum/AddSubject", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            if (in.get("Title").getAsString().trim().isEmpty()) {
                return forumResult(s, 0, "标题不能为空", "");
            }
            JsonObject post = post(nextForumId(s, posts), in.get("PlateID").getAsInt(), user);
            for (String key : Arrays.asList("Title", "Body", "PlateName")) {
                post.add(key, in.get(key));
            }
            posts.add(post);
            return forumResult(s, 2000, "", post.get("ID").getAsString());
        }));
        // form fields Content, PlateID, PlateName, SubjectID, SubjectTitle
        s.on("v2/Forum/AddReply", (request, text, body) -> {
            JsonObject user = s.userOf(request, text);
            if (user == null) {
                return s.error(401, "未登录或登录已过期");
            }
            Map<String, String> form = form(text);
            JsonObject post = posts.stream().filter(p -> p.get("ID").getAsString().equals(form.get("SubjectID"))).findFirst().orElse(null);
            if (post == null) {
                return forumResult(s, 0, "帖子不存在", "");
            }
            List<JsonObject> replies = s.records("replies:" + form.get("SubjectID"));
            JsonObject reply = post(nextForumId(s, posts), Integer.parseInt(form.get("PlateID")), user);
            reply.addProperty("Content", form.get("Content"));
            reply.addProperty("SubjectID", Integer.parseInt(form.get("SubjectID")));
            reply.addProperty("SubjectTitle", form.get("SubjectTitle"));
            reply.add("ReplyerID", user.get("EmpId"));
            reply.add("ReplyerName", user.get("Name"));
            reply.add("ReplyTime", reply.get("CreatorTime"));
            replies.add(reply);
            s.records("replies").add(reply);
            post.addProperty("ReplyCount", replies.size());
            post.add("LastReplyerID", user.get("EmpId"));
            post.add("LastReplyerName", user.get("Name"));
            post.add("LastReplyTime", reply.get("ReplyTime"));
            return forumResult(s, 2000, "", reply.get("ID").getAsString());
        });
    }

    private static void tasks(BackendServer s) {
        List<JsonObject> tasks = s.records("Tasks");
        List<JsonObject> reports = s.records("taskReports");
        s.on("v2/Task/list", s.signedIn((request, user, body) -> {
            String type = query(request, "taskListType");
            return s.json(page(request, filter(tasks, t -> listed(t, type, user.get("EmpId").getAsInt())
                    && contains(t, query(request, "searchText"), "Subject"))));
        }));
        s.on("v2/Task/Detail", s.signedIn((request, user, body) -> {
            JsonObject task = task(tasks, query(request, "taskId"));
            if (task == null) {
                return s.error(404, "任务不存在");
            }
            // the task's creator may close it
            JsonObject out = task.deepCopy();
            out.getAsJsonObject("ActionRight").addProperty("Close", task.get("CreatorId").equals(user.get("EmpId")));
            return s.json(out);
        }));
        s.on("v2/Task/SubTask", s.signedIn((request, user, body) -> {
            String id = query(request, "taskId");
            return s.json(BackendServer.paged(filter(tasks, t -> t.get("HiTaskId").getAsString().equals(id)
                    && !t.get("Id").getAsString().equals(id)), 0, Integer.MAX_VALUE));
        }));
        s.on("v2/Task/Save", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            if (!in.has("Subject") || in.get("Subject").getAsString().trim().isEmpty()) {
                return taskResult(s, 0, "任务名称不能为空", 0);
            }
            int id = in.has("Id") ? in.get("Id").getAsInt() : 0;
            JsonObject old = task(tasks, String.valueOf(id));
            if (id != 0 && old == null) {
                return taskResult(s, 0, "任务不存在", id);
            }
            if (old == null) {
                id = nextId(tasks, "Id");
                in.addProperty("Id", id);
                in.add("CreatorId", user.get("EmpId"));
                in.add("CreatorName", user.get("Name"));
                in.addProperty("CDate", BackendServer.now());
                in.addProperty("IsFocus", false);
                in.addProperty("IsClosed", false);
                if (!in.has("HiTaskId") || in.get("HiTaskId").getAsInt() == 0) {
                    in.addProperty("HiTaskId", id);
                }
            } else {
                in.add("CreatorId", old.get("CreatorId"));
                in.add("CreatorName", old.get("CreatorName"));
                in.add("CDate", old.get("CDate"));
                tasks.remove(old);
            }
            JsonObject rights = new JsonObject();
            for (String right : Arrays.asList("Save", "Delete", "HasReport", "Reset", "AddExecuteMember", "AddNotifyMember")) {
                rights.addProperty(right, true);
            }
            in.add("ActionRight", rights);
            in.addProperty("Status", 0);
            tasks.add(in);
            tasks.stream().filter(t -> t.get("HiTaskId").equals(in.get("Id")) && t != in)
                    .findFirst().ifPresent(t -> in.addProperty("HasChild", true));
            JsonObject parent = task(tasks, in.get("HiTaskId").getAsString());
            if (parent != null && parent != in) {
                parent.addProperty("HasChild", true);
            }
            return taskResult(s, 2000, "", id);
        }));
        s.on("v2/Task/Focus", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject task = task(tasks, in.get("TaskId").getAsString());
            if (task == null) {
                return taskDone(s, false, "任务不存在");
            }
            task.add("IsFocus", in.get("Focus"));
            return taskDone(s, true, in.get("Focus").getAsBoolean() ? "已关注" : "已取消关注");
        }));
        s.on("v2/Task/Delete", s.signedIn((request, user, body) -> {
            String id = body.getAsJsonObject().get("TaskId").getAsString();
            boolean children = body.getAsJsonObject().has("IncludeChildren") && body.getAsJsonObject().get("IncludeChildren").getAsBoolean();
            if (!tasks.removeIf(t -> t.get("Id").getAsString().equals(id))) {
                return taskDone(s, false, "任务不存在");
            }
            if (children) {
                tasks.removeIf(t -> t.get("HiTaskId").getAsString().equals(id));
            }
            return taskDone(s, true, "已删除");
        }));
        s.on("v2/Task/TaskClose", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject task = task(tasks, in.get("Id").getAsString());
            if (task == null) {
                return taskDone(s, false, "任务不存在");
            }
            for (String key : Arrays.asList("IsClosed", "ClosedDate", "Progress", "Result")) {
                if (in.has(key)) {
                    task.add(key, in.get(key));
                }
            }
            return taskDone(s, true, task.get("IsClosed").getAsBoolean() ? "已关闭" : "已重置");
        }));

        s.on("v2/Task/ReportList", s.signedIn((request, user, body) -> {
            String id = query(request, "taskId");
            return s.json(page(request, filter(reports, r -> r.get("TaskId").getAsString().equals(id)
                    && contains(r, query(request, "searchText"), "Subject"))));
        }));
        s.on("v2/Task/ReportDetail", s.signedIn((request, user, body) -> {
            String id = query(request, "reportId");
            List<JsonObject> found = filter(reports, r -> r.get("Id").getAsString().equals(id));
            return found.isEmpty() ? s.error(404, "汇报不存在") : s.json(found.get(0));
        }));
        s.on("v2/Task/SaveReport", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            if (task(tasks, in.get("TaskId").getAsString()) == null) {
                return taskResult(s, 0, "任务不存在", 0);
            }
            int id = in.has("Id") ? in.get("Id").getAsInt() : 0;
            if (id == 0) {
                id = nextId(reports, "Id");
                in.addProperty("Id", id);
                in.add("CreatorId", user.get("EmpId"));
                in.add("CreatorName", user.get("Name"));
                in.addProperty("CDate", BackendServer.now());
            } else {
                int old = id;
                reports.removeIf(r -> r.get("Id").getAsInt() == old);
            }
            JsonObject rights = new JsonObject();
            rights.addProperty("Save", true);
            rights.addProperty("Delete", true);
            in.add("ActionRight", rights);
            reports.add(in);
            return taskResult(s, 2000, "", id);
        }));
        s.on("v2/Task/DeleteReport", s.signedIn((request, user, body) -> {
            String id = body.getAsJsonObject().get("ReportId").getAsString();
            return reports.removeIf(r -> r.get("Id").getAsString().equals(id))
                    ? taskDone(s, true, "") : taskDone(s, false, "汇报不存在");
        }));
    }

    private static void topics(BackendServer s, JsonObject data) {
        List<JsonObject> topics = s.records("Topics");
        List<JsonObject> details = s.records("TopicDetails");
        List<JsonObject> meetings = s.records("TopicMeetings");
        s.on("v2/Topic/CheckIsTopicAdmin", s.signedIn((request, user, body) ->
                s.envelope(new JsonPrimitive(data.getAsJsonArray("TopicAdmins").contains(user.get("EmpId"))))));
        // no custom form: topics are applied for in the app's own screen
        s.on("v2/Topic/GetProjectFlow", s.signedIn((request, user, body) -> s.envelope(new JsonPrimitive(""))));
        // draft, applied and in approval list topics; waiting, agreed, finished and failed list their
        // content items; on meeting lists the meetings
        s.on("v2/Topic/TopicList", s.signedIn((request, user, body) -> {
            int type = BackendServer.intQuery(request, "type", 0);
            String text = query(request, "searchText");
            List<JsonObject> items;
            if (type <= 2) {
                items = filter(topics, t -> t.get("Status").getAsInt() == type);
            } else if (type == 4) {
                items = new ArrayList<>(meetings);
            } else {
                items = new ArrayList<>();
                for (JsonObject d : filter(details, d -> d.get("status").getAsInt() == type)) {
                    JsonObject item = d.deepCopy();
                    item.add("TopicId", d.get("TopicID"));
                    item.add("Status", d.get("status"));
                    items.add(item);
                }
            }
            return s.json(BackendServer.paged(filter(items, i -> contains(i, text, "Title")),
                    BackendServer.intQuery(request, "page", 0), BackendServer.intQuery(request, "size", 10)));
        }));
        s.on("v2/Topic/SaveTopic", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            if (!in.has("Title") || in.get("Title").getAsString().trim().isEmpty()) {
                return s.json(envelope(0, "标题不能为空", null));
            }
            int id = in.has("ID") ? in.get("ID").getAsInt() : 0;
            if (id == 0) {
                id = nextId(topics, "ID");
                in.addProperty("ID", id);
                in.addProperty("FlowID", "topic-flow-" + id);
                in.addProperty("Number", String.format("YT-%03d", id));
                in.addProperty("CreatDate", BackendServer.now());
            } else {
                int old = id;
                topics.removeIf(t -> t.get("ID").getAsInt() == old);
            }
            topics.add(in);
            JsonObject out = new JsonObject();
            out.addProperty("TopicId", id);
            out.add("TaskId", in.get("FlowID"));
            out.add("Number", in.get("Number"));
            return s.json(envelope(2000, "", out));
        }));
        s.on("v2/Topic/SupTopicByFlowId", s.signedIn((request, user, body) -> {
            String flow = query(request, "FlowID");
            List<JsonObject> found = filter(topics, t -> t.get("FlowID").getAsString().equals(flow));
            if (found.isEmpty()) {
                return s.error(404, "议题不存在");
            }
            JsonObject topic = found.get(0);
            topic.add("SupTopicDetails", array(filter(details, d -> d.get("TopicID").equals(topic.get("ID")))));
            return s.envelope(topic);
        }));
        s.on("v2/Topic/TopicDetails", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            List<JsonObject> found = filter(details, d -> d.get("ID").getAsInt() == id);
            if (found.isEmpty()) {
                JsonObject empty = new JsonObject();
                empty.addProperty("ID", 0);
                empty.addProperty("TopicID", BackendServer.intQuery(request, "topicId", 0));
                empty.addProperty("CanEdit", true);
                empty.addProperty("status", 0);
                empty.addProperty("FSubjectID", 0);
                empty.addProperty("FSubjectName", "");
                empty.addProperty("SSubjectID", 0);
                empty.addProperty("SSubjectName", "");
                return s.json(empty);
            }
            return s.json(found.get(0));
        }));
        s.on("v2/Topic/SaveTopicDetail", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            int topicId = in.get("TopicID").getAsInt();
            if (filter(topics, t -> t.get("ID").getAsInt() == topicId).isEmpty()) {
                return s.json(envelope(0, "议题不存在", null));
            }
            int id = in.has("ID") ? in.get("ID").getAsInt() : 0;
            if (id == 0) {
                id = nextId(details, "ID");
                in.addProperty("ID", id);
                in.addProperty("status", 0);
            } else {
                int old = id;
                details.removeIf(d -> d.get("ID").getAsInt() == old);
            }
            in.addProperty("CanEdit", true);
            details.add(in);
            return s.json(envelope(2000, "", in));
        }));
        s.on("v2/Topic/RemoveTopicAndTopicDetail", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "topicId", 0);
            return s.json(envelope(2000, "", new JsonPrimitive(details.removeIf(d -> d.get("ID").getAsInt() == id))));
        }));
        s.on("v2/Topic/GetTopicDetailRePersonList", s.signedIn((request, user, body) ->
                s.json(BackendServer.paged(s.records("rePersons:" + query(request, "detailId")),
                        BackendServer.intQuery(request, "page", 0), BackendServer.intQuery(request, "size", 10)))));
        s.on("v2/Topic/SaveDetailRePerson", s.signedIn((request, user, body) -> {
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("Persons")) {
                JsonObject person = e.getAsJsonObject();
                List<JsonObject> kept = s.records("rePersons:" + person.get("DetailId").getAsInt());
                kept.removeIf(p -> p.get("UserID").equals(person.get("UserID")));
                person.addProperty("ID", nextId(kept, "ID"));
                kept.add(person);
            }
            return s.json(envelope(2000, "", new JsonPrimitive(true)));
        }));
        s.on("v2/Topic/RemoveDetailRePerson", s.signedIn((request, user, body) -> {
            boolean removed = false;
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("Persons")) {
                JsonObject person = e.getAsJsonObject();
                removed |= s.records("rePersons:" + person.get("DetailId").getAsInt()).removeIf(p -> p.get("ID").equals(person.get("ID")));
            }
            return s.json(envelope(2000, "", new JsonPrimitive(removed)));
        }));
        // puts waiting content items on a new meeting
        s.on("v2/Topic/UpDateMeeting", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonArray ids = in.getAsJsonArray("TopicIds");
            if (ids == null || ids.size() == 0) {
                return s.json(envelope(0, "请选择议题", null));
            }
            JsonObject meeting = new JsonObject();
            meeting.addProperty("ID", nextId(meetings, "ID"));
            meeting.add("Title", in.get("Title"));
            meeting.add("MeetingDate", in.get("MeetingDate"));
            meeting.add("Users", in.get("Users"));
            meeting.add("IsSendTextSMS", in.get("IsSendTextSMS"));
            meeting.addProperty("CreatDate", BackendServer.now());
            meeting.add("CreatorID", user.get("EmpId"));
            meeting.add("Creator", user.get("Name"));
            meeting.addProperty("Status", 4);
            meetings.add(meeting);
            details.stream().filter(d -> ids.contains(d.get("ID"))).forEach(d -> {
                d.add("MeetingID", meeting.get("ID"));
                d.addProperty("status", 4);
                d.addProperty("StatusDesc", TOPIC_STATUS[4]);
            });
            JsonObject out = meeting.deepCopy();
            out.add("CreatDateString", meeting.get("CreatDate"));
            out.add("MeetingDateString", meeting.get("MeetingDate"));
            return s.json(envelope(2000, "", out));
        }));
        s.on("v2/Topic/TopicMettingDetails", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            Map<JsonElement, JsonObject> leaders = new HashMap<>();
            JsonArray out = new JsonArray();
            for (JsonObject d : filter(details, d -> d.has("MeetingID") && d.get("MeetingID").getAsInt() == id)) {
                JsonObject leader = leaders.computeIfAbsent(d.get("LeaderID"), k -> {
                    JsonObject l = new JsonObject();
                    l.add("LeaderID", d.get("LeaderID"));
                    l.add("LeaderName", d.get("Leader"));
                    l.add("Details", new JsonArray());
                    out.add(l);
                    return l;
                });
                leader.getAsJsonArray("Details").add(d);
            }
            return s.json(out);
        }));
        s.on("v2/Topic/TopicsStatusChange", s.signedIn((request, user, body) -> {
            int status = BackendServer.intQuery(request, "status", 0);
            List<String> ids = Arrays.asList(query(request, "topIds").split(","));
            details.stream().filter(d -> ids.contains(d.get("ID").getAsString())).forEach(d -> {
                d.addProperty("status", status);
                d.addProperty("StatusDesc", TOPIC_STATUS[status]);
            });
            return s.json(envelope(2000, "", new JsonPrimitive(true)));
        }));
    }

    /** Whether a task shows in a list type of the task screen, for this employee. */
    private static boolean listed(JsonObject task, String type, int me) {
        boolean notified = members(task, "NotifyMembers").contains(me);
        boolean executing = members(task, "ExecuteMembers").contains(me);
        boolean managing = task.has("ManagerEmpId") && !task.get("ManagerEmpId").isJsonNull() && task.get("ManagerEmpId").getAsInt() == me;
        boolean created = task.get("CreatorId").getAsInt() == me;
        boolean focus = task.get("IsFocus").getAsBoolean();
        boolean closed = task.has("IsClosed") && task.get("IsClosed").getAsBoolean();
        boolean mine = created || managing || executing;
        switch (type) {
            case "totalNotify": return notified;
            case "focusNotify": return notified && focus;
            case "focus": return mine && focus;
            case "undertake": return managing;
            case "creation": return created;
            case "execution": return executing;
            case "overtime": return mine && !closed && task.has("EndDate") && !task.get("EndDate").isJsonNull()
                    && task.get("EndDate").getAsString().compareTo(BackendServer.now()) < 0;
            case "closed": return mine && closed;
            default: return mine;
        }
    }

    private static List<Integer> members(JsonObject task, String key) {
        List<Integer> ids = new ArrayList<>();
        if (task.has(key) && task.get(key).isJsonArray()) {
            task.getAsJsonArray(key).forEach(m -> ids.add(m.getAsJsonObject().get("MemberId").getAsInt()));
        }
        return ids;
    }

    /** One more than the highest id kept, so that ids stay unique after removals. */
    private static int nextId(List<JsonObject> kept, String key) {
        return kept.stream().mapToInt(o -> o.get(key).getAsInt()).max().orElse(0) + 1;
    }

    /** Posts and replies take their ids from one sequence, as their files are kept under "bbs$" + id. */
    private static int nextForumId(BackendServer s, List<JsonObject> posts) {
        List<JsonObject> all = new ArrayList<>(posts);
        all.addAll(s.records("replies"));
        return nextId(all, "ID");
    }

    private static JsonObject task(List<JsonObject> tasks, String id) {
        return tasks.stream().filter(t -> t.get("Id").getAsString().equals(id)).findFirst().orElse(null);
    }

    /** The task screens' answer shape (SubmitModel ...): Status 2000 on success, Data the id. */
    private static MockResponse taskResult(BackendServer s, int status, String message, int id) {
        return s.json(envelope(status, message, new JsonPrimitive(id)));
    }

    /** The answer of focus, delete and close (FocusBean, CloseBean, ReportDeleteBean): Data whether it was done. */
    private static MockResponse taskDone(BackendServer s, boolean done, String message) {
        return s.json(envelope(done ? 2000 : 0, message, new JsonPrimitive(done)));
    }

    /** PublishPostResponseBean / ReplyPostBean. */
    private static MockResponse forumResult(BackendServer s, int status, String message, String id) {
        JsonObject result = new JsonObject();
        result.addProperty("ID", id);
        result.addProperty("IsOK", String.valueOf(status == 2000));
        result.addProperty("Message", message);
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        o.add("Data", result);
        return s.json(o);
    }

    /** A new post or reply by the user, with no replies or views yet. */
    private static JsonObject post(int id, int plate, JsonObject user) {
        JsonObject post = new JsonObject();
        post.addProperty("ID", id);
        post.addProperty("PlateID", plate);
        post.add("CreatorID", user.get("EmpId"));
        post.add("CreatorName", user.get("Name"));
        post.addProperty("CreatorTime", BackendServer.now());
        post.addProperty("ReplyCount", 0);
        post.addProperty("ViewCount", 0);
        post.addProperty("Status", 0);
        return post;
    }

    /** BaseResponseModel with a status other than the success 2000 (the topic screens read both). */
    private static JsonObject envelope(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        o.add("Data", data);
        return o;
    }

    /** The signed-in user and the colleagues of others.json, in the Employee shape. */
    private static List<JsonObject> employees(JsonObject data, JsonObject user) {
        List<JsonObject> all = new ArrayList<>();
        all.add(Routes.employee(user));
        data.getAsJsonArray("Colleagues").forEach(e -> all.add(e.getAsJsonObject()));
        return all;
    }

    private static JsonObject position(JsonObject employee) {
        return employee.getAsJsonArray("Positions").get(0).getAsJsonObject();
    }

    private static String name(JsonObject user) {
        return user.get("UserName").getAsString();
    }

    private static String query(RecordedRequest request, String name) {
        String value = request.getRequestUrl().queryParameter(name);
        return value == null ? "" : value;
    }

    /** The fields of a form body (application/x-www-form-urlencoded). */
    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Whether any of the keys' values contains the text (an empty text matches all). */
    private static boolean contains(JsonObject o, String text, String... keys) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> filter(Iterable<? extends JsonElement> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    private static List<JsonObject> newest(List<JsonObject> posts) {
        posts.sort((a, b) -> b.get("CreatorTime").getAsString().compareTo(a.get("CreatorTime").getAsString()));
        return posts;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The page that the request's page (from 0) and size ask for. */
    private static JsonObject page(RecordedRequest request, List<JsonObject> all) {
        return BackendServer.paged(all, BackendServer.intQuery(request, "page", 0), BackendServer.intQuery(request, "size", 10));
    }
}
