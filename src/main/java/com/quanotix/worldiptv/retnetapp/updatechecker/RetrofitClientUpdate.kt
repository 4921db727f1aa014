/*
 * Lazily builds one shared Retrofit instance against BASE_URL with a Gson converter and hands it
 * out through client.
 */
package com.quanotix.worldiptv.retnetapp.updatechecker

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClientUpdate {
    companion object {
        var retrofit: Retrofit? = null

        var BASE_URL= "https://raw.githubusercontent.com"
        val client: Retrofit
            get() {
                HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                val okHttpClient = OkHttpClient.Builder().build()
                // Only the first access builds the instance, so later changes to BASE_URL do not
                // reach the cached one.
                if (retrofit == null) retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build()
                return retrofit!!
            }
    }
}
