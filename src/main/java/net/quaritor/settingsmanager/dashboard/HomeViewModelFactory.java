/*
 * Builds HomeViewModel instances for Dagger. The instance method get pulls one value from each of
 * three providers: app configuration, accessibility settings and an AccessibilityViewModel. It
 * passes them in that order to newInstance, which calls the HomeViewModel constructor. The static
 * create makes a new factory around the given providers each time. newInstance can also be called
 * directly with ready-made objects.
 */
package net.quaritor.settingsmanager.dashboard;

import accessibility.AccessibilitySettingsProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import app.settings.AppConfiguration;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AccessibilitySettingsProvider> accessibilitySettingsProvider;

  private final Provider<AccessibilityViewModel> accessibilityViewModelProvider;

  public HomeViewModelFactory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<AccessibilitySettingsProvider> accessibilitySettingsProvider,
      Provider<AccessibilityViewModel> accessibilityViewModelProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.accessibilitySettingsProvider = accessibilitySettingsProvider;
    this.accessibilityViewModelProvider = accessibilityViewModelProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each get call fetches values from the providers again, so repeated calls yield separate
    // HomeViewModel objects whose dependencies are shared or not depending on provider scope.
    return newInstance(appConfigurationProvider.get(), accessibilitySettingsProvider.get(), accessibilityViewModelProvider.get());
  }

  public static HomeViewModelFactory create(Provider<AppConfiguration> appConfigurationProvider,
      Provider<AccessibilitySettingsProvider> accessibilitySettingsProvider,
      Provider<AccessibilityViewModel> accessibilityViewModelProvider) {
    return new HomeViewModelFactory(appConfigurationProvider, accessibilitySettingsProvider, accessibilityViewModelProvider);
  }

  public static HomeViewModel newInstance(AppConfiguration appConfiguration,
      AccessibilitySettingsProvider accessibilitySettingsProvider,
      AccessibilityViewModel accessibilityViewModel) {
    return new HomeViewModel(appConfiguration, accessibilitySettingsProvider, accessibilityViewModel);
  }
}
