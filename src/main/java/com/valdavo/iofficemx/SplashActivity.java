/*
 * Shows the splash layout, then after a short delay on the main thread asks ARouter to open a
 * login route and closes itself.
 */
package com.valdavo.iofficemx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    /**
     * Runs on the main looper 300 ms after onCreate; it picks one route, then finishes.
     */
    private void navigateAfterSplash() {
        // Build flavor check: only the "zhengxing" flavor uses the BJCA login.
        if ("distribute".equals("zhengxing")) {
            goToBjcaLogin();
        } else {
            goToLogin();
        }
        // finish is called after the navigation request, so the splash does not stay on the back
        // stack.
        finish();
    }

    public final void goToBjcaLogin() {
        ARouter.getInstance().build("/bjca2/login").navigation();
    }

    public final void goToLogin() {
        ARouter.getInstance().build("/login/index").navigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The method reference keeps this activity reachable until the delayed call runs.
        new Handler(Looper.getMainLooper()).postDelayed(this::navigateAfterSplash, 300L);
    }
}
