/*
 * register reads car.json through s.data once, adds its module tiles to the desktop data and
 * deep-copies its faults into the kept records, then maps each path to a handler wrapped in
 * signedIn. The list paths filter with matching and then cut one page by the page and size query
 * parameters, which default to 0 and 10. The type filter is skipped when the type is negative and
 * for items that lack a Type. Schedule trips are dated at each request as today plus their offset,
 * so the month they fall in moves with the clock. UpdateFault replaces the kept fault with the
 * same ID, or gives a new fault the highest kept ID plus one.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's paths for car management, from stubs/server/car.json: the
 * user's car rights, the cars, the schedule (days as offsets from today), the request lists by the
 * type their tabs ask for (records: 0 to do, 1 mine, 2 done; pay/repair/scrap: 1 to do, 0 mine,
 * 2 done; upkeep: 0 due, 2 to do, 1 mine, 3 done) and the faults. Faults that the app saves are kept ("car:faults").
 */
final class CarRoutes {
    private static final String PREFIX = "v2/CarManage/";

    private CarRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject car = s.data("car");
        // the workbench tile of the module
        car.getAsJsonArray("Modules").forEach(m -> s.data("desktop").getAsJsonArray("Modules").add(m));
        car.getAsJsonArray("Faults").forEach(f -> s.keep("car:faults", f.getAsJsonObject().deepCopy()));

        s.on(PREFIX + "UserType", s.signedIn((request, user, body) -> {
            JsonObject rights = car.getAsJsonObject("Rights");
            String name = user.get("UserName").getAsString();
            JsonObject info = new JsonObject();
            info.add("CarRight", rights.has(name) ? rights.get(name) : generalUser());
            info.addProperty("MaintenanceCount", todo(car).stream().mapToInt(Integer::intValue).sum());
            info.add("Template", car.getAsJsonObject("Templates").get("UserCar"));
            return s.envelope(info);
        }));
        s.on(PREFIX + "GetTemplate", s.signedIn((request, user, body) -> {
            JsonElement id = car.getAsJsonObject("Templates").get(request.getRequestUrl().queryParameter("code"));
            return id == null ? s.error(404, "模板不存在") : s.envelope(id);
        }));
        s.on(PREFIX + "GetCarSchedule", s.signedIn((request, user, body) ->
                s.envelope(schedule(car, request.getRequestUrl().queryParameter("beginTime")))));
        s.on(PREFIX + "CarInfos", s.signedIn((request, user, body) ->
                s.json(page(request, matching(car.getAsJsonArray("Cars"), -1, search(request), "Name", "Brand", "Model")))));
        for (String list : new String[]{"CarRecordList", "CarInfoWaitToMainPage", "PayList", "RepairList", "ScrapList"}) {
            s.on(PREFIX + list, s.signedIn((request, user, body) -> s.json(page(request, matching(
                    car.getAsJsonObject("Lists").getAsJsonArray(list), BackendServer.intQuery(request, "type", 0),
                    search(request), "CarNumber", "CarNum", "Creator")))));
        }
        s.on(PREFIX + "CarTodo", s.signedIn((request, user, body) -> {
            List<Integer> counts = todo(car);
            JsonObject out = new JsonObject();
            JsonArray items = new JsonArray();
            counts.forEach(items::add);
            out.add("Items", items);
            out.addProperty("TotalCount", counts.stream().mapToInt(Integer::intValue).sum());
            return s.json(out);
        }));
        s.on(PREFIX + "GetFaultPage", s.signedIn((request, user, body) -> {
            JsonArray faults = new JsonArray();
            s.records("car:faults").forEach(faults::add);
            return s.json(page(request, matching(faults, -1, search(request), "CarNumber", "Dirver", "FaultNote")));
        }));
        s.on(PREFIX + "FaultContent", s.signedIn((request, user, body) -> {
            int id = BackendServer.intQuery(request, "id", 0);
            JsonObject content = null;
            for (JsonObject f : s.records("car:faults")) {
                if (f.get("ID").getAsInt() == id) {
                    content = f;
                }
            }
            if (content == null && id != 0) {
                return s.error(404, "故障记录不存在");
            }
            if (content == null) {
                content = new JsonObject();
                content.addProperty("ID", 0);
                content.addProperty("CanSave", true);
                content.add("DirverID", user.get("EmpId"));
                content.add("Dirver", user.get("Name"));
            }
            JsonObject need = new JsonObject();
            need.add("DriverInfoModels", car.get("Drivers"));
            need.add("ReasonList", car.get("Reasons"));
            need.add("CarInfoModels", car.get("Cars"));
            need.add("Rsponsibilitys", car.get("Responsibilities"));
            JsonObject out = new JsonObject();
            out.add("Need", need);
            out.add("Content", content);
            out.add("RepairTemplateId", car.getAsJsonObject("Templates").get("carTaskRepair"));
            out.add("ScrapTemplateId", car.getAsJsonObject("Templates").get("carTaskScrap"));
            return s.envelope(out);
        }));
        s.on(PREFIX + "UpdateFault", s.signedIn((request, user, body) -> {
            JsonObject fault = body.getAsJsonObject();
            List<JsonObject> faults = s.records("car:faults");
            int id = fault.has("ID") && !fault.get("ID").isJsonNull() ? fault.get("ID").getAsInt() : 0;
            if (id != 0 && faults.stream().noneMatch(f -> f.get("ID").getAsInt() == id)) {
                return s.operation(0, "故障记录不存在");
            }
            faults.removeIf(f -> f.get("ID").getAsInt() == id);
            fault.addProperty("ID", id != 0 ? id : faults.stream().mapToInt(f -> f.get("ID").getAsInt()).max().orElse(0) + 1);
            fault.addProperty("CanSave", true);
            s.keep("car:faults", fault);
            return s.operation(2000, "");
        }));
        s.on(PREFIX + "CoordinationList", s.signedIn((request, user, body) ->
                s.json(page(request, matching(car.getAsJsonArray("Coordination"), -1, "")))));
        s.on(PREFIX + "CarManageTabList", s.signedIn((request, user, body) ->
                s.json(page(request, matching(car.getAsJsonArray("TabList"), -1, "")))));
    }

    private static JsonObject generalUser() {
        JsonObject right = new JsonObject();
        for (String r : new String[]{"squadLeader", "driver", "leader", "admin"}) {
            right.addProperty(r, false);
        }
        right.addProperty("generalUser", true);
        return right;
    }

    /**
     * The to-do counts of the maintenance hub's rows after the fault row: cars due for upkeep (upkeep
     * list type 0), then the pay, repair and scrap requests to handle (their lists' type 1).
     */
    private static List<Integer> todo(JsonObject car) {
        List<Integer> counts = new ArrayList<>();
        for (String list : new String[]{"CarInfoWaitToMainPage", "PayList", "RepairList", "ScrapList"}) {
            counts.add(matching(car.getAsJsonObject("Lists").getAsJsonArray(list), list.startsWith("CarInfo") ? 0 : 1, "").size());
        }
        return counts;
    }

    /** The CarScheduleDay entries of the month that "yyyy-M" names: each day's trips, and the trips by driver. */
    private static JsonArray schedule(JsonObject car, String month) {
        JsonArray days = new JsonArray();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-M", Locale.CHINA);
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd'T'", Locale.CHINA);
        for (JsonElement e : car.getAsJsonArray("Schedules")) {
            JsonObject trip = e.getAsJsonObject().deepCopy();
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_MONTH, trip.remove("Offset").getAsInt());
            if (!monthFormat.format(date.getTime()).equals(month)) {
                continue;
            }
            String day = dayFormat.format(date.getTime());
            trip.addProperty("BeginTime", day + trip.get("BeginTime").getAsString());
            trip.addProperty("EndTime", day + trip.get("EndTime").getAsString());
            JsonObject entry = null;
            for (JsonElement d : days) {
                if (d.getAsJsonObject().get("Day").getAsInt() == date.get(Calendar.DAY_OF_MONTH)) {
                    entry = d.getAsJsonObject();
                }
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("Day", date.get(Calendar.DAY_OF_MONTH));
                entry.add("CarSchedules", new JsonArray());
                entry.add("LeaderModel", new JsonArray());
                days.add(entry);
            }
            entry.getAsJsonArray("CarSchedules").add(trip);
            JsonObject driver = null;
            for (JsonElement l : entry.getAsJsonArray("LeaderModel")) {
                if (l.getAsJsonObject().get("DriverID").equals(trip.get("DriverID"))) {
                    driver = l.getAsJsonObject();
                }
            }
            if (driver == null) {
                driver = new JsonObject();
                driver.add("DriverID", trip.get("DriverID"));
                driver.add("Driver", trip.get("Driver"));
                driver.add("CarSchedules", new JsonArray());
                entry.getAsJsonArray("LeaderModel").add(driver);
            }
            driver.getAsJsonArray("CarSchedules").add(trip);
        }
        return days;
    }

    private static String search(RecordedRequest request) {
        String text = request.getRequestUrl().queryParameter("searchText");
        return text == null ? "" : text;
    }

    /** The items of the given type (any type when type < 0) whose named fields contain the search text. */
    private static List<JsonObject> matching(JsonArray items, int type, String text, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (type >= 0 && item.has("Type") && item.get("Type").getAsInt() != type) {
                continue;
            }
            boolean found = text.isEmpty();
            for (String field : fields) {
                JsonElement value = item.get(field);
                found |= value instanceof JsonPrimitive && value.getAsString().contains(text);
            }
            if (found) {
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject page(RecordedRequest request, List<JsonObject> all) {
        return BackendServer.paged(all, BackendServer.intQuery(request, "page", 0), BackendServer.intQuery(request, "size", 10));
    }
}
