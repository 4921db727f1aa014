/*
 * Keeps an Apps value in a private MutableLiveData and exposes it to observers only as read-only
 * LiveData through _sampleModel.
 */
package com.quanotix.redstorev2.ui.app_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quanotix.redstorev2.api.model.Apps

class AppDetailViewModel : ViewModel() {

    private var sampleModel = MutableLiveData<Apps>()

    val _sampleModel: LiveData<Apps> = sampleModel

    fun getsampleModel() {

    }
}
