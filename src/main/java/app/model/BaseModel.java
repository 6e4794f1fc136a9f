package app.model;

import com.google.gson.Gson;

import json.ConfigJson;

public class BaseModel {
    public static Gson gson = new Gson();

    @Override
    public String toString() {
        return gson.toJson(this);
    }

    public ConfigJson toJsonObject() {
        // Any failure building the ConfigJson yields an empty one instead of throwing.
        try {
            return new ConfigJson(this.toString());
        } catch (Exception e) {
            return new ConfigJson();
        }
    }
}
