/*
 * Fetches the app list for this device as a Flow of Resource states: loading first, then success
 * with the response, or error on failure, with the network call run on the IO dispatcher.
 */
package com.quanotix.redstorev2.repository

import com.quanotix.redstorev2.api.RedStoreApi
import com.quanotix.redstorev2.api.data.Resource
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.di.annotation.api.ApiNoAuth
import com.quanotix.redstorev2.di.annotation.api.FieldMap
import com.quanotix.redstorev2.di.model.DeviceInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RedStoreRepository @Inject constructor(
    private val deviceInfo: DeviceInfo,
    @ApiNoAuth private val api: RedStoreApi,
    @FieldMap val fieldMap: Map<String, String>
) {
    fun getApp(): Flow<Resource<List<Apps>>> =
        flow {
            emit(Resource.loading(null))
            val response = api.getApp(
                deviceInfo.serialNumber,
                deviceInfo.macAddress, fieldMap,
            )
            emit(Resource.success(response))
        }.catch {
            // The message falls back to toString() when the exception has none; unlike
            // DeviceRepository, the throwable itself is kept in the error.
            emit(Resource.error(it.message ?: it.toString(), null, it))
        }.flowOn(Dispatchers.IO)

}
