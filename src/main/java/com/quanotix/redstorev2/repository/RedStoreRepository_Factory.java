/*
 * Supplies RedStoreRepository objects to Dagger from three providers: device info, the API and a
 * string-to-string field map. Each get call resolves all three in that order and passes them to
 * newInstance, producing a new repository every time. Whether the values themselves are shared
 * depends only on how the providers are bound.
 */
package com.quanotix.redstorev2.repository;

import com.quanotix.redstorev2.api.RedStoreApi;
import com.quanotix.redstorev2.di.model.DeviceInfo;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class RedStoreRepository_Factory implements Factory<RedStoreRepository> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<RedStoreApi> apiProvider;

  /**
   * Resolved again on every get call, and the map instance this provider returns is exactly what
   * newInstance receives.
   */
  private final Provider<Map<String, String>> fieldMapProvider;

  public RedStoreRepository_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RedStoreApi> apiProvider, Provider<Map<String, String>> fieldMapProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.apiProvider = apiProvider;
    this.fieldMapProvider = fieldMapProvider;
  }

  @Override
  public RedStoreRepository get() {
    return newInstance(deviceInfoProvider.get(), apiProvider.get(), fieldMapProvider.get());
  }

  public static RedStoreRepository_Factory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RedStoreApi> apiProvider, Provider<Map<String, String>> fieldMapProvider) {
    return new RedStoreRepository_Factory(deviceInfoProvider, apiProvider, fieldMapProvider);
  }

  public static RedStoreRepository newInstance(DeviceInfo deviceInfo, RedStoreApi api,
      Map<String, String> fieldMap) {
    return new RedStoreRepository(deviceInfo, api, fieldMap);
  }
}
