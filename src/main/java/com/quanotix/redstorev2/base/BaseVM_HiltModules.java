/*
 * Registers BaseVM with Hilt's ViewModel support through two Dagger modules. BindsModule puts the
 * injected BaseVM into the string-keyed ViewModel map, and KeyModule adds the same fully qualified
 * class name to the key set. Both use that one string, so a change to either key must be made in
 * the other too.
 */
package com.quanotix.redstorev2.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseVM_HiltModules {
  private BaseVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers BaseVM in the ViewModel map under its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.quanotix.redstorev2.base.BaseVM")
    @HiltViewModelMap
    public abstract ViewModel binds(BaseVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.quanotix.redstorev2.base.BaseVM";
    }
  }
}
