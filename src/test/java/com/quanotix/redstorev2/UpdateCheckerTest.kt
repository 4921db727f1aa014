/*
 * Tests the self-update flow of UpdateCheckerNew inside the launched app. It covers the check
 * against the update endpoint named in the app's resources, the dialog built from an
 * UpdateApplicationInfo, and the download and install that the dialog's update button starts.
 * check blocks until OkHttp's dispatcher has no running call and the main looper has run the
 * answer's callback, so updateResult is settled when it returns. ShadowDialog.getLatestDialog
 * gives whichever dialog opened last: the update dialog first, then the download progress after a
 * click.
 */
package com.quanotix.redstorev2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.quanotix.redstorev2.AppDriver.awaitStarted
import com.quanotix.redstorev2.AppDriver.waitFor
import com.quanotix.worldiptv.retnetapp.entity.UpdateApplicationInfo
import com.quanotix.worldiptv.retnetapp.updatechecker.RetrofitClientUpdate
import com.quanotix.worldiptv.retnetapp.updatechecker.UpdateCheckerNew
import com.quanotix.worldiptv.retnetapp.updatechecker.bytes2String
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.quanotix.worldiptv.retnetapp.updatechecker.R as UpdateR

/** The self-update check, its dialog and download. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    /**
     * A release the dialog tests show directly. force stays 0, so the dialog offers Cancel; the
     * copy with force = 1 turns that button into Exit.
     */
    private val info = UpdateApplicationInfo(0, listOf("Faster catalogue", "Search by title"), "5.0-redstore", 5, "")

    /** Runs updateApp as MainActivity does, for an installed version code, and waits for the answer. */
    private fun check(main: MainActivity, versionCode: Int, path: String = main.getString(R.string.update_path)) =
        UpdateCheckerNew(main, main, "RedStore.apk", BuildConfig.APPLICATION_ID, "4.0-redstore", versionCode).apply {
            updateApp(main.getString(R.string.update_url), path, main.getString(R.string.update_key),
                R.color.update_material, R.color.update_background, R.color.update_font, R.color.update_focused)
            // The call factory is cast to OkHttpClient only to reach its dispatcher, because the
            // request that updateApp starts runs asynchronously.
            val dispatcher = (RetrofitClientUpdate.client.callFactory() as OkHttpClient).dispatcher
            waitFor { dispatcher.runningCallsCount() == 0 }
            shadowOf(Looper.getMainLooper()).idle() // the answer's callback, posted before the call ends
        }

    private fun showDialog(checker: UpdateCheckerNew, info: UpdateApplicationInfo): Dialog {
        checker.showUdateDialog(info, R.color.update_material, R.color.update_background, R.color.update_font, R.color.update_focused)
        return ShadowDialog.getLatestDialog()
    }

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    @Test
    fun mainActivityOffersTheNewerVersionAndInstallsItOnUpdate() {
        AppDriver.launch()
        // Launching alone starts the check, so this test waits for the dialog instead of calling
        // check.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("5.0-redstore", text(dialog, UpdateR.id.tv_new_version))
        dialog.findViewById<TextView>(UpdateR.id.btn_update).performClick()
        AppDriver.awaitInstall("RedStore.apk")
    }

    @Test
    fun updateResultTellsFoundNotFoundAndEmpty() {
        val main = AppDriver.launch()
        // With the served 5.0-redstore release, installed code 4 gives 1 and code 5 gives 2. An
        // empty answer and update/missing.json both give 0.
        assertEquals(1, check(main, 4).updateResult)
        assertEquals(2, check(main, 5).updateResult)
        assertEquals(0, check(main, 4, "update/empty.json").updateResult)
        assertEquals(0, check(main, 4, "update/missing.json").updateResult)
    }

    @Test
    fun dialogShowsVersionsAndNotesWithCancelOrExit() {
        val main = AppDriver.launch()
        val checker = check(main, 4)
        val dialog = showDialog(checker, info)
        // Each note ends in a newline, so two notes give a trailing one.
        assertEquals(listOf("RedStore", "4.0-redstore", "5.0-redstore", "Faster catalogue\nSearch by title\n", "Cancel"),
            listOf(UpdateR.id.tv_app_name, UpdateR.id.tv_current_version, UpdateR.id.tv_new_version, UpdateR.id.tv_update_desc, UpdateR.id.btn_cancel)
                .map { text(dialog, it) })
        dialog.findViewById<TextView>(UpdateR.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)

        assertEquals("Exit", text(showDialog(checker, info.copy(force = 1)), UpdateR.id.btn_cancel))
    }

    @Test
    fun updateButtonDownloadsWithProgressAndInstallsThroughTheFileProvider() {
        val main = AppDriver.launch()
        val checker = check(main, 4)
        val dialog = showDialog(checker, info)
        dialog.findViewById<TextView>(UpdateR.id.btn_update).performClick()
        assertFalse(dialog.isShowing)
        val install = awaitStarted { it.action == Intent.ACTION_INSTALL_PACKAGE && it.flags == Intent.FLAG_GRANT_READ_URI_PERMISSION }
        // The file name RedStore.apk given to the checker appears under the app id's .provider
        // authority.
        assertEquals("content://com.quanotix.redstorev2.provider/external/RedStore.apk", install.data.toString())
        val progress = ShadowDialog.getLatestDialog()
        // Both sizes are equal, so the whole file was counted before the progress dialog closed.
        assertEquals("559 Byte(s)/559 Byte(s)", text(progress, UpdateR.id.tv_file_size))
        assertFalse(progress.isShowing)
    }

    @Test
    fun failedDownloadClosesItsProgressAndInstallsNothing() {
        val main = AppDriver.launch()
        // Appending to apkUrl sends the download to a path this test expects to fail.
        val checker = check(main, 4).apply { apkUrl += ".missing" }
        showDialog(checker, info).findViewById<TextView>(UpdateR.id.btn_update).performClick()
        val progress = ShadowDialog.getLatestDialog()
        waitFor { !progress.isShowing }
        // generateSequence drains the started intents until the first null, and none may be an
        // install.
        assertTrue(generateSequence { shadowOf(main.application).nextStartedActivity }.none { it.action == Intent.ACTION_INSTALL_PACKAGE })
    }

    @Test
    fun hexNeedsAnEvenLengthAndSizesGetTheirUnit() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val checker = UpdateCheckerNew(activity, activity, "RedStore.apk", "", "", 4)
        // 0xff becomes the signed byte -1, hence 0xff - 256.
        assertEquals(listOf(0x0a, 0xff - 256), checker.hexToByteArray("0aff").map { it.toInt() })
        assertThrows(IllegalArgumentException::class.java) { checker.hexToByteArray("abc") }
        // 512 stays below 1024 and is shown in bytes. 1536 is 1.5 × 1024, giving 1.5 KB. (9 shl
        // 30) / 4 is 2.25 × 2^30, giving 2.25 GB. Whole values such as 5 MB print without
        // decimals.
        assertEquals(listOf("512 Byte(s)", "1.5 KB", "5 MB", "2.25 GB", "3 TB"),
            listOf(512L, 1536L, 5L shl 20, (9L shl 30) / 4, 3L shl 40).map { bytes2String(it) })
    }
}
