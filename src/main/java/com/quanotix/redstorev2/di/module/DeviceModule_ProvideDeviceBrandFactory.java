/*
 * Supplies the device brand string to the injection graph. Both get() and the static
 * provideDeviceBrand delegate to DeviceModule.provideDeviceBrand, so a caller can use a factory
 * instance or call the static method directly.
 */
package com.quanotix.redstorev2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceModule_ProvideDeviceBrandFactory implements Factory<String> {
  private final DeviceModule module;

  public DeviceModule_ProvideDeviceBrandFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceBrand(module);
  }

  public static DeviceModule_ProvideDeviceBrandFactory create(DeviceModule module) {
    return new DeviceModule_ProvideDeviceBrandFactory(module);
  }

  public static String provideDeviceBrand(DeviceModule instance) {
    // A null brand from the module throws a NullPointerException here, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceBrand());
  }
}
