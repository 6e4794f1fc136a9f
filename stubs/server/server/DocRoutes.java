package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's paths for circulations, attachments, official documents and their
 * tracking, reports, the knowledge library and archives. Fixed data comes from
 * stubs/server/doc.json; circulations (seeded from it), uploaded files and personal folders are
 * kept as records, so lists and details show back what was posted.
 */
final class DocRoutes {
    private DocRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject doc = s.data("doc");
        doc.getAsJsonArray("Circulations").forEach(c -> s.keep("circulations", c.getAsJsonObject().deepCopy()));
        circulations(s);
        attachments(s);
        documents(s, doc);
        reports(s, doc);
        knowledge(s, doc);
        archives(s, doc);
    }

    // ---- circulations: records "circulations"; Opens/Confirms/Favorites/Deleted hold EmpIds ----

    private static void circulations(BackendServer s) {
        s.on("v2/Circulation/GetMessages", s.signedIn((request, user, body) -> {
            int type = BackendServer.intQuery(request, "type", 0);
            int status = BackendServer.intQuery(request, "status", 0);
            String search = query(request, "searchText");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : box(s, user, type)) {
                boolean confirmed = has(c, "Confirms", user);
                if ((status == 1 && confirmed) || (status == 4 && !confirmed) || !c.get("Subject").getAsString().contains(search)) {
                    continue;
                }
                items.add(listItem(c, user));
            }
            JsonObject out = BackendServer.paged(items, BackendServer.intQuery(request, "pageIndex", 0),
                    BackendServer.intQuery(request, "pageSize", 10));
            out.addProperty("Fdbv", "Buildin");
            return s.json(out);
        }));
        s.on("v2/Circulation/GetMessageList", s.signedIn((request, user, body) -> {
            List<JsonObject> items = new ArrayList<>();
            box(s, user, 0).stream().filter(c -> !has(c, "Confirms", user)).forEach(c -> items.add(listItem(c, user)));
            JsonObject out = BackendServer.paged(items, BackendServer.intQuery(request, "pageIndex", 0),
                    BackendServer.intQuery(request, "pageSize", 10));
            out.addProperty("Fdbv", "Buildin");
            return s.json(out);
        }));
        BackendServer.UserHandler detail = (request, user, body) -> {
            int id = body.isJsonObject() ? body.getAsJsonObject().get("Cirid").getAsInt() : BackendServer.intQuery(request, "id", 0);
            JsonObject c = circulation(s, id);
            if (c == null || !visible(c, user)) {
                return s.error(404, "传阅不存在");
            }
            // who opened it; a receiver who opens a circulation sent with 自动确认 has confirmed it
            synchronized (s) {
                mark(c, "Opens", user, true);
                if (autoConfirm(c, user)) {
                    mark(c, "Confirms", user, true);
                }
            }
            return s.json(detail(s, c, user));
        };
        s.on("v2/Circulation/GetDetail", s.signedIn(detail));
        s.on("v2/Circulation/GetDetailByModel", s.signedIn(detail));
        s.on("v2/Circulation/Save", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            int id = in.get("Cirid").getAsInt();
            JsonObject c = id > 0 ? circulation(s, id) : null;
            if (id > 0 && (c == null || c.get("EmpId").getAsInt() != user.get("EmpId").getAsInt())) {
                return s.operation(0, "传阅不存在");
            }
            if (c == null) {
                c = s.keep("circulations", new JsonObject());
                c.add("EmpId", user.get("EmpId"));
                c.add("EmpName", user.get("Name"));
                c.add("FromDepName", user.getAsJsonArray("Positions").get(0).getAsJsonObject().get("OrganizeFullName"));
            }
            c.addProperty("CDate", BackendServer.now());
            for (String key : new String[]{"Title", "Content", "Recipients", "Cc", "Bcc", "Status", "AttachmentIds", "AutoConfirm"}) {
                c.add(key.equals("Title") ? "Subject" : key, in.get(key));
            }
            return s.operation(1, "");
        }));
        s.on("v2/Circulation/Confirm", s.signedIn((request, user, body) -> mark(s, user, body, c -> {
            mark(c, "Confirms", user, true);
            JsonObject comment = new JsonObject();
            comment.add("EmpId", user.get("EmpId"));
            comment.add("Comment", body.getAsJsonObject().get("Comment"));
            array(c, "Comments").add(comment);
        })));
        s.on("v2/Circulation/SendBack", s.signedIn((request, user, body) -> mark(s, user, body, c -> mark(c, "Confirms", user, false))));
        s.on("v2/Circulation/BatchConfirm", s.signedIn((request, user, body) -> {
            for (JsonElement id : body.getAsJsonArray()) {
                JsonObject c = circulation(s, id.getAsInt());
                if (c != null && visible(c, user)) {
                    mark(c, "Confirms", user, true);
                }
            }
            return s.operation(1, "");
        }));
        // the favourite calls answer 2000 on success, as their callers check
        s.on("v2/Circulation/AddFavorite", s.signedIn((request, user, body) -> favorite(s, user, request, true)));
        s.on("v2/Circulation/RemoveFavorite", s.signedIn((request, user, body) -> favorite(s, user, request, false)));
        // the sender deletes, a receiver moves to the recycle bin: either way it leaves the user's boxes
        s.on("v2/Circulation/Delete", s.signedIn((request, user, body) -> mark(s, user, body, c -> mark(c, "Deleted", user, true))));
        s.on("v2/Circulation/Recycle", s.signedIn((request, user, body) -> mark(s, user, body, c -> mark(c, "Deleted", user, true))));
        s.on("v2/Circulation/AddDiscussion", s.signedIn((request, user, body) -> mark(s, user, body, c -> {
            JsonArray list = array(c, "Discussions");
            JsonObject d = new JsonObject();
            d.addProperty("DiscussionId", list.size() + 1);
            d.add("EmpId", user.get("EmpId"));
            d.add("Name", user.get("Name"));
            d.add("Content", body.getAsJsonObject().get("Content"));
            d.addProperty("CDate", BackendServer.now());
            list.add(d);
        })));
        s.on("v2/Circulation/AddEmployees", s.signedIn((request, user, body) -> mark(s, user, body, c -> {
            JsonArray employees = employees(c);
            for (JsonElement e : body.getAsJsonObject().getAsJsonObject("Recipients").getAsJsonArray("Employees")) {
                if (!employees.contains(e)) {
                    employees.add(e);
                }
            }
        })));
        s.on("v2/Circulation/GetLabels", s.signedIn((request, user, body) -> {
            JsonObject c = circulation(s, BackendServer.intQuery(request, "id", 0));
            JsonArray labels = new JsonArray();
            if (c != null && visible(c, user)) {
                for (JsonElement e : employees(c)) {
                    JsonObject label = new JsonObject();
                    int empId = e.getAsJsonObject().get("EmpId").getAsInt();
                    label.addProperty("EmpId", empId);
                    label.add("Name", e.getAsJsonObject().get("Name"));
                    // 0 not opened, 1 opened but not confirmed, 2 confirmed
                    label.addProperty("Status", contains(c, "Confirms", empId) ? 2 : contains(c, "Opens", empId) ? 1 : 0);
                    label.addProperty("Comment", "");
                    for (JsonElement comment : array(c, "Comments")) {
                        if (comment.getAsJsonObject().get("EmpId").getAsInt() == empId) {
                            label.add("Comment", comment.getAsJsonObject().get("Comment"));
                        }
                    }
                    labels.add(label);
                }
            }
            return s.json(labels);
        }));
        s.on("v2/Circulation/GetFavorites", s.signedIn((request, user, body) -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : s.records("circulations")) {
                if (has(c, "Favorites", user) && visible(c, user) && c.get("Subject").getAsString().contains(query(request, "searchText"))) {
                    JsonObject f = new JsonObject();
                    f.add("ID", c.get("Id"));
                    f.addProperty("ObjectID", c.get("Id").getAsString());
                    f.add("Name", c.get("Subject"));
                    f.add("UserID", user.get("EmpId"));
                    f.add("CDate", c.get("CDate"));
                    items.add(f);
                }
            }
            return s.json(BackendServer.paged(items, BackendServer.intQuery(request, "pageIndex", 0),
                    BackendServer.intQuery(request, "pageSize", 30)));
        }));
    }

    /** Box 0 is what the user received and has not deleted, 1 what the user sent, 2 the user's drafts; newest first. */
    private static List<JsonObject> box(BackendServer s, JsonObject user, int type) {
        boolean own = type != 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.records("circulations")) {
            boolean sender = c.get("EmpId").getAsInt() == user.get("EmpId").getAsInt();
            boolean sent = c.get("Status").getAsInt() == 1;
            if (has(c, "Deleted", user) || (own ? !sender || sent != (type == 1) : !sent || !received(c, user))) {
                continue;
            }
            out.add(c);
        }
        out.sort((a, b) -> b.get("CDate").getAsString().compareTo(a.get("CDate").getAsString()));
        return out;
    }

    private static boolean received(JsonObject c, JsonObject user) {
        for (String key : new String[]{"Recipients", "Cc", "Bcc"}) {
            if (c.has(key) && c.get(key).isJsonObject() && c.getAsJsonObject(key).has("Employees")) {
                for (JsonElement e : c.getAsJsonObject(key).getAsJsonArray("Employees")) {
                    if (e.getAsJsonObject().get("EmpId").getAsInt() == user.get("EmpId").getAsInt()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A circulation sent with 自动确认, as one of its receivers sees it. */
    private static boolean autoConfirm(JsonObject c, JsonObject user) {
        return c.has("AutoConfirm") && c.get("AutoConfirm").getAsBoolean() && c.get("Status").getAsInt() == 1 && received(c, user);
    }

    private static boolean visible(JsonObject c, JsonObject user) {
        return c.get("EmpId").getAsInt() == user.get("EmpId").getAsInt() || (c.get("Status").getAsInt() == 1 && received(c, user));
    }

    private static JsonObject circulation(BackendServer s, int id) {
        return s.records("circulations").stream().filter(c -> c.get("Id").getAsInt() == id).findFirst().orElse(null);
    }

    /** ListItem: one row of a box. */
    private static JsonObject listItem(JsonObject c, JsonObject user) {
        JsonObject i = new JsonObject();
        i.add("MsgId", c.get("Id"));
        for (String key : new String[]{"Subject", "EmpName", "EmpId", "Status", "CDate", "Content"}) {
            i.add(key, c.get(key));
        }
        i.addProperty("ReplyCount", array(c, "Discussions").size());
        i.addProperty("AttCount", ids(c).size());
        i.addProperty("RecEmpIDs", receivers(c, "EmpId"));
        i.addProperty("RecEmpNames", receivers(c, "Name"));
        i.addProperty("isConfirm", has(c, "Confirms", user));
        i.addProperty("Readed", has(c, "Confirms", user));
        i.addProperty("DbVersion", "Buildin");
        return i;
    }

    /** CirculationDetail, with the actions this user may take. */
    private static JsonObject detail(BackendServer s, JsonObject c, JsonObject user) {
        boolean sender = c.get("EmpId").getAsInt() == user.get("EmpId").getAsInt();
        boolean confirmed = has(c, "Confirms", user);
        JsonObject d = new JsonObject();
        d.add("MsgSerId", c.get("Id"));
        for (String key : new String[]{"EmpName", "EmpId", "CDate", "Status", "Subject", "Content", "FromDepName", "Recipients"}) {
            d.add(key, c.get(key));
        }
        d.add("CopyUsers", c.get("Cc"));
        d.add("BccUsers", c.get("Bcc"));
        d.add("HumanizationCDate", c.get("CDate"));
        d.addProperty("Bsecret", false);
        d.add("MsgDiscussList", array(c, "Discussions"));
        d.addProperty("IsFavorite", has(c, "Favorites", user));
        d.addProperty("MsgRecipientEmpIDs", "");
        JsonArray files = new JsonArray();
        for (JsonObject f : s.records("attachments")) {
            if (ids(c).contains(f.get("FileId").getAsInt())) {
                files.add(f);
            }
        }
        d.add("IoFileAttArr", files);
        JsonObject right = new JsonObject();
        right.addProperty("CanDelMsg", true);
        right.addProperty("CanForward", true);
        right.addProperty("CanDownAtt", true);
        right.addProperty("CanConfirmMsg", !sender && !confirmed);
        right.addProperty("CanReconfirmMsg", !sender && confirmed);
        right.addProperty("CanAddEmp", sender);
        right.addProperty("CanUploadAtt", true);
        right.addProperty("AutoConfirm", autoConfirm(c, user));
        right.addProperty("IsSecretSend", false);
        right.addProperty("CanDiscuss", true);
        d.add("MsgActionRight", right);
        return d;
    }

    /** Applies a change to the circulation the body's Cirid names, when the user may see it. */
    private static okhttp3.mockwebserver.MockResponse mark(BackendServer s, JsonObject user, JsonElement body, java.util.function.Consumer<JsonObject> change) {
        JsonObject c = circulation(s, body.getAsJsonObject().get("Cirid").getAsInt());
        if (c == null || !visible(c, user)) {
            return s.operation(0, "传阅不存在");
        }
        synchronized (s) {
            change.accept(c);
        }
        return s.operation(1, "");
    }

    private static okhttp3.mockwebserver.MockResponse favorite(BackendServer s, JsonObject user, RecordedRequest request, boolean on) {
        JsonObject c = circulation(s, BackendServer.intQuery(request, "id", 0));
        if (c == null || !visible(c, user)) {
            return s.operation(0, "传阅不存在");
        }
        synchronized (s) {
            mark(c, "Favorites", user, on);
        }
        return s.operation(2000, "");
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static boolean has(JsonObject c, String key, JsonObject user) {
        return contains(c, key, user.get("EmpId").getAsInt());
    }

    private static boolean contains(JsonObject c, String key, int empId) {
        return array(c, key).contains(new JsonPrimitive(empId));
    }

    private static void mark(JsonObject c, String key, JsonObject user, boolean on) {
        JsonArray list = array(c, key);
        list.remove(user.get("EmpId"));
        if (on) {
            list.add(user.get("EmpId"));
        }
    }

    private static List<Integer> ids(JsonObject c) {
        List<Integer> out = new ArrayList<>();
        array(c, "AttachmentIds").forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    /** A field of each receiver, comma-separated. */
    private static String receivers(JsonObject c, String key) {
        List<String> out = new ArrayList<>();
        employees(c).forEach(e -> out.add(e.getAsJsonObject().get(key).getAsString()));
        return String.join(",", out);
    }

    /** The receivers (a draft may have none yet). */
    private static JsonArray employees(JsonObject c) {
        if (!c.has("Recipients") || !c.get("Recipients").isJsonObject()) {
            c.add("Recipients", new JsonObject());
        }
        return array(c.getAsJsonObject("Recipients"), "Employees");
    }

    // ---- attachments: records "attachments" (IoFileAtt), each under its SessionKey and Path ----

    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void attachments(BackendServer s) {
        s.on("v2/Attachment/Upload", (request, text, body) -> {
            JsonObject user = s.userOf(request, "");
            if (user == null) {
                return s.error(401, "未登录或登录已过期");
            }
            Matcher m = FILE_NAME.matcher(text);
            JsonObject f = new JsonObject();
            f.addProperty("FileId", s.records("attachments").size() + 1);
            f.addProperty("Id", s.records("attachments").size() + 1);
            f.addProperty("FileName", m.find() ? m.group(1) : "file");
            f.addProperty("FileSize", request.getBodySize());
            f.add("UploaderName", user.get("Name"));
            f.addProperty("IsOnline", false);
            f.addProperty("IsCanDownload", true);
            f.addProperty("SessionKey", query(request, "sessionKey"));
            f.addProperty("Path", query(request, "path"));
            return s.json(s.keep("attachments", f));
        });
        // the Me tab's avatar (AttachmentApi.uploadImage: the picture is the body), kept as the user's one
        s.on("v2/Attachment/UploadImage", (request, text, body) -> {
            JsonObject user = s.userOf(request, text);
            if (user == null) {
                return s.error(401, "未登录或登录已过期");
            }
            s.records("avatars").removeIf(a -> a.get("EmpId").equals(user.get("EmpId")));
            JsonObject avatar = new JsonObject();
            avatar.add("EmpId", user.get("EmpId"));
            // the picture's bytes unchanged, one char a byte
            avatar.addProperty("Content", request.getBody().readString(java.nio.charset.StandardCharsets.ISO_8859_1));
            s.keep("avatars", avatar);
            return s.operation(1, "上传成功");
        });
        s.on("v2/Attachment/GetAttachmentList", s.signedIn((request, user, body) -> {
            JsonArray out = new JsonArray();
            s.records("attachments").stream().filter(f -> f.get("SessionKey").getAsString().equals(query(request, "sessionKey"))
                    && f.get("Path").getAsString().equals(query(request, "path"))).forEach(out::add);
            return s.envelope(out);
        }));
        s.on("v2/Attachment/GetAttachment", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "docId", 0);
            return s.records("attachments").stream().filter(f -> f.get("FileId").getAsInt() == id).findFirst()
                    .map(s::envelope).orElse(s.error(404, "附件不存在"));
        }));
    }

    // ---- official documents, templates and document tracking ----

    private static void documents(BackendServer s, JsonObject doc) {
        BackendServer.UserHandler list = (request, user, body) -> {
            int type = BackendServer.intQuery(request, "type", 1);
            String code = query(request, "code");
            String search = query(request, "searchText");
            // the status filter: all, todo (at the user), approve (handled, not finished), completed
            return s.json(page(request, "pageIndex", "pageSize", items(doc, "Documents", d -> d.get("Type").getAsInt() == type
                    && d.get("Title").getAsString().contains(search)
                    && (code.isEmpty() || code.equals("all") || (code.equals("completed") ? d.get("Done").getAsBoolean()
                            : !d.get("Done").getAsBoolean() && d.get("Todo").getAsBoolean() == code.equals("todo"))))));
        };
        s.on("v2/Document/GetDocList", s.signedIn(list));
        s.on("v2/Document/GetDocListByFilter", s.signedIn(list));
        s.on("v2/Document/TaskDocAddList", s.signedIn((request, user, body) -> s.envelope(doc.get("DocTemplates"))));
        s.on("v2/Document/CommonlyFlowList", s.signedIn((request, user, body) -> s.envelope(doc.get("DocTemplates"))));
        s.on("v2/Document/SearchAddList", s.signedIn((request, user, body) -> {
            List<JsonObject> found = new ArrayList<>();
            String search = query(request, "SearchText");
            for (JsonElement kind : doc.getAsJsonArray("DocTemplates")) {
                for (JsonElement t : kind.getAsJsonObject().getAsJsonArray("Items")) {
                    if (t.getAsJsonObject().get("TemplateName").getAsString().contains(search)) {
                        found.add(t.getAsJsonObject());
                    }
                }
            }
            return s.json(BackendServer.paged(found, 0, Integer.MAX_VALUE));
        }));
        // a scanned document code is a document to track (type 3, data = DocTrackInfoModel as JSON); other codes are unknown here
        s.on("v2/QRCode/Analysis", s.signedIn((request, user, body) -> {
            List<JsonObject> found = items(doc, "Documents", d -> d.get("Code").getAsString().equals(query(request, "data")));
            if (found.isEmpty()) {
                return s.envelope(com.google.gson.JsonNull.INSTANCE);
            }
            JsonObject info = new JsonObject();
            info.add("ID", found.get(0).get("DocId"));
            info.add("Code", found.get(0).get("Code"));
            info.add("Title", found.get(0).get("Title"));
            info.addProperty("FormID", found.get(0).get("DocId").getAsString());
            info.addProperty("ModeCode", "Document");
            info.addProperty("Status", found.get(0).get("Done").getAsBoolean() ? "已办结" : "办理中");
            JsonObject result = new JsonObject();
            result.addProperty("Type", 3);
            result.addProperty("Data", info.toString());
            return s.envelope(result);
        }));
        // the trace and hand-outs of the document whose code is asked
        s.on("v2/Document/GetDocTrackLocus", s.signedIn((request, user, body) -> s.envelope(track(doc, request, "Locus"))));
        s.on("v2/Document/GetDocTrackHandout", s.signedIn((request, user, body) -> s.envelope(track(doc, request, "Handout"))));
    }

    private static JsonElement track(JsonObject doc, RecordedRequest request, String key) {
        List<JsonObject> found = items(doc, "Documents", d -> d.get("Code").getAsString().equals(query(request, "code")));
        return found.isEmpty() || !found.get(0).has(key) ? new JsonArray() : found.get(0).get(key);
    }

    // ---- reports ----

    private static void reports(BackendServer s, JsonObject doc) {
        s.on("v2/Report/GetTabPage", s.signedIn((request, user, body) -> {
            String code = query(request, "ModelCode");
            String search = query(request, "SearchText");
            return s.json(BackendServer.paged(items(doc, "Reports", r -> (code.isEmpty() || r.get("ModeCode").getAsString().equals(code))
                    && r.get("TabName").getAsString().contains(search)), 0, Integer.MAX_VALUE));
        }));
        s.on("v2/Report/Details", s.signedIn((request, user, body) -> {
            JsonObject req = body.getAsJsonObject();
            JsonObject report = report(doc, req.get("Id").getAsInt());
            if (report == null) {
                return s.error(404, "报表不存在");
            }
            // the rows whose titled column holds each text condition's text, then the asked page of them
            JsonArray titles = report.getAsJsonArray("titles");
            List<Integer> rows = new ArrayList<>();
            for (int i = 0; i < report.getAsJsonArray("items").size(); i++) {
                JsonArray row = report.getAsJsonArray("items").get(i).getAsJsonArray();
                boolean kept = true;
                if (req.has("Query") && req.get("Query").isJsonObject()) {
                    for (JsonElement q : req.getAsJsonObject("Query").getAsJsonArray("reportQuery")) {
                        int column = titles.asList().indexOf(q.getAsJsonObject().get("targetField"));
                        kept &= column < 0 || row.get(column).getAsString().contains(q.getAsJsonObject().get("searchText").getAsString());
                    }
                }
                if (kept) {
                    rows.add(i);
                }
            }
            int size = req.get("Size").getAsInt();
            JsonArray items = new JsonArray();
            JsonArray taskIds = new JsonArray();
            for (int i = req.get("Page").getAsInt() * size; i < rows.size() && items.size() < size; i++) {
                items.add(report.getAsJsonArray("items").get(rows.get(i)));
                taskIds.add(report.getAsJsonArray("taskIds").get(rows.get(i)));
            }
            JsonObject out = new JsonObject();
            out.add("titles", titles);
            out.add("items", items);
            out.add("taskIds", taskIds);
            out.addProperty("totalPage", (rows.size() + size - 1) / size);
            out.addProperty("showSearch", true);
            out.addProperty("isEchartEnabled", false);
            return s.json(out);
        }));
        s.on("v2/Report/GetSearchPage", s.signedIn((request, user, body) -> {
            JsonObject report = report(doc, BackendServer.intQuery(request, "tabId", 0));
            return s.json(BackendServer.paged(report == null ? new ArrayList<>() : list(report.getAsJsonArray("Search")), 0, Integer.MAX_VALUE));
        }));
        s.on("v2/Report/GetFlowList", s.signedIn((request, user, body) -> {
            JsonObject report = report(doc, BackendServer.intQuery(request, "TabId", 0));
            int type = BackendServer.intQuery(request, "Type", 0);
            List<JsonObject> flows = new ArrayList<>();
            if (report != null) {
                for (JsonElement e : report.getAsJsonArray("Flows")) {
                    JsonObject f = e.getAsJsonObject();
                    if (f.get("Type").getAsInt() == type && f.get("Data").getAsString().contains(query(request, "SearchText"))) {
                        flows.add(f);
                    }
                }
            }
            return s.json(BackendServer.paged(flows, 0, Integer.MAX_VALUE));
        }));
    }

    private static JsonObject report(JsonObject doc, int id) {
        List<JsonObject> found = items(doc, "Reports", r -> r.get("ID").getAsInt() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- knowledge library: public folders from doc.json, personal ones kept per user ----

    private static void knowledge(BackendServer s, JsonObject doc) {
        s.on("v2/Resource/GetPublicResource", s.signedIn((request, user, body) -> {
            int folder = Math.max(0, BackendServer.intQuery(request, "folderId", 0));
            String search = query(request, "searchText");
            JsonArray out = new JsonArray();
            items(doc, "Folders", f -> f.get("HiFolderID").getAsInt() == folder && f.get("FolderDocName").getAsString().contains(search))
                    .forEach(out::add);
            return s.json(out);
        }));
        s.on("v2/Resource/GetPersonalResource", s.signedIn((request, user, body) -> {
            int folder = BackendServer.intQuery(request, "folderId", 0);
            List<JsonObject> found = new ArrayList<>();
            s.records("folders:" + user.get("EmpId")).stream().filter(f -> f.get("HiFolderID").getAsInt() == folder).forEach(found::add);
            return s.json(page(request, "pageIndex", "pageSize", found));
        }));
        s.on("v2/Resource/FolderCreate", s.signedIn((request, user, body) -> {
            String name = query(request, "folderName");
            if (name.trim().isEmpty()) {
                return s.operation(0, "文件夹名称不能为空");
            }
            List<JsonObject> mine = s.records("folders:" + user.get("EmpId"));
            JsonObject f = new JsonObject();
            f.addProperty("FolderDocID", 1000 + mine.size());
            f.addProperty("HiFolderID", Math.max(0, BackendServer.intQuery(request, "parentId", 0)));
            f.addProperty("DocType", 0);
            f.addProperty("FolderDocName", name);
            f.add("CEmpID", user.get("EmpId"));
            f.add("CEmpName", user.get("Name"));
            f.addProperty("CDate", BackendServer.now());
            f.addProperty("IsPrivate", true);
            s.keep("folders:" + user.get("EmpId"), f);
            // the library screen takes the message "2000" as success
            return s.operation(1, "2000");
        }));
        s.on("v2/Resource/GetFavoriteFmDocs", s.signedIn((request, user, body) -> {
            List<JsonObject> favorites = s.records("favorites:" + user.get("EmpId"));
            return s.json(page(request, "PageIndex", "PageSize", items(doc, "Folders", f -> favorites.stream()
                    .anyMatch(x -> x.get("docId").equals(f.get("FolderDocID"))))));
        }));
        s.on("v2/Resource/GetFmDocInfo", s.signedIn((request, user, body) -> {
            JsonObject d = document(doc, BackendServer.intQuery(request, "docId", 0));
            if (d == null) {
                return s.error(404, "文档不存在");
            }
            JsonObject out = new JsonObject();
            out.add("DocID", d.get("FolderDocID"));
            out.add("DocName", d.get("FolderDocName"));
            for (String key : new String[]{"Author", "Keyword", "Note", "Orgin", "Path"}) {
                out.add(key, d.get(key));
            }
            out.add("SummitMan", d.get("CEmpName"));
            out.addProperty("Rank", 0);
            out.addProperty("Agree", s.records("agree:" + d.get("FolderDocID")).size());
            out.addProperty("IsFavorite", s.records("favorites:" + user.get("EmpId")).stream()
                    .anyMatch(x -> x.get("docId").equals(d.get("FolderDocID"))));
            return s.json(out);
        }));
        s.on("v2/Resource/GetNoteContent", s.signedIn((request, user, body) -> {
            JsonObject d = document(doc, BackendServer.intQuery(request, "noteId", 0));
            JsonObject out = new JsonObject();
            out.add("Content", d == null ? new JsonPrimitive("") : d.get("Note"));
            return s.json(out);
        }));
        s.on("v2/Resource/GetDocFileInfos", s.signedIn((request, user, body) -> {
            JsonObject d = document(doc, BackendServer.intQuery(request, "docId", 0));
            return s.json(d == null || !d.has("Files") ? new JsonArray() : d.get("Files"));
        }));
        s.on("v2/Resource/Favorite", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            List<JsonObject> favorites = s.records("favorites:" + user.get("EmpId"));
            synchronized (s) {
                favorites.removeIf(x -> x.get("docId").equals(in.get("docId")));
            }
            if (in.get("favorite").getAsBoolean()) {
                s.keep("favorites:" + user.get("EmpId"), in);
            }
            return s.operation(1, "");
        }));
        s.on("v2/Resource/Recommend", s.signedIn((request, user, body) -> {
            s.keep("agree:" + body.getAsJsonObject().get("docId"), body.getAsJsonObject());
            return s.operation(1, "");
        }));
        s.on("v2/Resource/CreatePublicRight", s.signedIn((request, user, body) -> s.envelope(new JsonPrimitive(true))));
    }

    private static JsonObject document(JsonObject doc, int id) {
        List<JsonObject> found = items(doc, "Folders", f -> f.get("FolderDocID").getAsInt() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- archives ----

    private static void archives(BackendServer s, JsonObject doc) {
        s.on("v2/ArchivesManage/GetTree", s.signedIn((request, user, body) -> {
            int parent = BackendServer.intQuery(request, "parentID", 0);
            return s.json(BackendServer.paged(items(doc, "ArchiveTree", t -> t.get("ParentID").getAsInt() == parent), 0, Integer.MAX_VALUE));
        }));
        s.on("v2/ArchivesManage/GetList", s.signedIn((request, user, body) -> {
            int kind = BackendServer.intQuery(request, "kindID", 0);
            List<JsonObject> cards = new ArrayList<>();
            items(doc, "ArchiveCards", c -> c.get("KindID").getAsInt() == kind).forEach(c -> {
                JsonObject card = c.deepCopy();
                card.remove("Details");
                card.remove("Files");
                cards.add(card);
            });
            return s.json(BackendServer.paged(cards, 0, Integer.MAX_VALUE));
        }));
        s.on("v2/ArchivesManage/GetArcDetails", s.signedIn((request, user, body) -> {
            JsonObject card = card(doc, BackendServer.intQuery(request, "id", 0));
            JsonObject out = new JsonObject();
            JsonArray rows = new JsonArray();
            if (card != null) {
                for (JsonElement e : card.getAsJsonArray("Details")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.add("ID", card.get("ID"));
                    row.add("KindID", card.get("KindID"));
                    rows.add(row);
                }
            }
            out.add("List", rows);
            out.addProperty("Status", card == null ? 0 : 1);
            out.addProperty("Message", card == null ? "档案不存在" : "");
            return s.json(out);
        }));
        s.on("v2/ArchivesManage/GetFieldsFormatList", s.signedIn((request, user, body) -> {
            JsonObject card = card(doc, BackendServer.intQuery(request, "id", 0));
            String search = query(request, "searchTxt");
            List<JsonObject> files = new ArrayList<>();
            if (card != null) {
                list(card.getAsJsonArray("Files")).stream().filter(f -> f.get("Items").toString().contains(search)).forEach(f -> {
                    JsonObject file = f.deepCopy();
                    file.remove("FileContent");
                    files.add(file);
                });
            }
            return s.json(BackendServer.paged(files, 0, Integer.MAX_VALUE));
        }));
        s.on("v2/ArchivesManage/GetFileInfoFormatDetails", s.signedIn((request, user, body) -> {
            JsonObject file = file(doc, BackendServer.intQuery(request, "id", 0));
            return file == null ? s.error(404, "文件不存在") : s.envelope(file.get("Items"));
        }));
        s.on("v2/ArchivesManage/FileContent", s.signedIn((request, user, body) -> {
            JsonObject file = file(doc, BackendServer.intQuery(request, "id", 0));
            if (file == null) {
                return s.error(404, "文件不存在");
            }
            JsonObject out = new JsonObject();
            out.add("Attachments", new JsonArray());
            out.add("FileContent", file.get("FileContent"));
            return s.envelope(out);
        }));
    }

    private static JsonObject card(JsonObject doc, int id) {
        List<JsonObject> found = items(doc, "ArchiveCards", c -> c.get("ID").getAsInt() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject file(JsonObject doc, int id) {
        for (JsonObject card : items(doc, "ArchiveCards", c -> true)) {
            for (JsonObject f : list(card.getAsJsonArray("Files"))) {
                if (f.get("ID").getAsInt() == id) {
                    return f;
                }
            }
        }
        return null;
    }

    // ---- helpers ----

    private static String query(RecordedRequest request, String name) {
        String value = request.getRequestUrl().queryParameter(name);
        return value == null ? "" : value;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> items(JsonObject doc, String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        list(doc.getAsJsonArray(name)).stream().filter(filter).forEach(out::add);
        return out;
    }

    private static JsonObject page(RecordedRequest request, String index, String size, List<JsonObject> all) {
        return BackendServer.paged(all, BackendServer.intQuery(request, index, 0), BackendServer.intQuery(request, size, 10));
    }
}
