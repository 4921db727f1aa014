/*
 * Turns an OkHttpClient.Builder into an OkHttpClient through RetrofitModule.provideOkHttp. get()
 * takes the builder from its provider on each call, so builder setup stays outside this class and
 * in the binding for OkHttpClient.Builder.
 */
package com.quanotix.redstorev2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public RetrofitModule_ProvideOkHttpFactory(RetrofitModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is requested each time, and whether it is a new or shared instance depends on
    // that provider's scope.
    return provideOkHttp(module, builderProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpFactory create(RetrofitModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new RetrofitModule_ProvideOkHttpFactory(module, builderProvider);
  }

  public static OkHttpClient provideOkHttp(RetrofitModule instance, OkHttpClient.Builder builder) {
    // A null client from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(builder));
  }
}
