/*
 * Fills a SoundActivity's injected fields from three providers. injectMembers sets the branding
 * settings through the base-activity injector, then the sound manager, then the app configuration.
 * Each value is read from its provider on every call. The static inject methods each write one
 * field and can be called alone.
 */
package net.quaritor.settingsmanager.sound;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import app.settings.AppConfiguration;

import dagger.MembersInjector;

@DaggerGenerated
public final class SoundActivity_MembersInjector implements MembersInjector<SoundActivity> {
  /**
   * Supplies settings for the BaseActivity part, set through that class's injector instead of a
   * local method.
   */
  private final Provider<BrandingConfigurationSettings> dataProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Parameter order matches the field order here, which is also the order injectMembers follows.
   */
  public SoundActivity_MembersInjector(Provider<BrandingConfigurationSettings> dataProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.dataProvider = dataProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<SoundActivity> create(Provider<BrandingConfigurationSettings> dataProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SoundActivity_MembersInjector(dataProvider, soundManagerProvider, appConfigurationProvider);
  }

  @Override
  public void injectMembers(SoundActivity instance) {
    // The base-class field goes first, so the subclass fields are set after the branding settings.
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.sound.SoundActivity.soundManager")
  public static void injectSoundManager(SoundActivity instance, SoundManager soundManager) {
    // Plain assignment; the field must be non-private and in this package for the write to
    // compile.
    instance.soundManager = soundManager;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.sound.SoundActivity.appConfiguration")
  public static void injectAppConfiguration(SoundActivity instance,
      AppConfiguration appConfiguration) {
    // Overwrites any previous value, including with null if the provider returns null.
    instance.appConfiguration = appConfiguration;
  }
}
