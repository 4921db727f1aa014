/*
 * Supplies DeviceRepository objects to Dagger by holding a provider for each constructor argument.
 * The instance from create keeps both providers, and each get call asks both for a value and hands
 * them to newInstance, so nothing is cached here.
 */
package com.quanotix.redstorev2.repository;

import com.quanotix.redstorev2.api.RedStoreApi;
import com.quanotix.redstorev2.di.model.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<RedStoreApi> apiProvider;

  public DeviceRepository_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RedStoreApi> apiProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceRepository get() {
    return newInstance(deviceInfoProvider.get(), apiProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<RedStoreApi> apiProvider) {
    return new DeviceRepository_Factory(deviceInfoProvider, apiProvider);
  }

  /**
   * Static entry that builds the repository from values already in hand, without going through any
   * provider.
   */
  public static DeviceRepository newInstance(DeviceInfo deviceInfo, RedStoreApi api) {
    return new DeviceRepository(deviceInfo, api);
  }
}
