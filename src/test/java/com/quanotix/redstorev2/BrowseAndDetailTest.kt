/*
 * Drives the running app through its browse and detail screens, with packages installed in the
 * shadow package manager. It checks the rows, the detail text, which action buttons show and which
 * one has focus, and the intents the buttons start. Package broadcasts are sent by hand to check
 * that an open detail screen and the browse rows follow a change of install state.
 */
package com.quanotix.redstorev2

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.quanotix.redstorev2.AppDriver.context
import com.quanotix.redstorev2.AppDriver.installPackage
import com.quanotix.redstorev2.AppDriver.openDetails
import com.quanotix.redstorev2.AppDriver.rows
import com.quanotix.redstorev2.AppDriver.texts
import com.quanotix.redstorev2.AppDriver.waitFor
import com.quanotix.redstorev2.ui.app_detail.AppDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Browsing, details, download, update, open, uninstall and the install state refresh through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class BrowseAndDetailTest {
    /**
     * Texts of the visible action buttons, always in the order Download, Update, Open, Uninstall.
     */
    private fun visible(detail: AppDetailFragment) = listOf(detail.btnDownload, detail.btnUpdate, detail.btnOpen, detail.btnUnInstall)
        .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    @Test
    fun updateRowComesFirstOnlyForAnInstalledOlderApp() {
        // Maps is installed below the catalogue's version, so it gets an Update row ahead of the
        // categories. News at 14 stays out of that row, and Street Maps still appears in its own
        // Tools row.
        installPackage("com.quanotix.demo.maps", 29)
        installPackage("com.quanotix.demo.news", 14)
        val rows = rows(AppDriver.launch())
        assertEquals(listOf("Update", "Media", "Tools", "Games"), rows.map { it.first })
        assertEquals(listOf("Street Maps"), rows[0].second)
        assertEquals(listOf("Street Maps", "File Manager"), rows[2].second)
    }

    @Test
    fun cardOpensTheBoundDetailsWithDownloadWhenNotInstalled() {
        val detail = openDetails(AppDriver.launch(), "Stream Player")
        val shown = texts(detail.requireView())
        assertTrue(shown.containsAll(listOf("Stream Player", "2.1", "14 MB", "2024-03-02", "Plays live channels and recordings.")))
        assertEquals(listOf("Download"), visible(detail))
        // With nothing installed, only Download shows and it takes the focus.
        assertTrue(detail.btnDownload.isFocused)
    }

    @Test
    fun packageBroadcastsReevaluateButtonsAndRebuildRows() {
        val main = AppDriver.launch()
        val detail = openDetails(main, "Space Race")
        // Cycling the activity through stop and start must leave exactly one detail receiver
        // registered, not one per start.
        AppDriver.mainController.pause().stop().restart().start().resume()
        assertEquals(1, shadowOf(context).registeredReceivers.count { it.broadcastReceiver is AppDetailFragment.Receiver })
        // Version 12 counts as current and 11 as older, so the catalogue's code for this app is
        // above 11 and at most 12. Each broadcast re-evaluates the buttons, focuses the first
        // visible one and rebuilds the browse rows.
        installPackage("com.quanotix.demo.race", 12)
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.quanotix.demo.race")))
        waitFor { visible(detail) == listOf("Open", "Uninstall") }
        assertTrue(detail.btnOpen.isFocused)

        installPackage("com.quanotix.demo.race", 11)
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.quanotix.demo.race")))
        waitFor { visible(detail) == listOf("Update", "Open", "Uninstall") }
        assertTrue(detail.btnUpdate.isFocused)
        assertEquals("Update" to listOf("Space Race"), rows(main).first())
    }

    @Test
    fun downloadFetchesTheApkAndHandsItToTheInstaller() {
        val main = AppDriver.launch()
        openDetails(main, "News Reader").btnDownload.performClick()
        // The APK lands in external storage, named after the title. It is byte-identical to the
        // server's file and reaches the installer through the app's FileProvider authority.
        assertEquals("com.quanotix.redstorev2.provider", AppDriver.awaitInstall("News Reader.apk").data!!.authority)
        val apk = File(android.os.Environment.getExternalStorageDirectory(), "News Reader.apk")
        assertTrue(apk.readBytes().contentEquals(File("stubs/server/data/files/com.quanotix.demo.news.apk").readBytes()))
    }

    @Test
    fun openStartsTheInstalledAppsLaunchIntent() {
        installPackage("com.quanotix.demo.files", 10)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.quanotix.demo.files")
        // The shadow package manager needs a resolvable launcher activity, so that Open has a
        // component to start.
        shadowOf(context.packageManager).addResolveInfoForIntent(launch, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.quanotix.demo.files"; name = "com.quanotix.demo.files.Main" }
        })
        val main = AppDriver.launch()
        openDetails(main, "File Manager").btnOpen.performClick()
        AppDriver.awaitStarted { it.component?.className == "com.quanotix.demo.files.Main" }
    }

    @Test
    fun uninstallAsksTheSystemToDeleteThePackage() {
        installPackage("com.quanotix.demo.player", 21)
        val main = AppDriver.launch()
        openDetails(main, "Stream Player").btnUnInstall.performClick()
        AppDriver.awaitStarted { it.action == Intent.ACTION_DELETE && it.data == Uri.parse("package:com.quanotix.demo.player") }
    }
}
