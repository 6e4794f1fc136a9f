package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Stand-in for the vendor push SDK (not served by any registry): only the members the app calls.
 * This host has no vendor push service, so nothing is ever delivered to it.
 */
public class MiPushCommandMessage {
    private long resultCode;
    private List<String> commandArguments;
    private String reason;

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public String getReason() {
        return reason;
    }
}
