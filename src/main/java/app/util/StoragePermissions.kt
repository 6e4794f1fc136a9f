/*
 * Checks storage access by Android version: from API 30 it asks AppOpsManager about the
 * manage-external-storage op, and below that it checks the READ_EXTERNAL_STORAGE runtime
 * permission. requestManageStoragePermission opens the system settings screen where the user can
 * grant all-files access.
 */
package app.util

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object StoragePermissions {
    // From Android 11 on, all-files access replaces the read permission
    fun hasStoragePermission(activity: FragmentActivity) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasManageStoragePermission(activity)
        } else {
            hasLegacyStoragePermission(activity)
        }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun hasLegacyStoragePermission(activity: FragmentActivity) =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * unsafeCheckOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts as
     * granted, so MODE_DEFAULT or MODE_IGNORED gives false.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun hasManageStoragePermission(activity: FragmentActivity) =
        activity.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            activity.applicationInfo.uid,
            activity.packageName) == AppOpsManager.MODE_ALLOWED

    @RequiresApi(Build.VERSION_CODES.R)
    fun requestManageStoragePermission(activity: FragmentActivity) {
        // The outcome arrives in the activity's onActivityResult with request code 1. The grant
        // itself has to be read back through hasStoragePermission.
        activity.startActivityForResult(
            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION),
            1
        )
    }
}
