/*
 * Declares the hook through which Hilt fills AppMainFragment's injected members.
 */
package com.quanotix.redstorev2.ui.app_main;

public interface AppMainFragment_GeneratedInjector {
  void injectAppMainFragment(AppMainFragment appMainFragment);
}
