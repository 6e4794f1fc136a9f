package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in server's answers, path by path (paths as the app's Retrofit interfaces declare
 * them, after the base URL's "/api/").
 */
final class Routes {
    private Routes() {
    }

    static void register(BackendServer s) {
        BackendServer.Handler login = (request, text, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject user = s.user(in.get("UserName").getAsString(), in.get("Pwd").getAsString());
            if (user == null) {
                return s.error(401, "用户名或密码错误");
            }
            JsonObject out = new JsonObject();
            out.addProperty("Token", s.openSession(user));
            out.addProperty("RefreshToken", s.openSession(user));
            out.addProperty("EmpId", user.get("EmpId").getAsInt());
            out.add("UserInfo", employee(user));
            out.add("Setting", new JsonObject());
            return s.json(out);
        };
        s.on("v2/Login/Login", login);
        s.on("v2/Login/LoginWithRequest", login);
        s.on("v2/Login/Logout", (request, text, body) -> s.operation(1, ""));
    }

    /** The Employee shape the app reads for a user. */
    static JsonObject employee(JsonObject user) {
        JsonObject e = new JsonObject();
        e.addProperty("EmpId", user.get("EmpId").getAsInt());
        e.addProperty("Name", user.get("Name").getAsString());
        e.addProperty("LoginName", user.get("UserName").getAsString());
        e.addProperty("Mobile", user.get("Mobile").getAsString());
        return e;
    }
}
