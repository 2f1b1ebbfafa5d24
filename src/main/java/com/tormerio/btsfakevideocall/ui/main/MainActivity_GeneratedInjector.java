/*
 * Declares one entry point that injects dependencies into a MainActivity.
 */
package com.tormerio.btsfakevideocall.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
