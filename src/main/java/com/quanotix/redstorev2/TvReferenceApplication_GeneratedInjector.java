/*
 * Injection entry point for TvReferenceApplication, implemented by SingletonC in
 * TvReferenceApplication_HiltComponents.
 */
package com.quanotix.redstorev2;

public interface TvReferenceApplication_GeneratedInjector {
  void injectTvReferenceApplication(TvReferenceApplication tvReferenceApplication);
}
