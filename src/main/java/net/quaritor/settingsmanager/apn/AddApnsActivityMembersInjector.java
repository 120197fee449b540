/*
 * Fills the injectable fields of an AddApnsActivity from two providers: the branding settings
 * field inherited from BaseActivity and the ApnManager field. Each injectMembers call asks both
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
public final class AddApnsActivityMembersInjector implements MembersInjector<AddApnsActivity> {
    private final Provider<BrandingConfigurationSettings> dataProvider;
    private final Provider<ApnManager> apnManagerProvider;

    public AddApnsActivityMembersInjector(Provider<BrandingConfigurationSettings> dataProvider, Provider<ApnManager> apnManagerProvider) {
        this.dataProvider = dataProvider;
        this.apnManagerProvider = apnManagerProvider;
    }

    @Override
    public void injectMembers(AddApnsActivity instance) {
        // The base-class field is set first, through BaseActivity's own injector, and the subclass
        // field after it.
        BaseActivity_MembersInjector.injectBrandingConfigurationSettings(instance, dataProvider.get());
        injectApnManager(instance, apnManagerProvider.get());
    }

    public static MembersInjector<AddApnsActivity> create(javax.inject.Provider<BrandingConfigurationSettings> dataProvider,
                                              javax.inject.Provider<ApnManager> apnManagerProvider) {
        return new AddApnsActivityMembersInjector(dataProvider, apnManagerProvider);
    }

    @InjectedFieldSignature("net.quaritor.settingsmanager.apn.AddApnsActivity.apnManager")
    public static void injectApnManager(AddApnsActivity instance, ApnManager apnManager) {
        // Assigns the field directly, so apnManager must stay non-private and visible within this
        // package.
        instance.apnManager = apnManager;
    }
}
