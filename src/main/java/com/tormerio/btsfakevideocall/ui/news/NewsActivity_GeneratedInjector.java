/*
 * Declares one entry point that injects dependencies into a NewsActivity.
 */
package com.tormerio.btsfakevideocall.ui.news;

public interface NewsActivity_GeneratedInjector {
  void injectNewsActivity(NewsActivity newsActivity);
}
