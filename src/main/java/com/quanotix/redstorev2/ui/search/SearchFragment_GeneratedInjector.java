/*
 * Declares the hook through which Hilt fills SearchFragment's injected members.
 */
package com.quanotix.redstorev2.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
