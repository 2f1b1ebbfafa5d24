/*
 * Fills a NewsActivity's uiHelper field under Dagger's MembersInjector contract. Each
 * injectMembers call asks the stored provider for a UiHelper and passes it to the static
 * injectUiHelper, which assigns it.
 */
package com.tormerio.btsfakevideocall.ui.news;

import com.tormerio.btsfakevideocall.util.UiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<UiHelper> uiHelperProvider;

  public NewsActivity_MembersInjector(Provider<UiHelper> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<UiHelper> uiHelperProvider) {
    return new NewsActivity_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // Calls get() again on every injection, so instances are shared only if the provider itself
    // reuses them.
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(NewsActivity instance, UiHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }
}
