/*
 * Dagger factory that builds a DeviceInfo from six string providers. Each get pulls one fresh
 * value from every provider and constructs a new DeviceInfo; nothing is cached between calls.
 * create wraps the providers in a factory, and newInstance builds a DeviceInfo straight from plain
 * strings.
 */
package com.quanotix.redstorev2.di.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private final Provider<String> macAddressProvider;

  private final Provider<String> macAddressOriginalProvider;

  private final Provider<String> serialNumberProvider;

  private final Provider<String> deviceModelProvider;

  private final Provider<String> deviceBrandProvider;

  private final Provider<String> deviceChipsetProvider;

  public DeviceInfo_Factory(Provider<String> macAddressProvider,
      Provider<String> macAddressOriginalProvider, Provider<String> serialNumberProvider,
      Provider<String> deviceModelProvider, Provider<String> deviceBrandProvider,
      Provider<String> deviceChipsetProvider) {
    this.macAddressProvider = macAddressProvider;
    this.macAddressOriginalProvider = macAddressOriginalProvider;
    this.serialNumberProvider = serialNumberProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.deviceBrandProvider = deviceBrandProvider;
    this.deviceChipsetProvider = deviceChipsetProvider;
  }

  @Override
  public DeviceInfo get() {
    // Java evaluates arguments left to right, so the providers are queried once each, in the
    // listed order, on every call.
    return newInstance(macAddressProvider.get(), macAddressOriginalProvider.get(), serialNumberProvider.get(), deviceModelProvider.get(), deviceBrandProvider.get(), deviceChipsetProvider.get());
  }

  public static DeviceInfo_Factory create(Provider<String> macAddressProvider,
      Provider<String> macAddressOriginalProvider, Provider<String> serialNumberProvider,
      Provider<String> deviceModelProvider, Provider<String> deviceBrandProvider,
      Provider<String> deviceChipsetProvider) {
    // Only stores the providers; no provider is queried until get is called.
    return new DeviceInfo_Factory(macAddressProvider, macAddressOriginalProvider, serialNumberProvider, deviceModelProvider, deviceBrandProvider, deviceChipsetProvider);
  }

  public static DeviceInfo newInstance(String macAddress, String macAddressOriginal,
      String serialNumber, String deviceModel, String deviceBrand, String deviceChipset) {
    // The argument order must match DeviceInfo's constructor, since all six parameters are Strings
    // and a swap would still compile.
    return new DeviceInfo(macAddress, macAddressOriginal, serialNumber, deviceModel, deviceBrand, deviceChipset);
  }
}
