/*
 * Supplies the string from DeviceModule.provideDeviceMacOriginal to the injection graph. The get()
 * method and the static helper share one path, so both apply the same non-null check.
 */
package com.quanotix.redstorev2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceModule_ProvideDeviceMacOriginalFactory implements Factory<String> {
  private final DeviceModule module;

  public DeviceModule_ProvideDeviceMacOriginalFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceMacOriginal(module);
  }

  public static DeviceModule_ProvideDeviceMacOriginalFactory create(DeviceModule module) {
    return new DeviceModule_ProvideDeviceMacOriginalFactory(module);
  }

  public static String provideDeviceMacOriginal(DeviceModule instance) {
    // Throws a NullPointerException if the module yields null, so injected consumers can rely on a
    // value.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceMacOriginal());
  }
}
