/*
 * Shows each Leanback menu item as a text row. It inflates the menu item layout once per holder,
 * then sets the root view's text to the item's string form on each bind.
 */
package com.quanotix.redstorev2.ui.app_main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.quanotix.redstorev2.databinding.PresenterMenuItemBinding

class CustomMenuItemPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = PresenterMenuItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val binding = PresenterMenuItemBinding.bind(viewHolder.view)
        // checkNotNull throws IllegalStateException for a null item, so every row must carry a
        // non-null item; the text comes from that item's toString.
        binding.root.text = checkNotNull(item).toString()
    }
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
