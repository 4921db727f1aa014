/*
 * Gives each subclassed view model a coroutine scope on the IO dispatcher, cancelled when the view
 * model is cleared.
 */
package com.quanotix.redstorev2.base

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

open class BaseVM @Inject constructor() : ViewModel() {

    val job = Job()
    /**
     * The job is the parent of every coroutine launched in scope, so cancelling it stops them all.
     */
    val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
