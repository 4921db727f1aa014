/*
 * Gives navigation code one action, with no arguments, leading from the downloaded item screen to
 * its screenshot screen.
 */
package com.quanotix.redstorev2.ui.app_detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quanotix.redstorev2.R

class AppDetailFragmentDirections private constructor() {
  companion object {
    fun actionDownloadedItemFragmentToDownloadedItemScreenshotFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_downloadedItemFragment_to_downloadedItemScreenshotFragment)
  }
}
