/*
 * Binds screenshot URLs for the screenshot pager: each holder inflates screenshot_fragment_image,
 * and each bind loads its URL into the ImageView with Glide, center-cropped to fill the view.
 */
package com.quanotix.redstorev2.ui.app_detail_screenshot

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.quanotix.redstorev2.R

class AppDetailScreenshotPresenter(private val context: Context) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.screenshot_fragment_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val screenshotFragmentImage = viewHolder!!.view.findViewById<ImageView>(R.id.screenshotFragmentImage)
        // Any item that is not a String throws here, so the adapter must hold only URL strings; a
        // null holder throws on the line above.
        val itemUrl = item as String

        Glide.with(context)
            .load(itemUrl)
            .centerCrop()
            .into(screenshotFragmentImage)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }
}
