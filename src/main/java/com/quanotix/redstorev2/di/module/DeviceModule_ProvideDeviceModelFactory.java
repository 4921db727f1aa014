/*
 * Supplies the device model string to the injection graph. Both get() and the static
 * provideDeviceModel delegate to DeviceModule.provideDeviceModel and reject a null result.
 */
package com.quanotix.redstorev2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceModule_ProvideDeviceModelFactory implements Factory<String> {
  private final DeviceModule module;

  public DeviceModule_ProvideDeviceModelFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceModel(module);
  }

  public static DeviceModule_ProvideDeviceModelFactory create(DeviceModule module) {
    return new DeviceModule_ProvideDeviceModelFactory(module);
  }

  public static String provideDeviceModel(DeviceModule instance) {
    // A null model throws a NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceModel());
  }
}
