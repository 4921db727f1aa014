/*
 * Exposes the navigation action from the search screen to the downloaded item screen as
 * NavDirections carrying no arguments.
 */
package com.quanotix.redstorev2.ui.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quanotix.redstorev2.R

public class SearchFragmentDirections private constructor() {
    public companion object {
       /**
        * The action carries no arguments, so SearchFragment passes the app as a bundle instead.
        */
       public fun actionSearchFragmentToDownloadedItemFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_searchFragment_to_downloadedItemFragment)
    }
}
