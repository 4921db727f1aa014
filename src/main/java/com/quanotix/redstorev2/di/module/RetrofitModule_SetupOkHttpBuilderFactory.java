/*
 * Supplies the OkHttpClient.Builder created by RetrofitModule.setupOkHttpBuilder. get() delegates
 * through the static helper, so each call runs the module method again and rejects a null builder.
 */
package com.quanotix.redstorev2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_SetupOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final RetrofitModule module;

  public RetrofitModule_SetupOkHttpBuilderFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return setupOkHttpBuilder(module);
  }

  public static RetrofitModule_SetupOkHttpBuilderFactory create(RetrofitModule module) {
    return new RetrofitModule_SetupOkHttpBuilderFactory(module);
  }

  public static OkHttpClient.Builder setupOkHttpBuilder(RetrofitModule instance) {
    // A null builder throws a NullPointerException here, before any client factory tries to build
    // from it.
    return Preconditions.checkNotNullFromProvides(instance.setupOkHttpBuilder());
  }
}
