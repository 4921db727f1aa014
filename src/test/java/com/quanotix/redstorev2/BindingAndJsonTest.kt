/*
 * Checks the binding adapters for app icons, pictures and dates against views in a plain activity.
 * It also checks the generic ApiResponse adapter, built with Moshi for a String element type.
 */
package com.quanotix.redstorev2

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quanotix.redstorev2.extension.setFormatDate
import com.quanotix.redstorev2.extension.setImage
import com.quanotix.redstorev2.extension.setAppIcon
import com.quanotix.redstorev2.model.ApiResponseJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.format.DateTimeParseException

/** The binding adapters the layouts use, and the ApiResponse JSON adapter. */
@RunWith(RobolectricTestRunner::class)
class BindingAndJsonTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun imagesFallBackToTheirPlaceholderWhenTheyCannotLoad() {
        // A null icon shows image_placeholder and a null picture shows background. The shadow
        // reports which resource each drawable came from.
        val icon = AppCompatImageView(activity).apply { setAppIcon(null) }
        assertEquals(R.drawable.image_placeholder, shadowOf(icon.drawable).createdFromResId)
        val picture = AppCompatImageView(activity).apply { setImage(null) }
        assertEquals(R.drawable.background, shadowOf(picture.drawable).createdFromResId)
    }

    @Test
    fun formatDateKeepsTheDayAndLeavesBlankValuesAlone() {
        val view = TextView(activity)
        // A date-time value keeps only its date part, so everything after the space is dropped.
        view.setFormatDate("2024-03-02 10:15:00")
        assertEquals("2024-03-02", view.text.toString())
        // Blank and null values leave the earlier text in place. A value in another date format
        // throws instead.
        view.setFormatDate(" ")
        view.setFormatDate(null)
        assertEquals("2024-03-02", view.text.toString())
        assertThrows(DateTimeParseException::class.java) { view.setFormatDate("02/03/2024") }
    }

    @Test
    fun apiResponseNeedsContentAndSkipsUnknownNames() {
        val adapter = ApiResponseJsonAdapter<String>(Moshi.Builder().build(), arrayOf(String::class.java))
        // The unknown name extra is skipped together with its whole object, and a missing metadata
        // reads as null.
        val read = adapter.fromJson("""{"extra":{"a":1},"content":["x","y"]}""")!!
        assertEquals(listOf("x", "y"), read.content)
        assertNull(read.metadata)
        assertEquals(mapOf("page" to "2"), adapter.fromJson("""{"content":[],"metadata":{"page":"2"}}""")!!.metadata)
        // Content is required, so neither a missing nor a null content can be read. The
        // constructor also refuses an empty type argument array.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"metadata":null}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"content":null}""") }
        assertThrows(IllegalArgumentException::class.java) { ApiResponseJsonAdapter<String>(Moshi.Builder().build(), arrayOf()) }
    }
}
