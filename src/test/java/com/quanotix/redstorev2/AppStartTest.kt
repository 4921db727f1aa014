package com.quanotix.redstorev2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the launcher opens the browse screen with the store's rows. Also the README's start command. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherShowsTheCatalogueRows() {
        val rows = AppDriver.rows(AppDriver.launch())
        rows.forEach { (header, titles) -> println("$header: ${titles.joinToString(", ")}") }
        assertEquals(listOf("Media", "Tools", "Games"), rows.map { it.first })
        assertEquals(listOf("Stream Player", "News Reader"), rows[0].second)
    }
}
