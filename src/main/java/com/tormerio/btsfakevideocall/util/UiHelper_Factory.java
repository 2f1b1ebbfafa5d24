/*
 * Supplies UiHelper objects for Dagger. get() takes an Application from the stored provider and
 * hands it to newInstance, which calls the UiHelper constructor.
 */
package com.tormerio.btsfakevideocall.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiHelper_Factory implements Factory<UiHelper> {
  private final Provider<Application> applicationProvider;

  public UiHelper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UiHelper get() {
    return newInstance(applicationProvider.get());
  }

  public static UiHelper_Factory create(Provider<Application> applicationProvider) {
    return new UiHelper_Factory(applicationProvider);
  }

  /**
   * Callable without a provider when an Application is already available. Every call constructs a
   * new UiHelper.
   */
  public static UiHelper newInstance(Application application) {
    return new UiHelper(application);
  }
}
