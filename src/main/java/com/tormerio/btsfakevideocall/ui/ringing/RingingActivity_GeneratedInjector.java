/*
 * Declares one entry point that injects dependencies into a RingingActivity.
 */
package com.tormerio.btsfakevideocall.ui.ringing;

public interface RingingActivity_GeneratedInjector {
  void injectRingingActivity(RingingActivity ringingActivity);
}
