/*
 * Injection entry point for MainActivity, implemented by ActivityC in
 * TvReferenceApplication_HiltComponents.
 */
package com.quanotix.redstorev2;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
