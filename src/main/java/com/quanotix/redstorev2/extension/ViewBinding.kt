/*
 * Data-binding adapters that let layout attributes load images through Glide, toggle visibility,
 * and format ratings and server dates into TextViews. Each adapter runs when its bound value
 * changes. The two image adapters differ only in their error drawable.
 */
package com.quanotix.redstorev2.extension

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quanotix.redstorev2.MainActivity
import com.quanotix.redstorev2.R

@BindingAdapter("loadImage")
fun AppCompatImageView.setImage(url: String?) {
    // The request gives up after 15000 ms and shows the background drawable when the load fails.
    Glide.with(this.context)
        .load(url)
        .timeout(15000)
        .apply(RequestOptions()
            .error(R.drawable.background)
            .fitCenter())
        .fitCenter()
        .into(this)
}

@BindingAdapter("setVisibility")
fun View.visibleGone(shouldBeGone: Boolean) {
    visibility = if (shouldBeGone) View.GONE else View.VISIBLE
}

@BindingAdapter("rate")
fun TextView.setRate(rate: Double) {
    // Formats to one decimal place in the default locale, so 4.25 becomes 4.3, or 4,3 where the
    // comma is the decimal mark.
    text = String.format("%.1f", rate)
}

@BindingAdapter("toast")
fun ImageView.bindToast(text: String?) {
    if (!text.isNullOrEmpty()) {
        // Shows a fixed message whenever text is non-empty; the bound text itself is never
        // displayed.
        Toast.makeText(MainActivity.sharedObject.mContext, "No Data Found!", Toast.LENGTH_SHORT).show()
    }
}

@BindingAdapter("formatDate")
fun TextView.setFormatDate(serverDate: String?) {
    serverDate?.let {
        if (it.isNotBlank()) {
            // Keeps only the date part, as ISO yyyy-MM-dd. Text in any other shape throws
            // DateTimeParseException, while null or blank input leaves the current text unchanged.
            text = java.time.LocalDateTime.parse(it,
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            ).toLocalDate().toString()
        }
    }
}

@BindingAdapter("appIcon")
fun AppCompatImageView.setAppIcon(url: String?) {
    Glide.with(this.context)
        .load(url)
        .timeout(15000)
        .apply(RequestOptions()
            .error(R.drawable.image_placeholder)
            .fitCenter())
        .fitCenter()
        .into(this)
}
