/*
 * Builds the top-level browse adapter. Each AppGroup becomes one ListRow whose header is the group
 * title and whose row adapter holds that group's apps. Rows keep the list's order, and an empty
 * list gives no rows.
 */
package com.quanotix.redstorev2.ui.app_main

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import com.quanotix.redstorev2.model.AppGroup

/**
 * Main adapter
 */
class AppMainAdapter(appList: List<AppGroup>) :
    ArrayObjectAdapter(
        ListRowPresenter()
    ) {
    init {
        addAppGroups(appList)
    }

    private fun addAppGroups(appGroups: List<AppGroup>) {
        // One presenter serves every row, since it keeps no per-item state.
        val cardPresenter = AppCardPresenter()
        for (category in appGroups) {
            val rowAdapter = ArrayObjectAdapter(cardPresenter)
            // Adding at index 0 of a fresh adapter keeps the group's own app order; the items are
            // copied, so later changes to the source list don't reach the row.
            rowAdapter.addAll(0, category.appList)
            val headerItem = HeaderItem(category.categoryTitle)
            add(ListRow(headerItem, rowAdapter))
        }
    }

    /**
     * Same row-building pattern for BrowseCustomMenu groups, where CustomMenuItemPresenter renders
     * the MenuItem entries.
     */
    private fun addCustomMenus(customMenus: List<BrowseCustomMenu>) {
        val customMenuPresenter = CustomMenuItemPresenter()
        for (group in customMenus) {
            val rowAdapter = ArrayObjectAdapter(customMenuPresenter)
            rowAdapter.addAll(0, group.menuItems)
            val headerItem = HeaderItem(group.title)
            add(ListRow(headerItem, rowAdapter))
        }
    }


}
