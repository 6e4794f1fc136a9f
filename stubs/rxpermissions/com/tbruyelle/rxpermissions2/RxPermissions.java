/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: only the
 * members the app calls. request() emits true when every permission is already granted; otherwise
 * it asks the system for them and emits false.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            Activity target = activity != null ? activity : fragment.requireActivity();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(target, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE);
                    return false;
                }
            }
            return true;
        });
    }
}
