/*
 * Leanback presenter that turns each Apps item into an image card. The view is inflated and its
 * main image sized once per holder in onCreateViewHolder. onBindViewHolder then rebinds that same
 * view for each item, setting the title and background colour and having Glide load the icon
 * asynchronously into the card's main image.
 */
package com.quanotix.redstorev2.ui.app_main

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.quanotix.redstorev2.R
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.databinding.PresenterAppCardBinding

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains an Image CardView
 */
class AppCardPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        // attachToRoot is false because the Leanback row adds the view to its parent itself; the
        // parent is passed only so the layout params resolve.
        val binding = PresenterAppCardBinding.inflate(LayoutInflater.from(context), parent, false)

        val resources = context.resources
        binding.root.setMainImageDimensions(
            resources.getDimensionPixelSize(R.dimen.image_card_width),
            resources.getDimensionPixelSize(R.dimen.image_card_height)
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // checkNotNull throws IllegalStateException for a null item, and the cast throws
        // ClassCastException if the row adapter holds anything other than Apps.
        val app = checkNotNull(item) as Apps
        // bind wraps the view created in onCreateViewHolder rather than inflating a new one.
        val binding = PresenterAppCardBinding.bind(viewHolder.view)
        binding.root.titleText = app.AppTitle
        binding.root.setInfoAreaBackgroundColor(Color.parseColor("#0B1721"))
        // Glide ties the request to the view's lifecycle, and into() replaces any pending load on
        // this ImageView, so a recycled card doesn't end up with an earlier item's icon.
        Glide.with(viewHolder.view)
            .load(app.Icon)
            .fitCenter()
            .into(binding.root.mainImageView)


    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
