/*
 * Shows a transparent dialog that pages through screenshot URLs, opened at a given index. onCreate
 * reads the position and URL list from the arguments. onViewCreated fills the grid through
 * AppDetailScreenshotPresenter, jumps to the position, then snaps scrolling to one page at a time
 * and links the page indicator. A scroll listener shows or hides the previous and next arrows by
 * the selected position.
 */
package com.quanotix.redstorev2.ui.app_detail_screenshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanotix.redstorev2.R
import com.quanotix.redstorev2.databinding.FragmentAppDetailScreenshotBinding

class AppDetailScreenshotFragment : DialogFragment() {

    private lateinit var binding: FragmentAppDetailScreenshotBinding

    private lateinit var presenter: AppDetailScreenshotPresenter
    private lateinit var objectAdapter: ArrayObjectAdapter
    private lateinit var bridgeAdapter: ItemBridgeAdapter

    private lateinit var pagerSnapHelper: PagerSnapHelper

    private var inputPosition: Int = 0
    private lateinit var inputData: ArrayList<String>

    /**
     * getTheme is overridden so the dialog uses the transparent dialog style.
     */
    override fun getTheme(): Int {
        return R.style.DialogThemeTransparent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppDetailScreenshotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the arguments bundle and the data list are required, and a missing one throws here;
        // a missing position reads as 0, opening on the first screenshot.
        val args = arguments!!
        inputPosition = args.getInt("position")
        inputData = args.getStringArrayList("data")!!

        pagerSnapHelper = PagerSnapHelper()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set before scrollToPosition, so the grid has items to scroll to.
        showScreenshot(inputData)

        binding.screenshotHGV.scrollToPosition(inputPosition)
        // The indicator is handed the same PagerSnapHelper instance that the next line attaches to
        // the grid.
        binding.indicator.attachToRecyclerView(binding.screenshotHGV, pagerSnapHelper)
        pagerSnapHelper.attachToRecyclerView(binding.screenshotHGV)

        binding.screenshotHGV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Hide the arrow pointing past either end of the list
                val selectedPosition = binding.screenshotHGV.selectedPosition
                // At either end, the arrow for that end is hidden and the other one shown. With a
                // single item, the first branch matches, so imageNext stays visible.
                if (selectedPosition == 0) {
                    binding.imagePrev.visibility = View.INVISIBLE
                    binding.imageNext.visibility = View.VISIBLE
                } else if (selectedPosition == inputData.size - 1) {
                    binding.imageNext.visibility = View.INVISIBLE
                    binding.imagePrev.visibility = View.VISIBLE
                } else {
                    binding.imagePrev.visibility = View.VISIBLE
                    binding.imageNext.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun showScreenshot(screenshotList: List<String>?) {
        presenter = AppDetailScreenshotPresenter(requireContext())
        objectAdapter = ArrayObjectAdapter(presenter)
        // Inserts at index 0 of a freshly created, empty adapter, so the pages keep the list's
        // order.
        objectAdapter.addAll(0, screenshotList)
        bridgeAdapter = ItemBridgeAdapter(objectAdapter)
        binding.screenshotHGV.adapter = bridgeAdapter

        // Adds leanback's header-style focus highlight to the items the bridge adapter binds.
        FocusHighlightHelper.setupHeaderItemFocusHighlight(bridgeAdapter)
    }


}
