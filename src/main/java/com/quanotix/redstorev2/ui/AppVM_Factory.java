/*
 * Supplies AppVM instances to Dagger, each built around whatever RedStoreRepository the stored
 * provider returns at that moment; create wraps the provider and get builds a new view model on
 * each call.
 */
package com.quanotix.redstorev2.ui;

import com.quanotix.redstorev2.repository.RedStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVM_Factory implements Factory<AppVM> {
  private final Provider<RedStoreRepository> redStoreRepositoryProvider;

  public AppVM_Factory(Provider<RedStoreRepository> redStoreRepositoryProvider) {
    this.redStoreRepositoryProvider = redStoreRepositoryProvider;
  }

  @Override
  public AppVM get() {
    return newInstance(redStoreRepositoryProvider.get());
  }

  public static AppVM_Factory create(Provider<RedStoreRepository> redStoreRepositoryProvider) {
    return new AppVM_Factory(redStoreRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository, bypassing providers.
   */
  public static AppVM newInstance(RedStoreRepository redStoreRepository) {
    return new AppVM(redStoreRepository);
  }
}
