package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in server's paths for the settings and shared screens: the password change
 * with its optional SMS check, the licence info shown read-only, the licence check that an account
 * deregistration waits on (a licence server's stand-in: it always refuses), the online preview of
 * a kept attachment, its download and its picture, and the personal contact groups ("groups:" + UserName, members under "groupUsers:" + group Id).
 * Data: stubs/server/settings.json.
 */
final class SettingRoutes {
    private static final Random RANDOM = new Random();

    private SettingRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject data = s.data("settings");
        s.on("setting/licenseInfo", s.signedIn((request, user, body) -> s.json(data.get("LicenseInfo"))));
        s.on("v2/System/CheckLicenseValid", s.signedIn((request, user, body) ->
                s.json(response(data.get("LicenseRefused").getAsString(), new JsonPrimitive(false)))));

        // password change
        s.on("v2/Privilege/IsSmsCodeByChangePassword", s.signedIn((request, user, body) ->
                s.envelope(data.get("SmsCodeByChangePassword"))));
        s.on("v2/Privilege/SendSmsCodeByChangePassword", s.signedIn((request, user, body) -> {
            JsonObject sms = new JsonObject();
            sms.add("Mobile", body);
            sms.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
            s.keep("sms:" + name(user), sms);
            // the code goes to the phone alone: the reply carries none
            return s.json(response("验证码已发送", null));
        }));
        s.on("v2/Privilege/ChangeUserPassword", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            List<JsonObject> sent = s.records("sms:" + name(user));
            if (data.get("SmsCodeByChangePassword").getAsBoolean()
                    && (sent.isEmpty() || !sent.get(sent.size() - 1).get("Code").equals(in.get("SmsCode")))) {
                return s.operation(0, "验证码错误");
            }
            if (!user.get("Pwd").equals(in.get("OriPassword"))) {
                return s.operation(0, "原密码错误");
            }
            user.add("Pwd", in.get("NewPassword"));
            return s.operation(1, "密码修改成功");
        }));

        // online preview of a kept attachment (stubs/server DocRoutes keeps them under "attachments")
        s.on("v2/Attachment/GetOnlineUrl", s.signedIn((request, user, body) -> {
            JsonObject file = attachment(s, body.getAsJsonObject().get("FileId").getAsInt());
            if (file == null) {
                JsonObject o = response("附件不存在", null);
                o.addProperty("Status", 0);
                return s.json(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("PreviewType", "html");
            info.addProperty("ShowInLocation", false);
            info.addProperty("Url", request.getRequestUrl().newBuilder().encodedPath("/api/v2/Attachment/Preview")
                    .query(null).addQueryParameter("fileId", file.get("FileId").getAsString()).build().toString());
            return s.envelope(info);
        }));
        s.on("v2/Attachment/Preview", (request, text, body) -> {
            JsonObject file = attachment(s, BackendServer.intQuery(request, "fileId", 0));
            return file == null ? s.error(404, "附件不存在") : new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h3>" + file.get("FileName").getAsString() + "</h3><p>" + file.get("FileSize").getAsLong()
                            + " 字节</p></body></html>");
        });

        // download of a kept attachment: its Content (the bytes an upload would keep), signed like every call
        s.on("v2/Attachment/Download", s.signedIn((request, user, body) -> {
            JsonObject file = attachment(s, BackendServer.intQuery(request, "id", 0));
            return file == null || !file.has("Content") ? s.error(404, "附件不存在")
                    : new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(file.get("Content").getAsString());
        }));
        // a kept picture as the portal's banners and the picture viewer load it (their image client sends no token)
        s.on("v2/Attachment/Image", (request, text, body) -> {
            JsonObject file = attachment(s, BackendServer.intQuery(request, "id", 0));
            return file == null || !file.has("Content") ? s.error(404, "附件不存在")
                    : new MockResponse().setHeader("Content-Type", "image/png").setBody(file.get("Content").getAsString());
        });

        // personal contact groups
        s.on("v2/Privilege/GetGroups", s.signedIn((request, user, body) -> {
            JsonArray groups = new JsonArray();
            s.records("groups:" + name(user)).forEach(groups::add);
            return s.envelope(groups);
        }));
        s.on("v2/Privilege/AddGroup", s.signedIn((request, user, body) -> {
            JsonObject group = new JsonObject();
            group.add("CreatorId", user.get("EmpId"));
            group.addProperty("GroupName", request.getRequestUrl().queryParameter("groupName"));
            group.addProperty("Id", s.records("groupIds").size() + 1);
            s.keep("groupIds", group);
            s.keep("groups:" + name(user), group);
            return s.operation(1, "");
        }));
        s.on("v2/Privilege/UpdateGroup", s.signedIn((request, user, body) -> {
            JsonObject group = group(s, user, body.getAsJsonObject().get("Id").getAsInt());
            if (group == null) {
                return s.operation(0, "分组不存在");
            }
            group.add("GroupName", body.getAsJsonObject().get("GroupName"));
            return s.operation(1, "");
        }));
        s.on("v2/Privilege/DelGroup", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "groupIdp", 0);
            s.records("groups:" + name(user)).removeIf(g -> g.get("Id").getAsInt() == id);
            s.records("groupUsers:" + id).clear();
            return s.operation(1, "");
        }));
        s.on("v2/Privilege/GetUsersInGroup", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "groupId", 0);
            return s.json(BackendServer.paged(s.records("groupUsers:" + id),
                    BackendServer.intQuery(request, "pageIndex", 0), BackendServer.intQuery(request, "pageSize", Integer.MAX_VALUE)));
        }));
        s.on("v2/Privilege/AddUserToGroup", s.signedIn((request, user, body) -> {
            int id = body.getAsJsonObject().get("groupId").getAsInt();
            if (group(s, user, id) == null) {
                return s.operation(0, "分组不存在");
            }
            List<JsonObject> members = s.records("groupUsers:" + id);
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("employees")) {
                JsonObject emp = e.getAsJsonObject();
                int empId = emp.get("EmpId").getAsInt();
                if (members.stream().noneMatch(m -> m.get("UserId").getAsInt() == empId)) {
                    JsonObject m = new JsonObject();
                    m.addProperty("GroupId", id);
                    m.addProperty("UserId", empId);
                    m.add("UserName", emp.get("Name"));
                    if (emp.has("Positions") && emp.getAsJsonArray("Positions").size() > 0) {
                        JsonObject p = emp.getAsJsonArray("Positions").get(0).getAsJsonObject();
                        m.add("OrganizeId", p.get("OrganizeId"));
                        m.add("OrganizeName", p.get("OrganizeName"));
                        m.add("OrganizeFullName", p.get("OrganizeFullName"));
                    }
                    s.keep("groupUsers:" + id, m);
                }
            }
            return s.operation(1, "");
        }));
        s.on("v2/Privilege/DelUserInGroup", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "groupId", 0);
            int userId = BackendServer.intQuery(request, "userId", 0);
            s.records("groupUsers:" + id).removeIf(m -> m.get("UserId").getAsInt() == userId);
            return s.operation(1, "");
        }));
    }

    private static String name(JsonObject user) {
        return user.get("UserName").getAsString();
    }

    /** The user's own group with this Id, or null. */
    private static JsonObject group(BackendServer s, JsonObject user, int id) {
        return s.records("groups:" + name(user)).stream().filter(g -> g.get("Id").getAsInt() == id)
                .findFirst().orElse(null);
    }

    private static JsonObject attachment(BackendServer s, int fileId) {
        return s.records("attachments").stream().filter(f -> f.get("FileId").getAsInt() == fileId).findFirst().orElse(null);
    }

    /** BaseResponseModel with a message: Status 2000 (success), Message, Data. */
    private static JsonObject response(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", 2000);
        o.addProperty("Message", message);
        o.add("Data", data);
        return o;
    }
}
