/*
 * Retrofit GET call that takes its URL per call and returns the raw body.
 */
package com.quanotix.worldiptv.retnetapp.updatechecker

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {
    @GET
    fun getUpdateFile(@Url path: String): Call<ResponseBody>
}
