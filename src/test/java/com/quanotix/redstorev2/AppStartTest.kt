/*
 * Launches the app through the splash screen and checks the browse rows and the first card's
 * title. It also saves a drawing of the window to target/screen.png.
 */
package com.quanotix.redstorev2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The start: the launcher opens the browse screen with the store's rows. Also the README's start command. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherShowsTheCatalogueRows() {
        val main = AppDriver.launch()
        val rows = AppDriver.rows(main)
        val screen = main.window.decorView
        // Walks the whole view tree breadth first from the window's decor view and keeps every
        // ImageCardView in the order it is reached.
        val cards = ArrayDeque<View>(listOf(screen)).let { queue ->
            generateSequence { queue.removeFirstOrNull() }
                .onEach { view -> if (view is ViewGroup) (0 until view.childCount).forEach { queue.add(view.getChildAt(it)) } }
                .filterIsInstance<ImageCardView>().toList()
        }
        // Card images load asynchronously, so the window is drawn only after every card has one.
        AppDriver.waitFor { cards.all { it.mainImage != null } }
        assertEquals("Stream Player", cards.first().titleText)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Prints each row as its header followed by its titles.
        rows.forEach { (header, titles) -> println("$header: ${titles.joinToString(", ")}") }
        assertEquals(listOf("Media", "Tools", "Games"), rows.map { it.first })
        assertEquals(listOf("Stream Player", "News Reader"), rows[0].second)
    }
}
