package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the vendor push SDK (not served by any registry): only the members the app calls.
 * This host has no vendor push service, so nothing is ever delivered to it.
 */
public class UmengNotifyClickActivity extends Activity {
    public void onMessage(Intent intent) {
    }
}
