/*
 * Supplies the device MAC string to the injection graph. Both get() and the static
 * provideDeviceMac delegate to DeviceModule.provideDeviceMac and add a non-null check.
 */
package com.quanotix.redstorev2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceModule_ProvideDeviceMacFactory implements Factory<String> {
  private final DeviceModule module;

  public DeviceModule_ProvideDeviceMacFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceMac(module);
  }

  public static DeviceModule_ProvideDeviceMacFactory create(DeviceModule module) {
    return new DeviceModule_ProvideDeviceMacFactory(module);
  }

  public static String provideDeviceMac(DeviceModule instance) {
    // A null MAC throws a NullPointerException here rather than reaching whatever consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceMac());
  }
}
