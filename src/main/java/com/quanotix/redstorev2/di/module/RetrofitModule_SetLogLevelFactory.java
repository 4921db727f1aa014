/*
 * Supplies the HttpLoggingInterceptor.Level chosen by RetrofitModule.setLogLevel. Both get() and
 * the static helper delegate to that method, and a null level is rejected before it can reach any
 * logging interceptor.
 */
package com.quanotix.redstorev2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_SetLogLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final RetrofitModule module;

  public RetrofitModule_SetLogLevelFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    return setLogLevel(module);
  }

  public static RetrofitModule_SetLogLevelFactory create(RetrofitModule module) {
    return new RetrofitModule_SetLogLevelFactory(module);
  }

  public static HttpLoggingInterceptor.Level setLogLevel(RetrofitModule instance) {
    // Throws a NullPointerException if the module returns a null level.
    return Preconditions.checkNotNullFromProvides(instance.setLogLevel());
  }
}
