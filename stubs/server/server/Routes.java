package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import app.crypto.CryptoUtil;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's answers, path by path (paths as the app's Retrofit interfaces declare
 * them, after the base URL's "/api/"). Fixed data comes from stubs/server/{system,desktop,portal}.json;
 * what a user changes is kept per user ("profiles:", "apps:", "read:", "refresh:" + UserName) or per article
 * ("reads:" + Conid).
 */
final class Routes {
    /** The literal that the app's code passes to its CryptoUtil for the DES form (LoginViewModel, GestureLockActivity), shared by the app's server. */
    private static final String DES_KEY = "=E0TlxWai9WT";
    /** The key and iv literals that LoginViewModel passes to its CryptoUtil for the AES form (a test account's password). */
    private static final String AES_KEY = "==EpuY1CcIzUrafufN7Iq3Wk";
    private static final String AES_IV = "==AMwADMwADMwADMwADMwADM";

    private Routes() {
    }

    static void register(BackendServer s) {
        JsonObject system = s.data("system");
        JsonObject desktop = s.data("desktop");
        JsonObject portal = s.data("portal");
        // who read an article before this run
        portal.getAsJsonArray("Reads").forEach(r -> s.keep("reads:" + r.getAsJsonObject().get("Conid"), r.getAsJsonObject().deepCopy()));

        // sign-in
        BackendServer.Handler login = (request, text, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject user = signInUser(s, in);
            if (user == null) {
                return s.error(401, "用户名或密码错误");
            }
            if (user.has("PwdWeak")) {
                // the strength rule came after this password was set: the app asks for a new one (code 401104)
                JsonObject e = new JsonObject();
                e.addProperty("ErrorCode", 401104);
                e.addProperty("ErrorMessage", "密码强度不足，请修改密码");
                return s.json(e).setResponseCode(401);
            }
            if (user.has("DoubleVerifyLogin")) {
                // the second factor: a code to the user's mobile, to be sent back with both tokens
                JsonObject sms = sendSms(s, user);
                String mobile = user.get("Mobile").getAsString();
                JsonObject verify = new JsonObject();
                verify.addProperty("Mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
                verify.add("PwdToken", sms.get("PwdToken"));
                verify.add("SmsToken", sms.get("Key"));
                JsonObject out = new JsonObject();
                out.add("DoubleVerifyLoginModel", verify);
                return s.json(out);
            }
            JsonObject out = session(s, system, user);
            if (user.has("LinkSign")) {
                // identity authorised through LinkSign: the user's last authorisation, or none yet
                out.add("LinkSignModel", s.records("linksign").stream().filter(a -> a.get("userName").equals(user.get("UserName")))
                        .reduce((first, last) -> last).orElse(new JsonObject()));
            }
            return s.json(out);
        };
        s.on("v2/Login/Login", login);
        s.on("v2/Login/LoginWithRequest", login);

        // SMS codes: each one sent is kept per mobile ("sms:" + Mobile: Key, Code, PwdToken) and is good for its key only
        s.on("v2/Login/SendSmsCode", (request, text, body) -> {
            JsonObject user = s.userWith("Mobile", body.getAsJsonObject().get("Mobile").getAsString());
            // the app takes the key from Message when Status is 2000
            return user == null ? s.operation(0, "该手机号未绑定账号") : s.operation(2000, sendSms(s, user).get("Key").getAsString());
        });
        s.on("v2/Login/LoginBySms", (request, text, body) -> {
            JsonObject in = body.getAsJsonObject();
            boolean second = !in.get("SmsToken").getAsString().isEmpty();
            // SMS sign-in: UserName is the mobile, Pwd the code, SmsKey the key; the second factor: UserName, SmsCode and both tokens
            JsonObject user = second ? s.userWith("UserName", in.get("UserName").getAsString())
                    : s.userWith("Mobile", in.get("UserName").getAsString());
            JsonObject sms = user == null ? null : second ? sent(s, user, in.get("SmsToken"), in.get("SmsCode"))
                    : sent(s, user, in.get("SmsKey"), in.get("Pwd"));
            if (sms == null || second && !sms.get("PwdToken").equals(in.get("PwdToken"))) {
                return s.error(401, "验证码错误或已失效");
            }
            s.records("sms:" + user.get("Mobile").getAsString()).clear();
            return s.json(session(s, system, user));
        });

        // LinkSign authorisation: a transaction per request, whose page (the LinkSign portal's stand-in) the user confirms
        s.on("v2/LinkSign/Oauth", s.signedIn((request, user, body) -> {
            JsonObject auth = new JsonObject();
            auth.addProperty("transactionId", UUID.randomUUID().toString());
            auth.addProperty("oauthStatus", "0");
            auth.add("userName", user.get("UserName"));
            s.keep("linksign", auth);
            JsonObject out = new JsonObject();
            out.add("transactionId", auth.get("transactionId"));
            out.addProperty("oauthURL", request.getRequestUrl().resolve("/api/v2/LinkSign/Authorize?transactionId="
                    + auth.get("transactionId").getAsString()).toString());
            return s.envelope(out);
        }));
        s.on("v2/LinkSign/Authorize", (request, text, body) -> {
            JsonObject auth = transaction(s, request.getRequestUrl().queryParameter("transactionId"));
            if (auth == null) {
                return s.error(404, "授权请求不存在");
            }
            auth.addProperty("oauthStatus", "1");
            // the portal's result page, whose title the app watches for
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><title>授权结果</title></head><body>已授权</body></html>");
        });
        s.on("v2/LinkSign/GetOauthStatus", s.signedIn((request, user, body) -> {
            JsonObject auth = transaction(s, request.getRequestUrl().queryParameter("transactionId"));
            return auth == null ? s.json(response(0, "授权请求不存在", null)) : s.envelope(auth);
        }));

        // forgotten password: a code to the account's own mobile, checked, then the new password set with it
        s.on("v2/Login/GetCaptcha", (request, text, body) -> {
            JsonObject user = s.userWith("UserName", String.valueOf(request.getRequestUrl().queryParameter("account")));
            if (user == null || !user.get("Mobile").getAsString().equals(request.getRequestUrl().queryParameter("type"))) {
                return s.json(response(0, "用户名与手机号不匹配", null));
            }
            JsonObject code = new JsonObject();
            code.addProperty("ItemKey", sendSms(s, user).get("Key").getAsLong());
            code.add("UserID", user.get("EmpId"));
            return s.envelope(code);
        });
        s.on("v2/Login/ChangePassword", (request, text, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject user = s.userById(in.get("UserId").getAsInt());
            return user == null || sent(s, user, in.get("ItemKey"), in.get("Code")) == null
                    ? s.json(response(0, "验证码错误", null)) : s.json(response(2000, "", new JsonPrimitive(1)));
        });
        s.on("v2/Login/LoginWithPassword", (request, text, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject user = s.userWith("UserName", in.get("LoginName").getAsString());
            if (user == null || sent(s, user, in.get("ItemKey"), in.get("Code")) == null) {
                return s.json(response(0, "验证码错误或已失效", null));
            }
            s.records("sms:" + user.get("Mobile").getAsString()).clear();
            user.add("Pwd", in.get("NewPassword"));
            return s.json(response(2000, "", new JsonPrimitive(1)));
        });

        // a weak password replaced on the forced change screen
        s.on("v2/Login/GetWeakPasswordRule", (request, text, body) -> {
            JsonObject rule = new JsonObject();
            rule.add("PasswordStrengthText", system.get("PasswordRule"));
            return s.envelope(rule);
        });
        s.on("v2/Login/RegisterWithPassword", (request, text, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject user = s.userWith("UserName", in.get("LoginName").getAsString());
            if (user == null || !user.get("Pwd").equals(in.get("OldPassword"))) {
                return s.json(response(0, "当前密码错误", null));
            }
            if (in.get("NewPassword").equals(in.get("OldPassword"))) {
                return s.json(response(0, "新密码不能与当前密码相同", null));
            }
            user.add("Pwd", in.get("NewPassword"));
            user.remove("PwdWeak");
            return s.json(response(2000, "修改成功", new JsonPrimitive(1)));
        });
        s.on("v2/Login/Logout", s.signedIn((request, user, body) -> {
            s.closeSessions(user);
            return s.operation(1, "");
        }));
        s.on("v2/Login/RefreshToken", (request, text, body) -> {
            JsonObject user = s.sessionUser(body.getAsJsonObject().get("RefreshToken").getAsString());
            if (user == null) {
                // 403, not 401: a 401 here would start the app's token refresh again on its own refresh call.
                return s.error(403, "登录已过期");
            }
            s.closeSessions(user);
            return s.json(tokens(s, user));
        });

        // server address, profiles, update (before sign-in too)
        s.on("v2/System/TestConnection", (request, text, body) -> {
            JsonObject model = system.getAsJsonObject("TestModel").deepCopy();
            // each test account's password in the AES form that LoginViewModel.loginWithAccount decrypts
            model.getAsJsonArray("TestAccounts").forEach(a -> a.getAsJsonObject().addProperty("Password", CryptoUtil.aesEncrypt(
                    plain(s.userWith("UserName", a.getAsJsonObject().get("LoginId").getAsString()).get("Pwd").getAsString()), AES_KEY, AES_IV)));
            return s.json(model);
        });
        s.on("v2/System/GetSysProfiles", (request, text, body) -> s.json(system.get("SysProfiles")));
        s.on("v2/System/GetUpdateInfo", (request, text, body) -> {
            JsonObject info = system.getAsJsonObject("UpdateInfo").deepCopy();
            boolean newer = compareVersions(info.get("LatestVersion").getAsString(),
                    request.getRequestUrl().queryParameter("version")) > 0;
            info.addProperty("ServerVersion", system.getAsJsonObject("TestModel").get("Version").getAsInt());
            info.addProperty("Status", newer ? 1 : 0);
            if (!newer) {
                info.addProperty("Message", "已是最新版本");
            }
            // the package's address, from the API root the app called
            info.addProperty("FileUrl", request.getRequestUrl().resolve("/api/" + info.get("FileUrl").getAsString()).toString());
            return s.json(info);
        });
        s.on("v2/System/DownloadApp", s.signedIn((request, user, body) -> {
            JsonObject info = system.getAsJsonObject("UpdateInfo");
            return info.get("LatestVersion").getAsString().equals(request.getRequestUrl().queryParameter("version"))
                    ? new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(info.get("Package").getAsString())
                    : s.error(404, "安装包不存在");
        }));
        s.on("v2/System/UpdateProfile", s.signedIn((request, user, body) -> {
            JsonObject profile = body.getAsJsonObject();
            List<JsonObject> profiles = s.records("profiles:" + name(user));
            profiles.removeIf(p -> p.get("Mode").equals(profile.get("Mode")) && p.get("Item").equals(profile.get("Item")));
            profiles.add(profile);
            return s.operation(1, "");
        }));

        // the signed-in user and colleagues
        s.on("v2/Privilege/Detail", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            JsonObject found = id <= 0 ? user : s.userById(id);
            return found == null ? s.error(404, "人员不存在") : s.json(employee(found));
        }));
        s.on("v2/Privilege/IsNeedUpdateInfo", s.signedIn((request, user, body) -> s.envelope(new JsonPrimitive(""))));

        // desktop: to-dos, modules, badges
        // a scanned code: no code kind is known to this server, so every code comes back unrecognized (Data null)
        s.on("v2/QRCode/Analysis", s.signedIn((request, user, body) -> s.envelope(com.google.gson.JsonNull.INSTANCE)));
        // asset stock-taking: each scanned asset barcode is kept for the user; the answer is how many were taken
        s.on("v2/Qr/BdetyyHis", s.signedIn((request, user, body) -> {
            JsonObject record = new JsonObject();
            record.add("Code", body);
            record.addProperty("Time", BackendServer.now());
            s.keep("assets:" + name(user), record);
            return s.envelope(new JsonPrimitive(s.records("assets:" + name(user)).size()));
        }));
        s.on("v2/Index/CheckDeviceStatus", s.signedIn((request, user, body) -> s.operation(1, "")));
        s.on("v2/Index/UpcomingIndex", s.signedIn((request, user, body) -> {
            JsonObject todo = desktop.getAsJsonObject("TodoSummary");
            List<JsonObject> unread = notifications(s, desktop, user, n -> !n.get("Read").getAsBoolean());
            JsonObject out = new JsonObject();
            out.add("UpcomingFlowCount", todo.get("flowToDoCount"));
            out.add("CirculationUnReadCount", todo.get("circulationUnReadCount"));
            out.addProperty("NotificationTotalCount", unread.size());
            out.add("Notifications", array(unread));
            out.add("Schedules", desktop.get("Schedules"));
            out.add("Additional", new JsonArray());
            out.addProperty("Urgent", 0);
            out.addProperty("SurveyUndoneCount", 0);
            return s.json(out);
        }));
        s.on("v2/Index/WorkIndex", s.signedIn((request, user, body) -> {
            JsonObject out = new JsonObject();
            out.addProperty("IsHideFlow", false);
            out.add("FlowTemplates", new JsonArray());
            JsonArray shown = new JsonArray();
            modules(s, desktop, user).stream().filter(m -> m.get("Show").getAsBoolean()).forEach(shown::add);
            out.add("Modules", shown);
            out.addProperty("PicPath", "");
            out.addProperty("ShowImg", false);
            return s.envelope(out);
        }));
        s.on("v2/Index/SettingAppList", s.signedIn((request, user, body) -> s.envelope(array(modules(s, desktop, user)))));
        s.on("v2/Index/SetAppItemSortAndDisplay", s.signedIn((request, user, body) -> {
            s.records("apps:" + name(user)).clear();
            s.keep("apps:" + name(user), body.getAsJsonObject());
            return s.operation(1, "");
        }));
        s.on("v3/Portal/GetTodoSummary", s.signedIn((request, user, body) -> {
            JsonObject todo = desktop.getAsJsonObject("TodoSummary").deepCopy();
            todo.addProperty("PortalUnReadCount", articles(s, portal, user, a -> a.get("IsNew").getAsBoolean()).size());
            return s.json(todo);
        }));

        // notifications
        s.on("v2/Notification/NotificationBoxData", s.signedIn((request, user, body) ->
                s.json(BackendServer.paged(notifications(s, desktop, user, n -> true), 0, Integer.MAX_VALUE))));
        s.on("v2/Notification/AllNotifications", s.signedIn((request, user, body) -> {
            int category = BackendServer.intQuery(request, "notificationCategory", 0);
            return s.json(page(request, notifications(s, desktop, user,
                    // the app's filter: -1 (or none) all, -2 all but flows (1) and circulations (2), else that category
                    n -> category == 0 || category == -1 || n.get("CategoryID").getAsInt() == category
                            || category == -2 && n.get("CategoryID").getAsInt() > 2)));
        }));
        s.on("v2/Notification/NotificationRead", s.signedIn((request, user, body) -> {
            String id = request.getRequestUrl().queryParameter("noticeId");
            if (notifications(s, desktop, user, n -> n.get("Id").getAsString().equals(id)).isEmpty()) {
                return s.operation(0, "通知不存在");
            }
            markRead(s, user, id);
            return s.operation(1, "");
        }));
        s.on("v2/Notification/NotificationReadAll", s.signedIn((request, user, body) -> {
            notifications(s, desktop, user, n -> !n.get("Read").getAsBoolean())
                    .forEach(n -> markRead(s, user, n.get("Id").getAsString()));
            return s.operation(1, "");
        }));

        // portal news
        s.on("v2/Portal/GetChannelColumns", s.signedIn((request, user, body) -> {
            List<JsonObject> columns = new ArrayList<>();
            for (JsonElement e : portal.getAsJsonArray("Columns")) {
                JsonObject column = e.getAsJsonObject().deepCopy();
                column.addProperty("UnReadCount", articles(s, portal, user, a -> a.get("IsNew").getAsBoolean()
                        && portletOf(portal, a).get("ChannelId").equals(column.get("Id"))).size());
                columns.add(column);
            }
            return s.envelope(array(columns));
        }));
        s.on("v2/Portal/ReadChannel", s.signedIn((request, user, body) -> {
            JsonObject visit = new JsonObject();
            visit.addProperty("Column", BackendServer.intQuery(request, "id", 0));
            visit.addProperty("Time", BackendServer.now());
            s.keep("visits:" + name(user), visit);
            return s.envelope(new JsonPrimitive(true));
        }));
        s.on("v2/Portal/GetPortlets", s.signedIn((request, user, body) ->
                s.envelope(portlets(s, portal, user, BackendServer.intQuery(request, "id", 0)))));
        s.on("v2/Portal/GetChannelMenus", s.signedIn((request, user, body) -> {
            int channel = BackendServer.intQuery(request, "channelId", -1);
            List<JsonObject> menus = new ArrayList<>();
            for (JsonElement e : portal.getAsJsonArray("Columns")) {
                JsonObject menu = e.getAsJsonObject().deepCopy();
                if (channel <= 0 || menu.get("Id").getAsInt() == channel) {
                    JsonArray children = portlets(s, portal, user, menu.get("Id").getAsInt());
                    menu.add("Children", children);
                    int unread = 0;
                    for (JsonElement c : children) {
                        unread += c.getAsJsonObject().get("UnReadCount").getAsInt();
                    }
                    menu.addProperty("UnReadCount", unread);
                    menus.add(menu);
                }
            }
            return s.envelope(array(menus));
        }));
        s.on("v2/Portal/GetColumnPage", s.signedIn((request, user, body) -> {
            int column = BackendServer.intQuery(request, "id", 0);
            String words = request.getRequestUrl().queryParameter("queryParam");
            return s.envelope(page(request, articles(s, portal, user, a -> a.get("PcolumnID").getAsInt() == column
                    && a.get("Title").getAsString().contains(words == null ? "" : words))));
        }));
        // who may publish to a portlet (its "+" button): the portlet's editors in portal.json
        s.on("v2/Portal/GetPortletRights", s.signedIn((request, user, body) -> {
            int portlet = BackendServer.intQuery(request, "portletId", 0);
            JsonObject rights = new JsonObject();
            rights.add("userId", user.get("EmpId"));
            rights.addProperty("allEdit", false);
            rights.addProperty("hasRightOfSort", false);
            for (JsonElement e : portal.getAsJsonArray("Portlets")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("Id").getAsInt() == portlet && p.has("Editors")) {
                    rights.addProperty("hasRightOfSort", p.getAsJsonArray("Editors").contains(user.get("UserName")));
                }
            }
            return s.envelope(rights);
        }));
        s.on("v2/Portal/GetPortletPage", s.signedIn((request, user, body) -> {
            int portlet = BackendServer.intQuery(request, "portletId", 0);
            int limit = BackendServer.intQuery(request, "limit", 10);
            return s.envelope(BackendServer.paged(articles(s, portal, user, a -> a.get("PcolumnID").getAsInt() == portlet),
                    BackendServer.intQuery(request, "start", 0) / limit, limit));
        }));
        s.on("v2/Portal/SearchInfo", s.signedIn((request, user, body) -> {
            int category = BackendServer.intQuery(request, "categoryId", 0);
            String keyword = request.getRequestUrl().queryParameter("keyword");
            return s.envelope(page(request, articles(s, portal, user, a -> (category == 0 || a.get("PcolumnID").getAsInt() == category)
                    && a.get("Title").getAsString().contains(keyword == null ? "" : keyword))));
        }));
        s.on("v2/Portal/GetNotice", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            JsonObject article = null;
            for (JsonElement e : published(s, portal)) {
                if (e.getAsJsonObject().get("Conid").getAsInt() == id) {
                    article = e.getAsJsonObject();
                }
            }
            if (article == null) {
                return s.error(404, "信息不存在");
            }
            List<JsonObject> reads = s.records("reads:" + id);
            if (reads.stream().noneMatch(r -> r.get("UserId").equals(user.get("EmpId")))) {
                JsonObject read = new JsonObject();
                read.add("UserId", user.get("EmpId"));
                read.add("UserName", user.get("Name"));
                read.addProperty("ReadDate", BackendServer.now());
                s.keep("reads:" + id, read);
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("TypeId", 0);
            for (String key : Arrays.asList("Title", "Content", "EmpName", "DepName", "CDate")) {
                notice.add(key, article.get(key));
            }
            notice.addProperty("ReadCount", reads.size());
            notice.add("IoFileAtts", new JsonArray());
            return s.json(notice);
        }));
        // publishing: the channels and a channel's columns to choose from, then the article, kept as the user's own
        s.on("v2/Portal/GetTabs", s.signedIn((request, user, body) -> {
            int channel = BackendServer.intQuery(request, "type", 0);
            List<JsonObject> tabs = new ArrayList<>();
            for (JsonElement e : portal.getAsJsonArray("Portlets")) {
                if (e.getAsJsonObject().get("ChannelId").getAsInt() == channel) {
                    tabs.add(tab(e.getAsJsonObject()));
                }
            }
            return s.envelope(array(tabs));
        }));
        s.on("v2/Portal/GetRelease", s.signedIn((request, user, body) -> {
            List<JsonObject> channels = new ArrayList<>();
            portal.getAsJsonArray("Columns").forEach(e -> channels.add(tab(e.getAsJsonObject())));
            JsonObject release = new JsonObject();
            release.addProperty("OrganizeFullName", user.getAsJsonArray("Positions").get(0).getAsJsonObject().get("OrganizeFullName").getAsString());
            release.add("ChannelTabs", array(channels));
            release.add("ColumnTabs", new JsonArray());
            release.add("TransferFiles", new JsonArray());
            release.addProperty("IsShowSendMessage", true);
            return s.envelope(release);
        }));
        s.on("v2/Portal/SubmitArticle", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject().getAsJsonObject("obj");
            if (!in.has("PortletID") || in.get("PortletID").getAsInt() == 0 || !in.has("Title") || in.get("Title").getAsString().isEmpty()) {
                return s.error(400, "请选择栏目并填写标题");
            }
            JsonObject article = new JsonObject();
            article.addProperty("Conid", 1000 + s.records("articles").size() + 1);
            article.add("PcolumnID", in.get("PortletID"));
            article.add("Title", in.get("Title"));
            article.add("Content", in.has("ContentDetail") ? in.get("ContentDetail") : new JsonPrimitive(""));
            article.add("EmpName", user.get("Name"));
            article.add("DepName", user.getAsJsonArray("Positions").get(0).getAsJsonObject().get("OrganizeFullName"));
            article.addProperty("CDate", BackendServer.now());
            s.keep("articles", article);
            JsonObject out = new JsonObject();
            out.add("ID", article.get("Conid"));
            return s.envelope(out);
        }));
        s.on("v2/Portal/GetReadRecords", s.signedIn((request, user, body) ->
                s.envelope(page(request, s.records("reads:" + BackendServer.intQuery(request, "id", 0))))));
    }

    /** The Employee shape the app reads for a user: the user's fields less the password. */
    static JsonObject employee(JsonObject user) {
        JsonObject e = user.deepCopy();
        e.remove("Pwd");
        e.remove("UserName");
        e.add("LoginName", user.get("UserName"));
        return e;
    }

    private static String name(JsonObject user) {
        return user.get("UserName").getAsString();
    }

    /**
     * The user whom a sign-in (LoginRequestModel, in the DES form that the app sends to Version 20306) names, when its
     * Pwd holds what its LoginType asks for; else null. 1 (password-free): the user's current refresh token; 2 (gesture):
     * "token&refreshToken&md5 of the pattern without dashes", with the user's current refresh token and the md5 of the
     * pattern that the user uploaded (GesturePassword); any other: the password of users.json.
     */
    private static JsonObject signInUser(BackendServer s, JsonObject in) {
        JsonObject user = s.userWith("UserName", in.get("UserName").getAsString());
        int type = in.has("LoginType") ? in.get("LoginType").getAsInt() : 0;
        if (user == null || type != 1 && type != 2) {
            return s.user(in.get("UserName").getAsString(), in.get("Pwd").getAsString());
        }
        String[] parts = plain(in.get("Pwd").getAsString()).split("&");
        if (type == 1) {
            return currentRefreshToken(s, user, parts[0]) ? user : null;
        }
        JsonObject pattern = s.records("profiles:" + name(user)).stream().filter(p -> p.get("Item").getAsString().equals("GesturePassword"))
                .findFirst().orElse(null);
        return parts.length == 3 && pattern != null && currentRefreshToken(s, user, parts[1])
                && plain(pattern.get("Value").getAsString()).replace("-", "").equals(parts[2]) ? user : null;
    }

    /** Whether a token is the last refresh token given to the user, not yet ended by a sign-out or a refresh. */
    private static boolean currentRefreshToken(BackendServer s, JsonObject user, String token) {
        List<JsonObject> given = s.records("refresh:" + name(user));
        return s.sessionUser(token) == user && given.get(given.size() - 1).get("Token").getAsString().equals(token);
    }

    /** What the app encrypted in its DES form (desEncrypt with DES_KEY), decrypted by the app's CryptoUtil; "" when it is not in that form. */
    private static String plain(String encrypted) {
        try {
            return CryptoUtil.decryptDes(encrypted, CryptoUtil.reverseDecodeBase64(DES_KEY));
        } catch (Exception e) {
            return "";
        }
    }

    /** A signed-in user's LoginResponseModel: tokens, the user and the settings. */
    private static JsonObject session(BackendServer s, JsonObject system, JsonObject user) {
        JsonObject setting = new JsonObject();
        setting.add("SysProfiles", system.get("SysProfiles"));
        // the app keeps each of the user's profiles under its Mode and Item (LoginViewModel.saveUserProfiles); the login
        // type is the one last uploaded, a gesture pattern's upload making it LoginTypeGesture (2)
        JsonArray loginType = new JsonArray();
        s.records("profiles:" + name(user)).stream().filter(p -> p.get("Item").getAsString().matches("LoginType|GesturePassword"))
                .reduce((first, last) -> last).ifPresent(p -> {
                    JsonObject type = new JsonObject();
                    type.addProperty("Mode", "Moa");
                    type.addProperty("Item", "LoginType");
                    type.addProperty("Value", p.get("Item").getAsString().equals("LoginType") ? p.get("Value").getAsString() : "2");
                    loginType.add(type);
                });
        setting.add("UserProfiles", loginType);
        JsonObject out = tokens(s, user);
        out.addProperty("EmpId", user.get("EmpId").getAsInt());
        out.add("UserInfo", employee(user));
        out.add("Setting", setting);
        return out;
    }

    /** Sends a new code to the user's mobile: kept with its key and the password step's token. */
    private static JsonObject sendSms(BackendServer s, JsonObject user) {
        JsonObject sms = new JsonObject();
        sms.addProperty("Key", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        sms.addProperty("Code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        sms.addProperty("PwdToken", UUID.randomUUID().toString());
        return s.keep("sms:" + user.get("Mobile").getAsString(), sms);
    }

    /** The last code sent to the user, when the key (a number, perhaps as "123456.0") and the code match it; else null. */
    private static JsonObject sent(BackendServer s, JsonObject user, JsonElement key, JsonElement code) {
        List<JsonObject> all = s.records("sms:" + user.get("Mobile").getAsString());
        JsonObject last = all.isEmpty() ? null : all.get(all.size() - 1);
        return last != null && key != null && code != null && last.get("Key").getAsString().equals(key.getAsString().replaceFirst("\\.0$", ""))
                && last.get("Code").getAsString().equals(code.getAsString()) ? last : null;
    }

    /** The LinkSign transaction with this id, or null. */
    private static JsonObject transaction(BackendServer s, String id) {
        return s.records("linksign").stream().filter(a -> a.get("transactionId").getAsString().equals(id)).findFirst().orElse(null);
    }

    /** BaseResponseModel with its own status and message. */
    private static JsonObject response(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        o.add("Data", data);
        return o;
    }

    /** A new access and refresh token for a user (LoginResponseModel / RefreshTokenResponseModel). */
    private static JsonObject tokens(BackendServer s, JsonObject user) {
        JsonObject out = new JsonObject();
        JsonObject refresh = new JsonObject();
        refresh.addProperty("Token", s.openSession(user));
        s.keep("refresh:" + name(user), refresh);
        out.addProperty("Token", s.openSession(user));
        out.add("RefreshToken", refresh.get("Token"));
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The page that the request's pageIndex (from 0) and pageSize ask for. */
    private static JsonObject page(RecordedRequest request, List<JsonObject> all) {
        return BackendServer.paged(all, BackendServer.intQuery(request, "pageIndex", 0),
                BackendServer.intQuery(request, "pageSize", 10));
    }

    /** Dotted versions compared part by part as numbers; an absent version is the oldest. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** The desktop modules in the user's order, each with Show as the user set it (all shown at first). */
    private static List<JsonObject> modules(BackendServer s, JsonObject desktop, JsonObject user) {
        List<JsonObject> all = new ArrayList<>();
        desktop.getAsJsonArray("Modules").forEach(e -> all.add(e.getAsJsonObject().deepCopy()));
        List<JsonObject> saved = s.records("apps:" + name(user));
        if (saved.isEmpty()) {
            all.forEach(m -> m.addProperty("Show", true));
            return all;
        }
        List<String> hidden = Arrays.asList(saved.get(0).get("AppIds").getAsString().split(","));
        List<String> order = Arrays.asList(saved.get(0).get("AppSortIds").getAsString().split(","));
        all.forEach(m -> m.addProperty("Show", !hidden.contains(m.get("Id").getAsString())));
        all.sort((a, b) -> Integer.compare(order.indexOf(a.get("Id").getAsString()), order.indexOf(b.get("Id").getAsString())));
        return all;
    }

    /** The notifications that match, newest first, each with Read for this user. */
    private static List<JsonObject> notifications(BackendServer s, JsonObject desktop, JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : desktop.getAsJsonArray("Notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("Read", s.records("read:" + name(user)).stream().anyMatch(r -> r.get("Id").equals(n.get("Id"))));
            if (filter.test(n)) {
                out.add(n);
            }
        }
        out.sort((a, b) -> b.get("NotifyTime").getAsString().compareTo(a.get("NotifyTime").getAsString()));
        return out;
    }

    private static void markRead(BackendServer s, JsonObject user, String id) {
        JsonObject read = new JsonObject();
        read.addProperty("Id", id);
        s.keep("read:" + name(user), read);
    }

    /** The articles (ChannelColumnInfo, without Content) that match, newest first, IsNew while the user has not read them. */
    private static List<JsonObject> articles(BackendServer s, JsonObject portal, JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : published(s, portal)) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("Content");
            a.addProperty("IsNew", s.records("reads:" + a.get("Conid").getAsInt()).stream()
                    .noneMatch(r -> r.get("UserId").equals(user.get("EmpId"))));
            a.addProperty("FileAttCount", 0);
            a.addProperty("FileID", 0);
            a.addProperty("ModCode", "");
            if (filter.test(a)) {
                out.add(a);
            }
        }
        out.sort((a, b) -> b.get("CDate").getAsString().compareTo(a.get("CDate").getAsString()));
        return out;
    }

    /** The articles of portal.json and those the users published. */
    private static JsonArray published(BackendServer s, JsonObject portal) {
        JsonArray all = portal.getAsJsonArray("Articles").deepCopy();
        s.records("articles").forEach(all::add);
        return all;
    }

    /** The portlets of a channel (Portlet / ChannelMenuBean.Children), each with its articles and unread count. */
    private static JsonArray portlets(BackendServer s, JsonObject portal, JsonObject user, int channel) {
        JsonArray portlets = new JsonArray();
        for (JsonElement e : portal.getAsJsonArray("Portlets")) {
            JsonObject portlet = e.getAsJsonObject().deepCopy();
            if (portlet.get("ChannelId").getAsInt() == channel) {
                List<JsonObject> items = articles(s, portal, user, a -> a.get("PcolumnID").equals(portlet.get("Id")));
                portlet.add("Data", array(items));
                portlet.add("Pictures", new JsonArray());
                portlet.addProperty("UnReadCount", items.stream().filter(a -> a.get("IsNew").getAsBoolean()).count());
                portlets.add(portlet);
            }
        }
        return portlets;
    }

    /** A channel or portlet as a choice (TabJsonBean). */
    private static JsonObject tab(JsonObject item) {
        JsonObject tab = new JsonObject();
        tab.add("ID", item.get("Id"));
        tab.add("Name", item.get("Name"));
        tab.addProperty("TemplateID", "");
        return tab;
    }

    private static JsonObject portletOf(JsonObject portal, JsonObject article) {
        for (JsonElement e : portal.getAsJsonArray("Portlets")) {
            if (e.getAsJsonObject().get("Id").equals(article.get("PcolumnID"))) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("portal.json: no portlet " + article.get("PcolumnID"));
    }
}
