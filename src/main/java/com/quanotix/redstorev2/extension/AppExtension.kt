/*
 * Extensions on Apps that ask the PackageManager whether the app's Package is installed, and
 * whether its VersionCode is newer than the installed version.
 */
package com.quanotix.redstorev2.extension

import android.content.Context
import android.content.pm.PackageManager
import com.quanotix.redstorev2.api.model.Apps

fun Apps.isUpdate(context: Context): Boolean {
    val pManager: PackageManager = context.packageManager
    // If the package is not installed, this throws NameNotFoundException, so check isExist first.
    val pInfo = pManager.getPackageInfo(Package!!,0)
    return VersionCode!! > pInfo.versionCode
}

fun Apps.isExist(context: Context): Boolean {
    return try {
        val pManager: PackageManager = context.packageManager
        pManager.getPackageInfo(Package!!,0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
