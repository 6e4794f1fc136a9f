package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's paths for video meetings: the OA server's video settings
 * (v2/VideoMeeting/GetParams), the meeting business server ("sealmeeting/") and the meeting-lib
 * server ("meetinglib/") those settings point at. The SMS sign-in keeps each code "sent" under
 * "videoCodes" and accepts a code only after it was sent to that mobile; users, sessions and
 * meetings are kept under "videoUsers", "videoSessions" and "videoMeetings" (status 0 while open,
 * 1 once ended, as the app reads it; recordStatus 1 while the host records). Paths that carry a
 * meeting or whiteboard id are registered when that meeting or whiteboard is made.
 */
final class VideoRoutes {
    static final int OK = 10000;
    static final int BAD_CODE = 10003;
    static final int NO_MEETING = 20001;
    static final int NEED_PASSWORD = 30001;
    static final int PASSWORD_ERROR = 30002;
    /** No SMS is sent: the stand-in "texts" this code, the one the video sign-in screen pre-fills. */
    static final String SMS_CODE = "9999";

    private VideoRoutes() {
    }

    static void register(BackendServer s) {
        s.on("v2/VideoMeeting/GetParams", s.signedIn((request, user, body) -> {
            String base = base(request);
            JsonObject params = new JsonObject();
            params.addProperty("AppKey", "stand-in");
            params.addProperty("NaviUrl", base);
            params.addProperty("FileUrl", base);
            params.addProperty("LibUrl", base + "meetinglib/");
            params.addProperty("ApiUrl", base + "sealmeeting/");
            return s.envelope(params);
        }));

        // sign-in with mobile and SMS code
        s.on("sealmeeting/user/sendCode", (request, text, body) -> {
            JsonObject code = new JsonObject();
            code.add("mobile", body.getAsJsonObject().get("mobile"));
            code.addProperty("code", SMS_CODE);
            s.keep("videoCodes", code);
            return result(s, OK, null);
        });
        s.on("sealmeeting/user/login", (request, text, body) -> {
            JsonObject in = body.getAsJsonObject();
            String mobile = in.get("mobile").getAsString();
            JsonObject sent = last(s, "videoCodes", "mobile", mobile);
            if (sent == null || !sent.get("code").getAsString().equals(in.get("verifyCode").getAsString())) {
                return result(s, BAD_CODE, null);
            }
            JsonObject user = last(s, "videoUsers", "mobile", mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("mobile", mobile);
                user.addProperty("id", "u" + (s.records("videoUsers").size() + 1));
                user.addProperty("name", "");
                user.addProperty("portrait", "");
                user.addProperty("personalMeetingNumber", String.valueOf(100000000 + s.records("videoUsers").size() + 1));
                s.keep("videoUsers", user);
            }
            JsonObject session = new JsonObject();
            session.addProperty("token", UUID.randomUUID().toString());
            session.add("userId", user.get("id"));
            s.keep("videoSessions", session);
            JsonObject out = userOut(user);
            out.add("authorization", session.get("token"));
            return result(s, OK, out);
        });
        s.on("sealmeeting/user/refreshToken", signedIn(s, (request, user, body) -> {
            JsonObject out = new JsonObject();
            out.add("imToken", user.get("id"));
            return result(s, OK, out);
        }));
        s.on("sealmeeting/user/info", signedIn(s, (request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            user.add("name", in.get("name"));
            if (in.has("portrait")) {
                user.add("portrait", in.get("portrait"));
            }
            return result(s, OK, null);
        }));
        s.on("sealmeeting/user/uploadToken", signedIn(s, (request, user, body) -> {
            JsonObject out = new JsonObject();
            out.addProperty("type", 2);
            out.addProperty("domain", base(request) + "sealmeeting/files/");
            out.addProperty("uploadUrl", base(request) + "sealmeeting/upload");
            out.addProperty("uploadToken", UUID.randomUUID().toString());
            return result(s, OK, out);
        }));
        s.on("sealmeeting/upload", (request, text, body) -> s.json(new JsonObject()));
        s.on("sealmeeting/configuration", signedIn(s, (request, user, body) -> {
            JsonObject out = new JsonObject();
            out.addProperty("meetingShareUrl", base(request) + "sealmeeting/share");
            return result(s, OK, out);
        }));
        s.on("sealmeeting/appversion/android", (request, text, body) -> {
            JsonObject out = new JsonObject();
            out.addProperty("versionCode", "1");
            out.addProperty("releaseNote", "");
            out.addProperty("downloadUrl", "");
            out.addProperty("forceUpgrade", false);
            return result(s, OK, out);
        });
        s.on("sealmeeting/agreement", (request, text, body) ->
                new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>Agreement</body></html>"));

        // meetings
        s.on("sealmeeting/meetings/history", signedIn(s, (request, user, body) -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : s.records("videoMeetings")) {
                if (m.getAsJsonArray("members").contains(user.get("id"))) {
                    out.add(meetingOut(m));
                }
            }
            return result(s, OK, out);
        }));
        s.on("sealmeeting/meetings/schedule", signedIn(s, (request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject m = newMeeting(s, user, String.valueOf(800000000 + s.records("videoMeetings").size() + 1),
                    in.get("subject").getAsString(), in.get("password"));
            m.add("startDt", in.get("startDt"));
            m.add("endDt", in.get("endDt"));
            m.add("enableLive", in.get("enableLive"));
            return result(s, OK, meetingOut(m));
        }));
        s.on("sealmeeting/meetings/join", signedIn(s, (request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            String number = string(in.get("meetingNumber"));
            JsonObject m = last(s, "videoMeetings", "number", number);
            if ((m == null || m.get("status").getAsInt() != 0) && number.equals(string(user.get("personalMeetingNumber")))) {
                // the user's own number starts a new meeting under it
                m = newMeeting(s, user, number, string(in.get("subject")), in.get("password"));
            } else if (m == null || m.get("status").getAsInt() != 0) {
                return result(s, NO_MEETING, null);
            } else if (!string(m.get("password")).isEmpty() && !m.get("creatorId").equals(user.get("id"))) {
                String password = string(in.get("password"));
                if (password.isEmpty()) {
                    return result(s, NEED_PASSWORD, null);
                }
                if (!password.equals(string(m.get("password")))) {
                    return result(s, PASSWORD_ERROR, null);
                }
            }
            if (!m.getAsJsonArray("members").contains(user.get("id"))) {
                m.getAsJsonArray("members").add(user.get("id"));
            }
            return result(s, OK, meetingOut(m));
        }));
        s.on("sealmeeting/meetings/setting", signedIn(s, (request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject m = last(s, "videoMeetings", "id", string(in.get("meetingId")));
            if (m == null) {
                return result(s, NO_MEETING, null);
            }
            m.add("joinForceCloseMic", in.get("joinForceCloseMic"));
            m.add("joinForceCloseCamera", in.get("joinForceCloseCamera"));
            return result(s, OK, null);
        }));
        s.on("sealmeeting/meetings/users", signedIn(s, (request, user, body) -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : body.getAsJsonObject().getAsJsonArray("userIds")) {
                JsonObject u = last(s, "videoUsers", "id", id.getAsString());
                if (u != null) {
                    JsonObject info = new JsonObject();
                    info.add("userId", u.get("id"));
                    info.add("userName", u.get("name"));
                    info.add("portrait", u.get("portrait"));
                    out.add(info);
                }
            }
            return result(s, OK, out);
        }));
        s.on("sealmeeting/meetings/userName", signedIn(s, (request, user, body) -> {
            user.add("name", body.getAsJsonObject().get("name"));
            return result(s, OK, null);
        }));
        s.on("sealmeeting/meetings/end", signedIn(s, (request, user, body) ->
                end(s, user, string(body.getAsJsonObject().get("meetingId")))));
        s.on("sealmeeting/record/start", signedIn(s, (request, user, body) -> record(s, user, body.getAsJsonObject(), 1)));
        s.on("sealmeeting/record/stop", signedIn(s, (request, user, body) -> record(s, user, body.getAsJsonObject(), 0)));

        // meeting-lib server
        s.on("meetinglib/user/login", (request, text, body) -> {
            JsonObject out = new JsonObject();
            out.addProperty("rcmtToken", UUID.randomUUID().toString());
            return result(s, OK, out);
        });
    }

    /** A new meeting with its id paths; its creator hosts it. */
    private static JsonObject newMeeting(BackendServer s, JsonObject user, String number, String subject, JsonElement password) {
        JsonObject m = new JsonObject();
        String id = "m" + (s.records("videoMeetings").size() + 1);
        m.addProperty("id", id);
        m.addProperty("number", number);
        m.addProperty("subject", subject);
        m.addProperty("password", string(password));
        m.add("creatorId", user.get("id"));
        m.add("hostId", user.get("id"));
        m.addProperty("speakerId", "");
        m.addProperty("startDt", System.currentTimeMillis());
        m.addProperty("endDt", System.currentTimeMillis() + 3600000L);
        m.addProperty("status", 0);
        m.addProperty("lockStatus", 0);
        m.addProperty("joinForceCloseMic", false);
        m.addProperty("joinForceCloseCamera", false);
        m.addProperty("enableLive", false);
        m.addProperty("resourceShareExtra", "");
        JsonArray members = new JsonArray();
        members.add(user.get("id"));
        m.add("members", members);
        s.keep("videoMeetings", m);

        s.on("sealmeeting/meetings/" + id + "/info", signedIn(s, (request, u, body) -> result(s, OK, meetingOut(m))));
        s.on("sealmeeting/meetings/" + id, signedIn(s, (request, u, body) -> {
            m.getAsJsonArray("members").remove(u.get("id"));
            return result(s, OK, null);
        }));
        s.on("sealmeeting/meetings/" + id + "/quit", signedIn(s, (request, u, body) -> result(s, OK, null)));
        s.on("sealmeeting/meetings/" + id + "/whiteboard", signedIn(s, (request, u, body) -> {
            String room = UUID.randomUUID().toString();
            s.on("sealmeeting/whiteboard/" + room, (r, t, b) -> result(s, OK, null));
            JsonObject out = new JsonObject();
            out.addProperty("hwUuid", room);
            out.addProperty("hwRoomToken", UUID.randomUUID().toString());
            out.addProperty("rcUrl", "");
            out.addProperty("type", 1);
            return result(s, OK, out);
        }));

        String lib = "meetinglib/meetings/" + id;
        s.on(lib, (request, text, body) -> {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"hostId", "lockStatus", "speakerId", "resourceShareExtra"}) {
                out.add(key, m.get(key));
            }
            return result(s, OK, out);
        });
        s.on(lib + "/lockStatus", (request, text, body) -> {
            m.add("lockStatus", body.getAsJsonObject().get("lockStatus"));
            return result(s, OK, null);
        });
        s.on(lib + "/kick", (request, text, body) -> {
            m.getAsJsonArray("members").remove(body.getAsJsonObject().get("targetId"));
            return result(s, OK, null);
        });
        s.on(lib + "/setSpeaker", (request, text, body) -> {
            m.add("speakerId", body.getAsJsonObject().get("targetId"));
            return result(s, OK, null);
        });
        s.on(lib + "/unSetSpeaker", (request, text, body) -> {
            m.addProperty("speakerId", "");
            return result(s, OK, null);
        });
        s.on(lib + "/transferHost", (request, text, body) -> {
            m.add("hostId", body.getAsJsonObject().get("targetId"));
            return result(s, OK, null);
        });
        s.on(lib + "/shareResource/start", (request, text, body) -> {
            if (!string(m.get("resourceShareExtra")).isEmpty()) {
                return result(s, 20004, null);
            }
            m.add("resourceShareExtra", body.getAsJsonObject().get("resourceId"));
            return result(s, OK, null);
        });
        s.on(lib + "/shareResource/end", (request, text, body) -> {
            m.addProperty("resourceShareExtra", "");
            return result(s, OK, null);
        });
        for (String path : new String[]{"/deviceControl", "/deviceControl/accept", "/deviceControl/reject"}) {
            s.on(lib + path, (request, text, body) -> result(s, OK, null));
        }
        s.on(lib + "/end", (request, text, body) -> {
            m.addProperty("status", 1);
            return result(s, OK, null);
        });
        return m;
    }

    private static MockResponse end(BackendServer s, JsonObject user, String meetingId) {
        JsonObject m = last(s, "videoMeetings", "id", meetingId);
        if (m == null) {
            return result(s, NO_MEETING, null);
        }
        if (!m.get("hostId").equals(user.get("id"))) {
            return result(s, 10004, null);
        }
        m.addProperty("status", 1);
        return result(s, OK, null);
    }

    /** The host starts (1) or stops (0) recording the RTC session of an open meeting; the meeting's info shows it. */
    private static MockResponse record(BackendServer s, JsonObject user, JsonObject in, int status) {
        JsonObject m = last(s, "videoMeetings", "id", string(in.get("meetingId")));
        if (m == null || m.get("status").getAsInt() != 0 || string(in.get("sessionId")).isEmpty()) {
            return result(s, NO_MEETING, null);
        }
        if (!m.get("hostId").equals(user.get("id"))) {
            return result(s, 10004, null);
        }
        m.addProperty("recordStatus", status);
        if (status == 1) {
            m.add("recordHostStreamId", in.get("hostStreamId"));
            m.addProperty("recordStartDt", System.currentTimeMillis());
        }
        return result(s, OK, null);
    }

    /** What the app reads of a meeting (no member list). */
    private static JsonObject meetingOut(JsonObject m) {
        JsonObject out = m.deepCopy();
        out.remove("members");
        return out;
    }

    private static JsonObject userOut(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("id", user.get("id"));
        out.add("imToken", user.get("id"));
        out.add("name", user.get("name"));
        out.add("portrait", user.get("portrait"));
        out.add("personalMeetingNumber", user.get("personalMeetingNumber"));
        out.addProperty("joinMeetingPassword", "");
        return out;
    }

    /** The sealmeeting servers' answer: code (10000 = done), msg, data. */
    private static MockResponse result(BackendServer s, int code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", code == OK ? "" : "error " + code);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return s.json(o);
    }

    /** The business server's user of a request, by the authorization it gave at sign-in. */
    private static BackendServer.Handler signedIn(BackendServer s, BackendServer.UserHandler handler) {
        return (request, text, body) -> {
            JsonObject session = last(s, "videoSessions", "token", request.getHeader("Authorization"));
            JsonObject user = session == null ? null : last(s, "videoUsers", "id", session.get("userId").getAsString());
            return user == null ? result(s, 10003, null) : handler.handle(request, user, body);
        };
    }

    private static JsonObject last(BackendServer s, String name, String key, String value) {
        JsonObject found = null;
        for (JsonObject o : s.records(name)) {
            if (value != null && o.has(key) && value.equals(string(o.get(key)))) {
                found = o;
            }
        }
        return found;
    }

    private static String base(RecordedRequest request) {
        return request.getRequestUrl().newBuilder().encodedPath("/api/").query(null).build().toString();
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
