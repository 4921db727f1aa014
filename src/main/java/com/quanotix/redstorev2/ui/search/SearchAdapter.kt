/*
 * Backs the search grid with a fixed list of Apps, one data-bound row per entry. Recycled rows
 * reuse the binding stored in their tag rather than inflating again. setFilter swaps the list in
 * place, and getFilter hands out the FilterHelper that was built over the starting list.
 */
package com.quanotix.redstorev2.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.databinding.ItemAppsBinding
import com.quanotix.redstorev2.util.FilterHelper

class SearchAdapter(private val context: Context, private var dataSource: List<Apps>) : BaseAdapter(), Filterable {
    /**
     * Built once from the list passed to the constructor and from this adapter; a later setFilter
     * does not rebuild it.
     */
    private var mFilter = FilterHelper(dataSource, this)
    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Apps {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, whatever its position.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: ItemAppsBinding
        if (convertView == null) {
            binding = ItemAppsBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.root.tag = binding
        }
        else {
            binding = convertView.tag as ItemAppsBinding
        }
        binding.app = dataSource[position]
        return binding.root
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    /**
     * Only the reference changes; getCount and getView read the new list the next time the view
     * asks for them.
     */
    fun setFilter(arrayList: ArrayList<Apps>) {
        dataSource = arrayList
    }
}
