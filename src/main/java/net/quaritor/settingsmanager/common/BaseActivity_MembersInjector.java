/*
 * Sets the brandingConfigurationSettings field of a BaseActivity from a Provider. create wraps the
 * provider, and injectMembers asks it for a value on each call and passes that value to the static
 * setter.
 */
package net.quaritor.settingsmanager.common;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import dagger.MembersInjector;

@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<BrandingConfigurationSettings> brandingConfigurationSettingsProvider;

    public BaseActivity_MembersInjector(Provider<BrandingConfigurationSettings> brandingConfigurationSettingsProvider) {
        this.brandingConfigurationSettingsProvider = brandingConfigurationSettingsProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<BrandingConfigurationSettings> provider) {
        return new BaseActivity_MembersInjector(provider);
    }

    /**
     * Static, so the field can be set without an injector instance. The field must be reachable
     * from this package.
     */
    @InjectedFieldSignature("net.quaritor.settingsmanager.common.BaseActivity.brandingConfigurationSettings")
    public static void injectBrandingConfigurationSettings(BaseActivity activity,
            BrandingConfigurationSettings brandingConfigurationSettings) {
        activity.brandingConfigurationSettings = brandingConfigurationSettings;
    }

    @Override
    public void injectMembers(BaseActivity activity) {
        // If the binding is unscoped, each activity gets a new BrandingConfigurationSettings with
        // default colors, and changes made through one activity are not seen by another.
        injectBrandingConfigurationSettings(activity,
                this.brandingConfigurationSettingsProvider.get());
    }
}
