/*
 * Declares one entry point that injects dependencies into a SplashActivity.
 */
package com.tormerio.btsfakevideocall.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
