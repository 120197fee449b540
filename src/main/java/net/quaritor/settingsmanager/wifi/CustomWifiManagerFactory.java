/*
 * Builds a CustomWifiManager from a Context. get() takes the context from the provider at call
 * time and constructs a new manager on each call.
 */
package net.quaritor.settingsmanager.wifi;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CustomWifiManagerFactory implements Factory<CustomWifiManager> {
  /**
   * Stored without being read; the first read happens in get().
   */
  private final Provider<Context> contextProvider;

  public CustomWifiManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomWifiManager get() {
    // The provide method's name uses a different capitalisation from the type it returns, so
    // search for both spellings.
    return provideCustomWiFiManager(contextProvider.get());
  }

  public static CustomWifiManagerFactory create(Provider<Context> contextProvider) {
    return new CustomWifiManagerFactory(contextProvider);
  }

  /**
   * Static form that lets callers build the manager from a context they already have.
   */
  public static CustomWifiManager provideCustomWiFiManager(Context context) {
    return new CustomWifiManager(context);
  }
}
