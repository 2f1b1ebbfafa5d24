/*
 * Fills a SplashActivity's uiHelper field under Dagger's MembersInjector contract. On every
 * injectMembers call, the provider supplied at construction yields a UiHelper, and the static
 * injectUiHelper writes it into the activity.
 */
package com.tormerio.btsfakevideocall.ui.splash;

import com.tormerio.btsfakevideocall.util.UiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UiHelper> uiHelperProvider;

  public SplashActivity_MembersInjector(Provider<UiHelper> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<UiHelper> uiHelperProvider) {
    return new SplashActivity_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(SplashActivity instance, UiHelper uiHelper) {
    // The field is assigned directly, so SplashActivity's uiHelper cannot be private.
    instance.uiHelper = uiHelper;
  }
}
