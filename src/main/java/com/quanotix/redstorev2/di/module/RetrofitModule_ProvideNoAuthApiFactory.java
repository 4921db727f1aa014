/*
 * Produces the RedStoreApi service for calls without authentication. get() obtains a Retrofit
 * instance from its provider and passes it to RetrofitModule.provideNoAuthApi. Either get() or the
 * static helper can be used, and both reject a null API object.
 */
package com.quanotix.redstorev2.di.module;

import com.quanotix.redstorev2.api.RedStoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideNoAuthApiFactory implements Factory<RedStoreApi> {
  private final RetrofitModule module;

  // The Retrofit dependency is resolved per get() call. Which Retrofit it is, and therefore which
  // HTTP client backs the API, depends on the binding wired to this provider.
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideNoAuthApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedStoreApi get() {
    return provideNoAuthApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideNoAuthApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideNoAuthApiFactory(module, retrofitProvider);
  }

  public static RedStoreApi provideNoAuthApi(RetrofitModule instance, Retrofit retrofit) {
    // A null API object throws a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNoAuthApi(retrofit));
  }
}
