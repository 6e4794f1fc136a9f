// Stand-in for iFlytek AIUI's ConfigJson (com.iflytek.aiui.pro.Json, not served): a JSON object of
// configuration sections.
package com.iflytek.aiui.pro.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJson extends JSONObject {
    public ConfigJson() {
    }

    public ConfigJson(String json) throws JSONException {
        super(json);
    }

    public ConfigJson getObject(String key) throws JSONException {
        return new ConfigJson(getJSONObject(key).toString());
    }
}
