/*
 * Presents each image URL of a leanback row as a card: a view holder is inflated from
 * item_fragment_image, then each bind loads the URL with Glide and wires click and focus behavior.
 * A click hands the listener the full itemList plus the item's index in it, so the receiver can
 * open the whole set at that image. Gaining focus grows the card with an overshoot animation, and
 * losing focus shrinks it back.
 */
package com.quanotix.redstorev2.ui.app_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.quanotix.redstorev2.R
import com.quanotix.redstorev2.listener.MyEventListener

class AppDetailPresenter(private val context: Context, private val listener: MyEventListener, private val itemList: List<String>)
    : Presenter(), View.OnClickListener {
    private val timeInterpolator = OvershootInterpolator()

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        // attachToRoot is false because the leanback adapter attaches the returned view itself.
        val view = inflater.inflate(R.layout.item_fragment_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val itemFragmentLayout = viewHolder!!.view.findViewById<ConstraintLayout>(R.id.itemFragmentLayout)
        val itemFragmentImage = viewHolder.view.findViewById<ImageView>(R.id.itemFragmentImage)
        val itemUrl = item as String
        // indexOf gives the first match, so duplicate URLs share one position, and an item missing
        // from itemList gives -1.
        val itemPosition = itemList.indexOf(item)

        Glide.with(context)
            .load(itemUrl)
            .fitCenter()
            .into(itemFragmentImage)


        itemFragmentLayout.setOnClickListener {
            listener.onEventContentClick(itemList, itemPosition)
        }

        itemFragmentLayout.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.animate()
                        .setInterpolator(timeInterpolator)
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .start()
            } else {
                view.animate()
                        .setInterpolator(timeInterpolator)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .start()
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    override fun onClick(v: View?) {

    }
}
