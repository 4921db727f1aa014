/*
 * Wraps two device-authentication steps: fetching auth data from the "time" endpoint as a Flow of
 * Resource states, and computing an auth string locally through a native routine. getRAuth emits
 * loading, then success or error, on the IO dispatcher; calculateRAuth combines an adjusted clock
 * with the device's MAC and serial.
 */
package com.quanotix.redstorev2.repository

import com.quanotix.redstorev2.api.RedStoreApi
import com.quanotix.redstorev2.api.data.Resource
import com.quanotix.redstorev2.api.model.rauth.RAuth
import com.quanotix.redstorev2.api.model.rauth.RTime
import com.quanotix.redstorev2.di.annotation.api.ApiNoAuth
import com.quanotix.redstorev2.di.model.DeviceInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeviceRepository @Inject constructor(
    private val deviceInfo: DeviceInfo,
    @ApiNoAuth private val api: RedStoreApi,
) {

    private val rAuthUrl = "time"

    companion object {
        init {
            // Runs when the class is first loaded, so the native routine is bound before
            // generateRAuthJNI can be called.
            System.loadLibrary("native-lib")
        }
    }

    fun getRAuth(): Flow<Resource<RAuth>> =
        flow {
            emit(Resource.loading(null))
            val result = api.getRAuth(rAuthUrl)
            emit(Resource.success(result))
        }.catch {
            emit(Resource.error(it.message ?: it.toString(), null, null))
        }.flowOn(Dispatchers.IO)

    fun calculateRAuth(rTime: RTime): String {
        // Local clock in seconds, shifted by the server offset recorded at device initialization
        val currentTime = System.currentTimeMillis() / 1000 - rTime.deviceInitializationTime + rTime.serverTime
        return generateRAuthJNI(deviceInfo.macAddress, deviceInfo.serialNumber, currentTime.toString())!!
    }

    private external fun generateRAuthJNI(mac: String, serial: String, rTime: String): String?
}
