package com.xiaomi.mipush.sdk;

/**
 * Stand-in for the vendor push SDK (not served by any registry): only the members the app calls.
 * This host has no vendor push service, so nothing is ever delivered to it.
 */
public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
