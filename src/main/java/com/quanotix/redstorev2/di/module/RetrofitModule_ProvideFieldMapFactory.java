/*
 * Builds a string-to-string map from a DeviceInfo through RetrofitModule.provideFieldMap. get()
 * first pulls the DeviceInfo from its provider and then hands it to the static helper. The static
 * helper rejects a null map, so any caller receives a non-null map.
 */
package com.quanotix.redstorev2.di.module;

import com.quanotix.redstorev2.di.model.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideFieldMapFactory implements Factory<Map<String, String>> {
  private final RetrofitModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public RetrofitModule_ProvideFieldMapFactory(RetrofitModule module,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public Map<String, String> get() {
    // DeviceInfo is fetched fresh on every call, so each call builds a new map unless the provider
    // or the module caches one.
    return provideFieldMap(module, deviceInfoProvider.get());
  }

  public static RetrofitModule_ProvideFieldMapFactory create(RetrofitModule module,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new RetrofitModule_ProvideFieldMapFactory(module, deviceInfoProvider);
  }

  public static Map<String, String> provideFieldMap(RetrofitModule instance,
      DeviceInfo deviceInfo) {
    // A null map from the module throws a NullPointerException here rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideFieldMap(deviceInfo));
  }
}
