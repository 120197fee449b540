/*
 * Fills the injectable fields of an ApnActivity from two providers: the branding settings field
 * inherited from BaseActivity and the ApnManager field. Each injectMembers call asks both
 * providers for a value, so whether instances are shared depends on how those types are bound.
 */
package net.quaritor.settingsmanager.apn;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.BaseActivity_MembersInjector;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;

import dagger.MembersInjector;

@DaggerGenerated
public final class ApnActivityMembersInjector implements MembersInjector<ApnActivity> {
    private final Provider<BrandingConfigurationSettings> dataProvider;
    private final Provider<ApnManager> apnManagerProvider;

    public ApnActivityMembersInjector(Provider<BrandingConfigurationSettings> dataProvider, Provider<ApnManager> apnManagerProvider) {
        this.dataProvider = dataProvider;
        this.apnManagerProvider = apnManagerProvider;
    }

    @Override
    public void injectMembers(ApnActivity instance) {
        // The base-class field is set first, through BaseActivity's own injector, and the subclass
        // field after it.
        BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
        injectApnManager(instance, apnManagerProvider.get());
    }

    public static MembersInjector<ApnActivity> create(javax.inject.Provider<BrandingConfigurationSettings> dataProvider,
                                          javax.inject.Provider<ApnManager> apnManagerProvider) {

        return new ApnActivityMembersInjector(dataProvider, apnManagerProvider);
    }

    @InjectedFieldSignature("net.quaritor.settingsmanager.apn.ApnActivity.apnManager")
    public static void injectApnManager(ApnActivity instance, ApnManager apnManager) {
        // Assigns the field directly, so apnManager must stay non-private and visible within this
        // package.
        instance.apnManager = apnManager;
    }
}
