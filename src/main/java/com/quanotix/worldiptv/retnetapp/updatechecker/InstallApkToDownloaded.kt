/*
 * Opens the system installer for the file named apkName at the root of external storage, where
 * DownloadFileFromUrl writes it. From Android N on, the file is passed as a FileProvider content
 * URI whose authority is applicationId plus ".provider", together with a read grant. Below N, a
 * file URI is sent with the APK MIME type.
 */
package com.quanotix.worldiptv.retnetapp.updatechecker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import java.io.File

class InstallApkToDownloaded {

    val activity: Context
    private var applicationId:String = ""
    private val apkName: String

    constructor(activity: Context, apkName: String, applicationId: String) {
        this.activity = activity
        this.apkName = apkName
        this.applicationId = applicationId

    }

    fun installApk() {
        val folder = Environment.getExternalStorageDirectory()
        val file = File(folder, apkName)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri =
                FileProvider.getUriForFile(activity, "${applicationId}.provider", file)
            val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
            intent.data = apkUri
            // Assigning the flags replaces them all, which leaves only the read grant the
            // installer needs.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            activity.startActivity(intent)
        } else {

            val data = Uri.fromFile(file)
            val install = Intent(Intent.ACTION_VIEW)
            install.setDataAndType(data, "application/vnd.android.package-archive")
            // NEW_TASK lets startActivity succeed even when the context is not an Activity.
            install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(install)
        }
    }
}
