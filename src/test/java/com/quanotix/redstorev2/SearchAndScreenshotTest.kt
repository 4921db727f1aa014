/*
 * Opens search from the browse title orb and types into it, advancing the main looper's clock so
 * the debounce runs. It then checks the result grid, the empty-result text and opening details. It
 * also opens the screenshot viewer from the detail row and checks its start position, indicator
 * and end arrows.
 */
package com.quanotix.redstorev2

import android.os.Looper
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import com.quanotix.redstorev2.AppDriver.current
import com.quanotix.redstorev2.AppDriver.openDetails
import com.quanotix.redstorev2.AppDriver.waitFor
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.databinding.FragmentAppDetailScreenshotBinding
import com.quanotix.redstorev2.ui.app_detail.AppDetailFragment
import com.quanotix.redstorev2.ui.app_detail_screenshot.AppDetailScreenshotFragment
import com.quanotix.redstorev2.ui.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screenshots and search through the app's screens, then the rules of search and the screenshot viewer. */
@RunWith(RobolectricTestRunner::class)
class SearchAndScreenshotTest {
    private fun openSearch(main: MainActivity): SearchFragment {
        AppDriver.browse(main).titleView.findViewById<View>(androidx.leanback.R.id.title_orb).performClick()
        // Search is ready once it has the catalogue list.
        waitFor { (current(main) as? SearchFragment)?.appList != null }
        return current(main) as SearchFragment
    }

    private fun type(search: SearchFragment, text: String, millis: Long) {
        // Setting the text schedules the debounced query; idle then moves the looper clock forward
        // by millis.
        search.searchText.setText(text)
        idle(millis)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Null while no query has reached the grid, which tells a pending search apart from an empty
     * result.
     */
    private fun results(search: SearchFragment): List<String>? = search.gridView.adapter?.let { adapter ->
        (0 until adapter.count).map { (adapter.getItem(it) as Apps).AppTitle!! }
    }

    @Test
    fun searchFindsAnAppAndOpensItsDetails() {
        val main = AppDriver.launch()
        val search = openSearch(main)
        // 600 ms is past the 500 ms default debounce period.
        type(search, "maps", 600)
        assertEquals(listOf("Street Maps"), results(search))
        search.gridView.performItemClick(null, 0, 0)
        waitFor { (current(main) as? AppDetailFragment)?.apps?.AppTitle == "Street Maps" }
    }

    @Test
    fun searchWaitsForTheLastTextIgnoresCaseAndClears() {
        val search = openSearch(AppDriver.launch())
        // The second text arrives 400 ms after the first and cancels it, so nothing shows yet.
        // After 200 ms more, its 500 ms have passed and the uppercase query matches Space Race.
        type(search, "map", 400)
        type(search, "RACE", 400)
        assertNull(results(search))
        idle(200)
        assertEquals(listOf("Space Race"), results(search))
        // searchText2 stays hidden while results exist and shows when a query finds none.
        assertEquals(View.GONE, search.searchText2.visibility)

        // Empty text gives an empty grid, not the whole catalogue.
        type(search, "", 600)
        assertEquals(emptyList<String>(), results(search))
        type(search, "xyz", 600)
        assertEquals(emptyList<String>(), results(search))
        assertEquals(View.VISIBLE, search.searchText2.visibility)
    }

    @Test
    fun queryBeforeTheCatalogueLoadsMatchesNothing() {
        val search = openSearch(AppDriver.launch())
        // With no list to search, any query yields an empty grid.
        search.appList = null // as while the catalogue is still loading
        type(search, "race", 600)
        assertEquals(emptyList<String>(), results(search))
    }

    private fun openScreenshot(main: MainActivity, position: Int): FragmentAppDetailScreenshotBinding {
        val row = openDetails(main, "Stream Player").requireView().findViewById<HorizontalGridView>(R.id.screenshotHGV)
        // The click needs a laid-out view holder at that position; the detail row has three
        // screenshots.
        waitFor { row.findViewHolderForAdapterPosition(position) != null }
        assertEquals(3, row.adapter!!.itemCount)
        row.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { (current(main) as? AppDetailScreenshotFragment)?.view != null }
        return FragmentAppDetailScreenshotBinding.bind(current(main)!!.requireView())
    }

    @Test
    fun screenshotClickOpensTheViewerAtThatPosition() {
        val viewer = openScreenshot(AppDriver.launch(), 1)
        // The viewer starts at the clicked position and has one indicator child per screenshot.
        assertEquals(1, viewer.screenshotHGV.selectedPosition)
        assertEquals(3, viewer.indicator.childCount)
    }

    @Test
    fun viewerHidesTheArrowAtEitherEnd() {
        val viewer = openScreenshot(AppDriver.launch(), 0)
        // At the first screenshot the previous arrow hides. Moving to the last screenshot hides
        // the next arrow instead.
        waitFor { viewer.imagePrev.visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, viewer.imageNext.visibility)
        viewer.screenshotHGV.selectedPosition = 2
        waitFor { viewer.imageNext.visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, viewer.imagePrev.visibility)
    }
}
