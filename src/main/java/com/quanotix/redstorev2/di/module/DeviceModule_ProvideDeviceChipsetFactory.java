/*
 * Supplies the device chipset string to the injection graph. Both get() and the static
 * provideDeviceChipset delegate to DeviceModule.provideDeviceChipset, so the module method runs
 * again on every call.
 */
package com.quanotix.redstorev2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceModule_ProvideDeviceChipsetFactory implements Factory<String> {
  private final DeviceModule module;

  public DeviceModule_ProvideDeviceChipsetFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceChipset(module);
  }

  public static DeviceModule_ProvideDeviceChipsetFactory create(DeviceModule module) {
    return new DeviceModule_ProvideDeviceChipsetFactory(module);
  }

  public static String provideDeviceChipset(DeviceModule instance) {
    // If the module returns null, this throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceChipset());
  }
}
