/*
 * Injection entry point for SplashActivity, implemented by ActivityC in
 * TvReferenceApplication_HiltComponents.
 */
package com.quanotix.redstorev2;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
