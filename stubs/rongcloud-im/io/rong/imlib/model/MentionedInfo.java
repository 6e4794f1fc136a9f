// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
package io.rong.imlib.model;

import org.json.JSONObject;

public class MentionedInfo {
    final JSONObject json;

    public MentionedInfo(JSONObject json) {
        this.json = json;
    }
}
