/*
 * Formatting helpers. appName keeps the text before the first dot and capitalizes it. bytes2String
 * scales a byte count to the largest unit it reaches, with at most two decimals.
 */
package com.quanotix.worldiptv.retnetapp.updatechecker

import java.text.DecimalFormat
import java.text.NumberFormat

fun String.appName():String{
    var appName: String = ""
    if (this.contains("."))
        // Cuts at the first dot, so "myApp.v2.apk" gives "MyApp".
        appName =  this.substring(0,this.indexOf(".")).capitalize()
    else
        appName = this.capitalize()
    return appName
}

/**
 * Binary thresholds, where each unit is 1024 of the one below it.
 */
private val SPACE_KB = (1024).toDouble()
private val SPACE_MB = (1024 * 1024).toDouble()
private val SPACE_GB = (1024 * 1024 * 1024).toDouble()
private val SPACE_TB = (1024.0 * 1024.0 * 1024.0 * 1024.0)

/**
 * Converts bytes to a string with unit.
 */
fun bytes2String(fileSize: Long): String {
    val df: NumberFormat = DecimalFormat()
    df.maximumFractionDigits = 2
    val convertSize: Double = fileSize.toDouble()
    return try {
        when {
            // For example, 1536 is not below 1024 but is below 1048576, so 1536/1024 formats as
            // "1.5 KB".
            convertSize < SPACE_KB ->
                df.format(fileSize) + " Byte(s)"
            convertSize < SPACE_MB ->
                df.format(convertSize / SPACE_KB) + " KB"
            convertSize < SPACE_GB ->
                df.format(convertSize / SPACE_MB) + " MB"
            convertSize < SPACE_TB ->
                df.format(convertSize / SPACE_GB) + " GB"
            else ->
                df.format(convertSize / SPACE_TB) + " TB"
        }
    } catch (e: Exception) {
        "$fileSize Byte(s)"
    }
}
