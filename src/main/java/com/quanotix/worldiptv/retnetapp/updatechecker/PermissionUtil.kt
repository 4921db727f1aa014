/*
 * Asks for read and write external storage permission when write access is not yet granted, using
 * request code REQUEST_EXTERNAL_STORAGE.
 */
package com.quanotix.worldiptv.retnetapp.updatechecker

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

class PermissionUtil {
    companion object {
        var REQUEST_EXTERNAL_STORAGE = 1
        var PERMISSION_STORAGE = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        fun verifyStoragePermissions(activity: Activity) {
            // Only write access is checked, but both permissions are requested together. The
            // answer arrives later in the activity's onRequestPermissionsResult, and this method
            // returns at once.
            val permission =
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
                );
            }
        }
    }

}
