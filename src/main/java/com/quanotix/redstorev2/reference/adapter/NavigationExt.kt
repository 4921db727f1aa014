/*
 * Fragment extension that navigates to a destination or action id through the fragment's
 * NavController, passing optional args, options and extras through unchanged.
 */
package com.quanotix.redstorev2.reference.adapter

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import timber.log.Timber

fun Fragment.navigateSafe(
    @IdRes resId: Int,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // Any exception, such as an id not reachable from the current destination or no NavController
    // being found, is logged with Timber and otherwise swallowed, so the caller gets no signal
    // that navigation failed.
    try {
        findNavController().navigate(
            resId = resId,
            args = bundle,
            navOptions = navOptions,
            navigatorExtras = navigatorExtras)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
