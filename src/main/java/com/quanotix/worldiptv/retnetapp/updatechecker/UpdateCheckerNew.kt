/*
 * Fetches an encrypted update descriptor through Retrofit, decrypts it with AES using a hex key,
 * parses it with Gson and, when its version code is higher than the installed one, shows a themed
 * dialog offering the new APK. updateApp must run first, because it stores the key that decrypt
 * reads and sets apkUrl, which the dialog's update button later passes to both the downloader and
 * ApkInstaller. The dialog's cancel button either dismisses it or, for forced updates, ends the
 * process. updateResult reports the outcome: 0 before any parsed response, 1 when an update was
 * offered and 2 when nothing newer exists.
 */
package com.quanotix.worldiptv.retnetapp.updatechecker

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.myozawoo.apkdownloader.ApkInstaller
import com.quanotix.worldiptv.retnetapp.entity.UpdateApplicationInfo

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import okhttp3.ResponseBody

import org.apache.commons.codec.binary.Hex

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateCheckerNew (
    var context: Context,
    var activity: Activity,
    var apkName: String,
    var applicationId: String,
    var versionName: String,
    var versionCode: Int
    ) {

        /**
         * Assigned only when a newer version is found; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var apkUrl: String
        /**
         * Set at the start of updateApp, before the request is queued, so decrypt in the callback
         * always sees it.
         */
        lateinit var keyHex: String
        var updateResult: Int = 0


        /**
         * Hands apkUrl and the theme colours to DownloadFileFromUrl, which runs asynchronously, so
         * this returns before the download finishes.
         */
        private fun downloadApk(
            materialColor: Int,
            backgroundColor: Int,
            focusedColor: Int,
            fontColor: Int
    ) {
        DownloadFileFromUrl(
            context,
            apkName,
            applicationId,
            materialColor,
            backgroundColor,
            focusedColor,
            fontColor
        ).execute(apkUrl)
    }

    fun showUdateDialog(
        updateApplicationInfo: UpdateApplicationInfo,
        materialColor: Int,
        backgroundColor: Int,
        fontColor: Int,
        focusedColor: Int) {

        // When force is 1, the button is relabelled as exit and its click ends the process instead
        // of closing the dialog.
        var cancelButton: String = context.resources.getString(R.string.cancel)
        var hasCancelButton = true
        if (updateApplicationInfo.force == 1) {
            cancelButton = context.resources.getString(R.string.exit)
            hasCancelButton = false
        }
        // Each note is followed by a newline, so ["A", "B"] becomes "A\nB\n".
        var releaseNotes = ""
        for (note in updateApplicationInfo.releaseNotes) {
            releaseNotes = "${releaseNotes}${note}\n"
        }

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.custom_alert_dialog)
        val window = dialog.window
        // Clears the window's default background so only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val appName = dialog.findViewById<TextView>(R.id.tv_app_name)
        val currentVersion = dialog.findViewById<TextView>(R.id.tv_current_version)
        val appIcon = dialog.findViewById<ImageView>(R.id.iv_app_icon)
        val newVersion = dialog.findViewById<TextView>(R.id.tv_new_version)
        val updateDesc = dialog.findViewById<TextView>(R.id.tv_update_desc)
        val updateButton = dialog.findViewById<Button>(R.id.btn_update)
        val cancelButtonView = dialog.findViewById<Button>(R.id.btn_cancel)
        val view = dialog.findViewById<View>(R.id.view)
        appIcon.backgroundTintList = context.resources.getColorStateList(materialColor)
        cancelButtonView.backgroundTintList = context.resources.getColorStateList(materialColor)
        updateButton.backgroundTintList = context.resources.getColorStateList(materialColor)
        view.backgroundTintList = context.resources.getColorStateList(backgroundColor)
        appName.setTextColor(context.resources.getColor(fontColor))
        currentVersion.setTextColor(context.resources.getColor(fontColor))
        newVersion.setTextColor(context.resources.getColor(focusedColor))
        updateDesc.setTextColor(context.resources.getColor(fontColor))
        appName.text = apkName.appName()
        newVersion.text = updateApplicationInfo.latestVersion
        updateDesc.text = releaseNotes
        cancelButtonView.text = cancelButton
        currentVersion.text = versionName

        // getIdentifier returns 0 when no launcher mipmap exists, and in that case the layout's
        // default image is kept.
        val imageID: Int = context.resources.getIdentifier("ic_launcher", "mipmap", context.getPackageName())
        if (imageID > 0) {
                appIcon.setImageResource(imageID)
        }

        dialog.show()

        // Buttons swap between focused and material tints as focus moves, which gives a visible
        // cue when navigating by keys.
        cancelButtonView.setOnFocusChangeListener { v, hasFocus ->
            if (v.hasFocus()) {
                cancelButtonView.backgroundTintList = context.resources.getColorStateList(focusedColor)
            } else {
                cancelButtonView.backgroundTintList = context.resources.getColorStateList(materialColor)
            }
        }
        updateButton.setOnFocusChangeListener { v, hasFocus ->
            if (v.hasFocus()) {
                updateButton.backgroundTintList = context.resources.getColorStateList(focusedColor)
            } else {
                updateButton.backgroundTintList = context.resources.getColorStateList(materialColor)
            }
        }
        cancelButtonView.setOnClickListener {
            if (hasCancelButton) {
                dialog.dismiss()
            } else {
                System.exit(0)
            }
        }
        updateButton.setOnClickListener {
            // Casting context to Activity throws ClassCastException if the checker was built with
            // a non-Activity context.
            PermissionUtil.verifyStoragePermissions(context as Activity)
            dialog.dismiss()
            downloadApk(materialColor, backgroundColor, focusedColor, fontColor)
            val apkInstaller = ApkInstaller()
            // Runs right after the download has been queued and uses the same URL and APK name.
            apkInstaller.install(context, apkUrl, apkName, "Installing...")
        }

    }

    fun updateApp(url: String, path: String, key: String, materialColor: Int,backgroundColor: Int,fontColor: Int,focusedColor: Int) {

        keyHex = key
        // BASE_URL is shared and assigned here before client is read, and path is requested
        // against it.
        RetrofitClientUpdate.BASE_URL = url
        val apiService: ApiService = RetrofitClientUpdate.client.create(ApiService::class.java)
        val call = apiService.getUpdateFile(path)

        call.enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A null body or a whitespace-only body becomes an empty string, and in that case
                // updateResult stays unchanged.
                val responseResult = response.body()?.string().orEmpty().trim()
                if (responseResult.isNotEmpty()) {
                    val decryptedData = decrypt(responseResult)
                    val updateApplicationInfo = Gson().fromJson(decryptedData, UpdateApplicationInfo::class.java)
                    // The comparison is strict, so an equal version code sets updateResult to 2
                    // and shows no dialog.
                    if (updateApplicationInfo.latestVersionCode > versionCode) {
                        apkUrl = updateApplicationInfo.url
                        showUdateDialog(updateApplicationInfo, materialColor, backgroundColor, fontColor, focusedColor)
                        updateResult = 1
                    } else updateResult = 2
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Failures are ignored; updateResult stays unchanged
            }
        })
    }

    /**
     * Converts the hex ciphertext to bytes and calls cipher.update once without doFinal, so only
     * whole 16-byte blocks are returned. The result is then encoded to hex and decoded back to the
     * same bytes, built into a String with the platform default charset, and trimmed.
     */
    private fun decrypt(encryptedHex: String): String {
        val cipher: Cipher = Cipher.getInstance("AES/ECB/NoPadding")
        val keyBytes = hexToByteArray(keyHex)
        val secretKey = SecretKeySpec(keyBytes, "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        val aesDecryptedRes = Hex.encodeHex(cipher.update(hexToByteArray(encryptedHex)))
        val aesLastDecodedByteArr = hexToByteArray(String(aesDecryptedRes))
        val res = String(aesLastDecodedByteArr)
        // Strips control characters and spaces left over from the unpadded block decryption
        return res.trim { it <= ' ' }
    }

    /**
     * require throws IllegalArgumentException for null or odd-length input. Each pair of hex
     * digits becomes one byte: "ff" gives (15 shl 4) + 15 = 255, and toByte turns that into -1.
     */
    fun hexToByteArray(input: String?): ByteArray {
        require(input != null && input.length % 2 != 1)

        val byteArray = ByteArray(input.length / 2)
        for (i in input.indices step 2) {
            val firstDigit = Character.digit(input[i], 16)
            val secondDigit = Character.digit(input[i + 1], 16)
            val octet = (firstDigit shl 4) + secondDigit
            byteArray[i / 2] = octet.toByte()
        }
        return byteArray
    }
}
