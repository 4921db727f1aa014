/*
 * Builds an OkHttpClient for authenticated calls from two inputs: an OkHttpClient.Builder and an
 * RAuthInterceptor. get() obtains both from their providers and passes them to
 * RetrofitModule.provideOkHttpWithAuth, and the static helper applies a non-null check. Because
 * the builder type is also consumed elsewhere, the builder provider's scope decides whether
 * configuration done here can affect other clients.
 */
package com.quanotix.redstorev2.di.module;

import com.quanotix.redstorev2.api.model.rauth.RAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideOkHttpWithAuthFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<RAuthInterceptor> rAuthInterceptorProvider;

  public RetrofitModule_ProvideOkHttpWithAuthFactory(RetrofitModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<RAuthInterceptor> rAuthInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.rAuthInterceptorProvider = rAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the builder provider is always called before
    // the interceptor provider. Reordering the arguments would change that call order.
    return provideOkHttpWithAuth(module, builderProvider.get(), rAuthInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpWithAuthFactory create(RetrofitModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<RAuthInterceptor> rAuthInterceptorProvider) {
    return new RetrofitModule_ProvideOkHttpWithAuthFactory(module, builderProvider, rAuthInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpWithAuth(RetrofitModule instance,
      OkHttpClient.Builder builder, RAuthInterceptor rAuthInterceptor) {
    // If the module returns null for the authenticated client, this throws a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpWithAuth(builder, rAuthInterceptor));
  }
}
