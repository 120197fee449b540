/*
 * Fills the injected fields of a HomeActivity from four providers. The constructor, or the static
 * create, stores one provider per dependency. On each call, injectMembers asks every provider for
 * a value and writes it. The branding settings go first, through the BaseActivity injector, which
 * sets that field on the base class. The flashlight manager, mobile data manager and raw resource
 * reader follow. The static inject methods each assign one field and can be called alone, so a
 * field can be set without any provider.
 */
package net.quaritor.settingsmanager.dashboard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;
import net.quaritor.settingsmanager.common.utill.RawResourceReader;
import net.quaritor.settingsmanager.flashlight.FlashLightManager;
import app.settings.mobile.MobileDataManager;

@DaggerGenerated
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BrandingConfigurationSettings> dataManagerProvider;

  private final Provider<FlashLightManager> flashLightManagerProvider;

  private final Provider<MobileDataManager> mobileDataManagerProvider;

  private final Provider<RawResourceReader> utilityProvider;

  public HomeActivityMembersInjector(Provider<BrandingConfigurationSettings> dataManagerProvider,
      Provider<FlashLightManager> flashLightManagerProvider, Provider<MobileDataManager> mobileDataManagerProvider,
      Provider<RawResourceReader> utilityProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.flashLightManagerProvider = flashLightManagerProvider;
    this.mobileDataManagerProvider = mobileDataManagerProvider;
    this.utilityProvider = utilityProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Provider.get runs at every injection, so whether the activity gets a shared or a new object
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataManagerProvider.get());
    injectFlashLightManager(instance, flashLightManagerProvider.get());
    injectMobileDataManager(instance, mobileDataManagerProvider.get());
    injectUtility(instance, utilityProvider.get());
  }

  public static MembersInjector<HomeActivity> create(Provider<BrandingConfigurationSettings> dataManagerProvider,
      Provider<FlashLightManager> flashLightManagerProvider,
      Provider<MobileDataManager> mobileDataManagerProvider,
      Provider<RawResourceReader> utilityProvider) {
    return new HomeActivityMembersInjector(dataManagerProvider, flashLightManagerProvider,
        mobileDataManagerProvider, utilityProvider);
  }

  /**
   * The annotation records the fully qualified target field. Because the field is assigned
   * directly, it must stay non-private and keep this name.
   */
  @InjectedFieldSignature("net.quaritor.settingsmanager.dashboard.HomeActivity.flashLightManager")
  public static void injectFlashLightManager(HomeActivity instance, FlashLightManager flashLightManager) {
    instance.flashLightManager = flashLightManager;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.dashboard.HomeActivity.mobileDataManager")
  public static void injectMobileDataManager(HomeActivity instance, MobileDataManager mobileDataManager) {
    instance.mobileDataManager = mobileDataManager;
  }

  @InjectedFieldSignature("net.quaritor.settingsmanager.dashboard.HomeActivity.utility")
  public static void injectUtility(HomeActivity instance, RawResourceReader utility) {
    instance.utility = utility;
  }
}
