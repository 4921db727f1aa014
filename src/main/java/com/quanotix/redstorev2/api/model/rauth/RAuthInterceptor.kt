/*
 * Works as an OkHttp interceptor. It copies each outgoing request, sets the RAuth header from
 * DeviceRepository.calculateRAuth, and passes the copy down the chain.
 */
package com.quanotix.redstorev2.api.model.rauth

import com.quanotix.redstorev2.repository.DeviceRepository
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request with the device's RAuth token.
 */
class RAuthInterceptor @Inject constructor(
    private val deviceRepository: DeviceRepository
) : Interceptor {
    /**
     * header replaces any RAuth value already on the request, and a new RTime is built for every
     * request.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("RAuth", deviceRepository.calculateRAuth(RTime()))
                .build()
        )
}
