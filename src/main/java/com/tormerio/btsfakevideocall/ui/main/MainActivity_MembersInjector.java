/*
 * Fills a MainActivity's uiHelper field under Dagger's MembersInjector contract. The provider
 * passed at construction is asked for a UiHelper on every injectMembers call, and the static
 * injectUiHelper does the assignment.
 */
package com.tormerio.btsfakevideocall.ui.main;

import com.tormerio.btsfakevideocall.util.UiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UiHelper> uiHelperProvider;

  public MainActivity_MembersInjector(Provider<UiHelper> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UiHelper> uiHelperProvider) {
    return new MainActivity_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(MainActivity instance, UiHelper uiHelper) {
    // The field is written directly, so uiHelper in MainActivity must not be private.
    instance.uiHelper = uiHelper;
  }
}
