/*
 * Leanback browse screen listing apps from the nav-graph-scoped AppVM. onCreate starts collecting
 * the view model's app flow, and each SUCCESS response replaces appList and calls setData. setData
 * regroups the apps, with an update row first (installed apps with an update) and then one row per
 * category, and installs a fresh AppMainAdapter. A true from appListChange reruns setData. A click
 * sends the chosen Apps as a parcelable to the detail destination, and the search button opens the
 * search destination.
 */
package com.quanotix.redstorev2.ui.app_main

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.quanotix.redstorev2.R
import com.quanotix.redstorev2.api.data.Status
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.bundle.BundleKeys
import com.quanotix.redstorev2.extension.isExist
import com.quanotix.redstorev2.extension.isUpdate
import com.quanotix.redstorev2.model.AppGroup
import com.quanotix.redstorev2.reference.adapter.navigateSafe
import com.quanotix.redstorev2.ui.AppVM
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * App main fragment
 *
 * @constructor Create empty App main fragment
 */
@AndroidEntryPoint
class AppMainFragment : Hilt_AppMainFragment(), Target {
    private var handler: Handler? = null
    private var backgroundManager: BackgroundManager? = null
    /**
     * Scoped to nav_graph, so destinations in that graph share this instance.
     */
    private val appVM by navGraphViewModels<AppVM>(R.id.nav_graph) { defaultViewModelProviderFactory }
    private val displayMetrics = DisplayMetrics()

    /**
     * Must be assigned before setData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appList: List<Apps>
    private val appGroupList: MutableList<AppGroup> = ArrayList()
    /**
     * Skips apps for which isExist is false, then keeps those isUpdate reports; requireContext
     * throws if the fragment is detached.
     */
    private fun getUpdateGroup(appList: List<Apps>): AppGroup {
        val updateApps: MutableList<Apps> = ArrayList()
        val title = requireContext().getString(R.string.update)
        for (app in appList) {
            if (app.isExist(requireContext()).not())
                continue
            if (app.isUpdate(requireContext())) {
                updateApps.add(app)
            }
        }
        return AppGroup(title, updateApps)
    }

    fun setData() {
        appGroupList.clear()
        // groupBy keeps categories in first-appearance order, e.g. apps in categories A, B, A give
        // rows A (two apps) then B.
        val categoryGroups = appList.groupBy { it.CategoryTitle }
        val updateAppGroup = getUpdateGroup(appList)
        // The update row is added only when non-empty, and always ahead of the category rows.
        if (updateAppGroup.appList.isNotEmpty()) {
            appGroupList.add(updateAppGroup)
        }
        categoryGroups.forEach { (title, apps) ->
            appGroupList.add(AppGroup(title, apps))
        }
        adapter = AppMainAdapter(appGroupList)
    }

    private fun getData() {
        // Runs on the fragment's lifecycle, not the view's, so collection continues across view
        // recreation until the fragment is destroyed.
        lifecycleScope.launch {
            appVM.getApp().collect { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        // The !! throws if a SUCCESS carries null data; any other status leaves
                        // the current rows in place.
                        appList = response.data!!
                        setData()
                    }

                    else -> {}
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * On destroy view
     *
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * On create
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getData()

        badgeDrawable = activity?.resources?.getDrawable(
            R.drawable.right_top_logo
        )

        handler = Handler(Looper.getMainLooper())

        // BackgroundManager is per activity; attach is done only when not yet attached, so
        // re-creating the fragment doesn't attach the window again.
        backgroundManager = BackgroundManager.getInstance(requireActivity()).apply {
            if (!isAttached) {
                attach(requireActivity().window)
            }
            setThemeDrawableResourceId(R.drawable.background)

        }

        displayMetrics.setTo(resources.displayMetrics)
        handler = Handler(Looper.getMainLooper())

        onItemViewClickedListener = OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            val apps = item as Apps
            val bundle = Bundle()
            bundle.putParcelable(BundleKeys.APP_ITEM, apps)
            navigateSafe(
                R.id.action_browseFragment_to_downloadedItemFragment,
                bundle
            )
        }

        onItemViewSelectedListener = OnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->

        }

        setOnSearchClickedListener {
            navigateSafe(R.id.action_browseFragment_to_searchFragment)
        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is dropped with the view; true rebuilds the
        // rows from the current appList.
        appVM.appListChange.observe(viewLifecycleOwner) {
            if (it) {
                setData()
            }
        }
    }

    /**
     * On destroy
     *
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels any Picasso request that still targets this fragment.
        Picasso.get().cancelRequest(this)
    }

    /**
     * On prepare load
     *
     * @param placeHolderDrawable
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        // Both prepare-load and failure fall back to showDefaultBackground.
        showDefaultBackground()
    }

    /**
     * On bitmap loaded
     *
     * @param bitmap
     * @param from
     */
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
    }

    /**
     * On bitmap failed
     *
     * @param e
     * @param errorDrawable
     */
    override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
        showDefaultBackground()
    }

    /**
     * Show default background
     *
     */
    private fun showDefaultBackground() {
    }
}
