/*
 * Gives subclasses a Gson-based toString, and toJsonObject reparses that JSON text into an
 * org.json object, returning an empty object if parsing throws.
 */
package app.model;

import com.google.gson.Gson;

import org.json.JSONObject;

public class BaseModel {
    public static Gson gson = new Gson();

    @Override
    public String toString() {
        return gson.toJson(this);
    }

    public JSONObject toJsonObject() {
        try {
            return new JSONObject(this.toString());
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
