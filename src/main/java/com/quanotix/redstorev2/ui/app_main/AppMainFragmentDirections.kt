/*
 * Argument-free NavDirections for the two actions leaving the browse screen. The private
 * constructor leaves the companion factories as the only entry point.
 */
package com.quanotix.redstorev2.ui.app_main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quanotix.redstorev2.R

class AppMainFragmentDirections private constructor() {
  companion object {
    fun actionBrowseFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_browseFragment_to_searchFragment)

    fun actionBrowseFragmentToDownloadedItemFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_browseFragment_to_downloadedItemFragment)
  }
}
