/*
 * Supplies a serial number string derived from a MAC address. On each get(), the factory pulls the
 * MAC string from its provider and passes it to DeviceModule.provideSerialNumber, then checks the
 * result is non-null.
 */
package com.quanotix.redstorev2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceModule_ProvideSerialNumberFactory implements Factory<String> {
  private final DeviceModule module;

  // The MAC is resolved on each get() rather than at construction, so its provider's own scoping
  // decides whether the value is reused.
  private final Provider<String> macAddressProvider;

  public DeviceModule_ProvideSerialNumberFactory(DeviceModule module,
      Provider<String> macAddressProvider) {
    this.module = module;
    this.macAddressProvider = macAddressProvider;
  }

  @Override
  public String get() {
    return provideSerialNumber(module, macAddressProvider.get());
  }

  public static DeviceModule_ProvideSerialNumberFactory create(DeviceModule module,
      Provider<String> macAddressProvider) {
    return new DeviceModule_ProvideSerialNumberFactory(module, macAddressProvider);
  }

  public static String provideSerialNumber(DeviceModule instance, String macAddress) {
    // A null serial throws a NullPointerException, even when the input MAC was valid.
    return Preconditions.checkNotNullFromProvides(instance.provideSerialNumber(macAddress));
  }
}
