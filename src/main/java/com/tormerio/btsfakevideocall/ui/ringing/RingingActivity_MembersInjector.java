/*
 * Fills a RingingActivity's uiHelper field under Dagger's MembersInjector contract. The provider
 * is kept from construction, each injectMembers call asks it for a UiHelper, and the static
 * injectUiHelper stores that value on the activity.
 */
package com.tormerio.btsfakevideocall.ui.ringing;

import com.tormerio.btsfakevideocall.util.UiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RingingActivity_MembersInjector implements MembersInjector<RingingActivity> {
  private final Provider<UiHelper> uiHelperProvider;

  public RingingActivity_MembersInjector(Provider<UiHelper> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<RingingActivity> create(Provider<UiHelper> uiHelperProvider) {
    return new RingingActivity_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(RingingActivity instance) {
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(RingingActivity instance, UiHelper uiHelper) {
    // This is a plain field write, so RingingActivity's uiHelper must be visible from this
    // package.
    instance.uiHelper = uiHelper;
  }
}
