// Stand-in for iFlytek AIUI's AIUIAgent (com.iflytek.aiui, not served); the AIUI cloud is not
// reachable here. A written text is understood locally with a few keyword rules and answered with an
// NLP result event in the shape the cloud sends; a recording is not recognised (no speech service)
// and ends in a "not understood" result.
package com.iflytek.aiui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AIUIAgent {
    private static final int CMD_WRITE = 2;
    private static final int CMD_STOP_WRITE = 3;
    private static final int EVENT_RESULT = 1;
    private static final String RESULT_INFO = "{\"data\":[{\"params\":{\"sub\":\"nlp\"},\"content\":[{\"cnt_id\":\"0\"}]}]}";
    private static final String[] MODULES = {"传阅", "流程", "公文", "文档"};
    // fillers are words said before the words asked for, in the order they are said (请帮我搜索一下关于…), or
    // after them, from the end (…的电话？); each is taken off its end once, never out of a word (搜索请假 asks for 请假)
    private static final String[] LEADING = {"请", "帮我", "我", "找一下", "查找", "搜索", "查询", "查一下", "找", "一下", "发文", "收文", "关于", "有关"};
    private static final String[] TRAILING = {"？", "?", "。", "电话", "联系方式", "发文", "收文", "的"};

    private final AIUIListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AIUIAgent(AIUIListener listener) {
        this.listener = listener;
    }

    /**
     * context and params are ignored. Unlike the SDK, which configures its session from params, no
     * service is started and no configuration is read.
     */
    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        return new AIUIAgent(listener);
    }

    public void sendMessage(AIUIMessage message) {
        if (message.params == null) {
            return;
        }
        Bundle data = new Bundle();
        try {
            JSONObject intent;
            if (message.msgType == CMD_STOP_WRITE && message.params.contains("data_type=audio")) {
                // the end of a recording: with no speech service nothing is recognised
                intent = new JSONObject().put("rc", 4).put("text", "");
            } else if (message.msgType == CMD_WRITE && message.data != null && message.params.contains("data_type=text")) {
                intent = understand(new String(message.data, StandardCharsets.UTF_8));
            } else {
                // Any other message, such as a start, wakeup or reset command, is dropped with no
                // event. The SDK would act on it.
                return;
            }
            data.putByteArray("0", new JSONObject().put("intent", intent).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return;
        }
        handler.post(() -> listener.onEvent(new AIUIEvent(EVENT_RESULT, 0, 0, RESULT_INFO, data)));
    }

    /**
     * Unlike the SDK's destroy, this releases nothing. A result already posted to the handler
     * still reaches the listener afterwards.
     */
    public void destroy() {
    }

    static JSONObject understand(String text) throws JSONException {
        String module = null;
        for (String m : MODULES) {
            if (text.contains(m)) {
                module = m;
                break;
            }
        }
        JSONArray slots = new JSONArray();
        String intent;
        if (module != null && (text.contains("新建") || text.contains("发起") || text.contains("新增"))) {
            intent = "addUp";
        } else if (text.contains("待办")) {
            intent = "flowTodo";
            if (module == null) {
                module = "流程";
            }
        } else if (text.contains("日程") || text.contains("会议")) {
            intent = text.contains("日程") ? "getSchedule" : "getMeeting";
            slots.put(slot("datetime", new JSONObject().put("datetime", date(text)).toString()));
        } else if (module != null) {
            intent = "search";
            slots.put(slot("wildcard", strip(text, module)));
            if (text.contains("发文") || text.contains("收文")) {
                slots.put(slot("keyword", text.contains("发文") ? "发文" : "收文"));
            }
        } else if (text.contains("电话") || text.contains("联系方式")) {
            intent = "getUser";
            slots.put(slot("user", strip(text, null)));
        } else if (text.contains("搜索") || text.contains("查找") || text.contains("查询")) {
            intent = "search";
            slots.put(slot("wildcard", strip(text, null)));
        } else if (text.contains("找")) {
            intent = "getUser";
            slots.put(slot("user", strip(text, null)));
        } else {
            return new JSONObject().put("rc", 4).put("text", text);
        }
        if (module != null) {
            slots.put(slot("modcode", module));
        }
        JSONObject semantic = new JSONObject().put("intent", intent).put("slots", slots);
        return new JSONObject().put("rc", 0).put("text", text).put("semantic", new JSONArray().put(semantic));
    }

    private static JSONObject slot(String name, String value) throws JSONException {
        return new JSONObject().put("name", name).put("value", value).put("normValue", value);
    }

    private static String strip(String text, String module) {
        String rest = (module == null ? text : text.replace(module, "")).trim();
        for (String f : LEADING) {
            rest = rest.startsWith(f) ? rest.substring(f.length()).trim() : rest;
        }
        for (String f : TRAILING) {
            rest = rest.endsWith(f) ? rest.substring(0, rest.length() - f.length()).trim() : rest;
        }
        return rest;
    }

    private static String date(String text) {
        Calendar calendar = Calendar.getInstance();
        if (text.contains("明天")) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } else if (text.contains("后天")) {
            calendar.add(Calendar.DAY_OF_MONTH, 2);
        } else if (text.contains("昨天")) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
