/*
 * Dagger wiring for AccessibilityViewModel, whose constructor takes one AppConfiguration. create
 * wraps the configuration provider, get asks that provider and passes the result to newInstance,
 * and newInstance calls the constructor, so a caller that already holds a configuration can skip
 * the provider. Whether the provider returns one shared configuration or a fresh one is decided
 * outside this class.
 */
package net.quaritor.settingsmanager.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import app.settings.AppConfiguration;

import javax.inject.Provider;

/**
 * Produces an AccessibilityViewModel. Each get builds a new one from the AppConfiguration the
 * provider returns at that moment.
 */
@DaggerGenerated
public final class AccessibilityViewModelFactory implements Factory<AccessibilityViewModel> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AccessibilityViewModelFactory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AccessibilityViewModel get() {
    return newInstance(appConfigurationProvider.get());
  }

  public static AccessibilityViewModelFactory create(Provider<AppConfiguration> appConfigurationProvider) {
    return new AccessibilityViewModelFactory(appConfigurationProvider);
  }

  public static AccessibilityViewModel newInstance(AppConfiguration appConfiguration) {
    return new AccessibilityViewModel(appConfiguration);
  }
}
