/*
 * Dagger factory for KeyModule.provide: get and the static provide both return the BaseVM class
 * name, checked non-null, and create hands out one shared instance that InstanceHolder builds on
 * first use.
 */
package com.quanotix.redstorev2.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BaseVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BaseVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseVM_HiltModules_KeyModule_ProvideFactory();
  }
}
