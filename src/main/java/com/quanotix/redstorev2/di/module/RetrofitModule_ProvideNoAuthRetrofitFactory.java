/*
 * Dagger factory for the no-auth Retrofit. It holds the module and providers for the context and
 * OkHttp client. Each get pulls both dependencies and calls the static provideNoAuthRetrofit. That
 * method runs the module method and throws if it returns null. The factory itself caches nothing,
 * so every get call builds again.
 */
package com.quanotix.redstorev2.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideNoAuthRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideNoAuthRetrofitFactory(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every call, so their own scoping decides whether the context and
    // client are shared.
    return provideNoAuthRetrofit(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static RetrofitModule_ProvideNoAuthRetrofitFactory create(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideNoAuthRetrofitFactory(module, contextProvider, okHttpClientProvider);
  }

  public static Retrofit provideNoAuthRetrofit(RetrofitModule instance, Context context,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNoAuthRetrofit(context, okHttpClient));
  }
}
