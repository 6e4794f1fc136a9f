/*
 * Keeps app settings in a private SharedPreferences file, one key per setting. Strings are stored
 * as they are, UpdateInfo and TestModel as JSON text through JsonUtils, the update-check time as a
 * long, and text size as an int. getInstance creates one shared object from the first Context it
 * is given and ignores every later Context.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdavo.iofficemx.common.model.TextSize;
import com.valdavo.iofficemx.network.model.setting.TestModel;
import com.valdavo.iofficemx.network.model.setting.UpdateInfo;

import java.util.Date;

public class AppPreferences {
    public SharedPreferences preferences;
    public static AppPreferences instance;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("iOfficeMX", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void setChannelId(String channelId) {
        preferences.edit().putString("channelId", channelId).apply();
    }

    public String getChannelId() {
        return preferences.getString("channelId", "");
    }

    public void setLatestUpdateInfo(UpdateInfo info) {
        String appVersion = JsonUtils.toJson(info);
        preferences.edit().putString("latestVersion", appVersion).apply();
    }

    /**
     * Any exception or null result from parsing, including when the key was never written, becomes
     * a new UpdateInfo, so this getter never returns null.
     */
    public UpdateInfo getLatestUpdateInfo() {
        String appVersion = preferences.getString("latestVersion", "");
        UpdateInfo info = null;
        try {
            info = JsonUtils.fromJson(appVersion, UpdateInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) info = new UpdateInfo();
        return info;
    }

    public void setCheckUpdateTime(Date time) {
        preferences.edit().putLong("checkUpdateTime", time.getTime()).apply();
    }

    public void setWaterMark(String waterMark) {
        preferences.edit().putString("WaterMark", waterMark).apply();
    }

    public String getWaterMark() {
        return preferences.getString("WaterMark", "");
    }



    /**
     * commit() writes synchronously and reports the result, while the other setters use apply(),
     * which writes in the background.
     */
    public void setTextSize(TextSize value) {
        preferences.edit().putInt("textSize", value.getValue()).commit();
    }

    public TextSize getTextSize() {
        // The stored int is used as an index into TextSize.values(), so an unset key gives the
        // first constant. The round trip holds only while getValue() equals each constant's
        // position, so a stored 2 must read back as values()[2].
        int value = preferences.getInt("textSize", 0);
        return TextSize.values()[value];
    }

    public void setServerInfo(TestModel serverInfo) {
        String value = JsonUtils.toJson(serverInfo);
        preferences.edit().putString("serverInfo", value).apply();
    }

    public TestModel getServerInfo() {
        String value = preferences.getString("serverInfo", "");
        // Only a missing or empty value gives a new TestModel; anything else is whatever JsonUtils
        // parses from it.
        if (StringUtils.isEmpty(value)){
            return new TestModel();
        }
        return JsonUtils.fromJson(value,TestModel.class);
    }
}
