/*
 * Retrofit service with two suspend calls: a form-encoded POST to apps, resolved against the base
 * URL, and a GET to any full URL that returns RAuth.
 */
package com.quanotix.redstorev2.api

import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.api.model.rauth.RAuth
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface RedStoreApi {
    @FormUrlEncoded
    @POST("apps")
    suspend fun getApp(
        @Field("serial") serial: String,
        @Field("mac") mac: String,
        @FieldMap fieldMap: Map<String, String>
    ): List<Apps>

    @GET
    suspend fun getRAuth(@Url url: String): RAuth
}
