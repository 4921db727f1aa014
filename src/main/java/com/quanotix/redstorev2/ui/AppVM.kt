/*
 * Exposes the repository's app list as a flow, plus a boolean change signal whose public mutable
 * backing field lets other screens, such as the detail dialog, post to it.
 */
package com.quanotix.redstorev2.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanotix.redstorev2.api.data.Resource
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.base.BaseVM
import com.quanotix.redstorev2.repository.RedStoreRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AppVM @Inject constructor(private val redStoreRepository: RedStoreRepository) : BaseVM() {
    val _appListChange = MutableLiveData<Boolean>()

    fun getApp(): Flow<Resource<List<Apps>>> = redStoreRepository.getApp()
    val appListChange: LiveData<Boolean>
        get() = _appListChange
}
