/*
 * Filters a fixed app list by a title substring, ignoring case, and hands the result to the search
 * adapter.
 */
package com.quanotix.redstorev2.util

import android.widget.Filter
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.ui.search.SearchAdapter

/**
 * Filters the given apps by title, case-insensitively, into the adapter; an empty constraint keeps all.
 */
class FilterHelper(private val list: List<Apps>, private val adapter: SearchAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null or empty constraint returns the whole list. An app with a null AppTitle never
        // matches, because null is not equal to true.
        val found = if (constraint.isNullOrEmpty()) list
        else list.filter { it.AppTitle?.contains(constraint, ignoreCase = true) == true }
        return FilterResults().apply {
            values = ArrayList(found)
            count = found.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.setFilter(results.values as ArrayList<Apps>)
        adapter.notifyDataSetChanged()
    }
}
