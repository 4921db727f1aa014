/*
 * Shows, as a dialog, the apps whose titles contain the typed query in a grid, and opens the
 * tapped app's detail screen. getData, started from onViewCreated, collects the shared AppVM's app
 * list into appList. The debounced text listener filters appList into a new SearchAdapter on each
 * query. The click listener reads from whichever adapter was set last, so getData must run before
 * the listener's results mean anything.
 */
package com.quanotix.redstorev2.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.quanotix.redstorev2.R
import com.quanotix.redstorev2.api.data.Status
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.bundle.BundleKeys
import com.quanotix.redstorev2.databinding.FragmentSearchBinding
import com.quanotix.redstorev2.reference.adapter.navigateSafe
import com.quanotix.redstorev2.ui.AppVM
import com.quanotix.redstorev2.util.DebouncingQueryTextListener
import com.quanotix.redstorev2.util.gone
import com.quanotix.redstorev2.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

@AndroidEntryPoint
class SearchFragment: Hilt_SearchFragment() {
    lateinit var searchText: EditText
    lateinit var searchText2: EditText
    lateinit var binding: FragmentSearchBinding
    lateinit var query: String
    var appList: List<Apps>?=null
    lateinit var searchAdapter: SearchAdapter
    lateinit var gridView: GridView

    /**
     * Scoped to nav_graph, so every destination in that graph shares this instance and its loaded
     * app list.
     */
    private val appVM: AppVM by navGraphViewModels(R.id.nav_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created; it would have no effect later
        // in the lifecycle.
        setStyle(STYLE_NORMAL,R.style.DialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    private fun getData() {
        lifecycleScope.launch {
            // appList changes only on SUCCESS; until the first success it stays null and a query
            // matches nothing.
            appVM.getApp().collect {
                when(it.status){
                    Status.SUCCESS->{
                        appList = it.data
                    }
                    Status.LOADING->{
                    }
                    Status.ERROR->{
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSearchBinding.bind(view)
        searchText = view.findViewById(R.id.searchText)
        searchText2 = view.findViewById(R.id.searchText2)
        gridView = view.findViewById(R.id.searchGridView)
        // requireDialog throws if this fragment is not being shown as a dialog.
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        getData()

        // The lambda runs only after typing pauses, and it stops with this fragment's lifecycle.
        searchText.addTextChangedListener (DebouncingQueryTextListener(lifecycle){
            query = searchText.text.toString()

            val arrayList = ArrayList<Apps>()


            if (query.isNotEmpty()){
                for (app in appList.orEmpty()){
                    // Both sides are lowercased, so "ma" matches the title "Maps". A null AppTitle
                    // throws here.
                    if (app.AppTitle!!.lowercase(Locale.ENGLISH)
                            .contains(query.lowercase())){
                            arrayList.add(app)
                    }
                }
                // Each query gets a new adapter instead of calling SearchAdapter's filter, so the
                // grid always shows exactly arrayList.
                searchAdapter = SearchAdapter(requireContext(), arrayList)
                binding.searchGridView.adapter = searchAdapter
                // searchText2 becomes visible only when a non-empty query matches no app.
                if (searchAdapter.count <=0){
                    searchText2.visible()
                }else{
                    searchText2.gone()
                }

            }else{
                // An empty query clears the grid with an empty adapter and leaves searchText2 as
                // it was.
                searchAdapter = SearchAdapter(requireContext(), arrayList)
                binding.searchGridView.adapter = searchAdapter
            }
        })

        // searchAdapter is replaced on every search, so position refers to the list currently
        // shown.
        gridView.setOnItemClickListener { adapterView, view, position, id ->
            val app = searchAdapter.getItem(position)
            // The detail screen receives the Apps object under the APP_ITEM key.
            val bundle = bundleOf(BundleKeys.APP_ITEM to app)
            navigateSafe(R.id.action_searchFragment_to_downloadedItemFragment, bundle)
        }

    }
}
