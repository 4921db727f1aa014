/*
 * Wires the app's networking for Hilt. A fresh OkHttp builder with a logging interceptor feeds two
 * singleton clients: one plain, and one that also adds the RAuth header. The plain client backs a
 * Retrofit instance that uses the store_url base and a kotlinx JSON converter that skips unknown
 * keys, and that Retrofit creates the RedStoreApi. A singleton field map holds the xdata value
 * from DeviceInfo.getXData.
 */
package com.quanotix.redstorev2.di.module

import android.content.Context
import com.quanotix.redstorev2.BuildConfig
import com.quanotix.redstorev2.R
import com.quanotix.redstorev2.api.RedStoreApi
import com.quanotix.redstorev2.api.model.rauth.RAuthInterceptor
import com.quanotix.redstorev2.di.annotation.api.ApiNoAuth
import com.quanotix.redstorev2.di.annotation.api.FieldMap
import com.quanotix.redstorev2.di.annotation.api.OkHttp
import com.quanotix.redstorev2.di.annotation.api.OkHttpAuth
import com.quanotix.redstorev2.di.annotation.api.RetrofitNoAuth
import com.quanotix.redstorev2.di.model.DeviceInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
class RetrofitModule {

    /**
     * Debug builds log full headers and bodies, and other builds log nothing; setupOkHttpBuilder
     * calls this directly rather than through injection.
     */
    @Provides
    fun setLogLevel(): HttpLoggingInterceptor.Level =
        if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

    /**
     * Unscoped, so Dagger makes a new builder for each client; the interceptor added for the auth
     * client never reaches the plain client.
     */
    @Provides
    fun setupOkHttpBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().setLevel(setLogLevel()))

    /**
     * The client without the RAuth header; the no-auth Retrofit uses it.
     */
    @Provides
    @Singleton
    @OkHttp
    fun provideOkHttp(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    /**
     * Logging was added to the builder first, so it sits ahead of the RAuth interceptor and logs
     * each request before the header is set.
     */
    @Provides
    @Singleton
    @OkHttpAuth
    fun provideOkHttpWithAuth(builder: OkHttpClient.Builder, rAuthInterceptor: RAuthInterceptor): OkHttpClient =
        builder.addInterceptor(rAuthInterceptor).build()

    /**
     * The store's base URL is the store_url setting.
     */
    @Provides
    @Singleton
    @RetrofitNoAuth
    fun provideNoAuthRetrofit(@ApplicationContext context: Context, @OkHttp okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.store_url))
            .client(okHttpClient)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()

    /**
     * retrofit.create returns a proxy that turns RedStoreApi calls into requests on the plain
     * client.
     */
    @Provides
    @Singleton
    @ApiNoAuth
    fun provideNoAuthApi(@RetrofitNoAuth retrofit: Retrofit): RedStoreApi = retrofit.create(RedStoreApi::class.java)

    /**
     * The device fields sent with every catalogue request.
     */
    @Provides
    @Singleton
    @FieldMap
    fun provideFieldMap(deviceInfo: DeviceInfo): Map<String, String> = mapOf("xdata" to deviceInfo.getXData())
}
