/*
 * Fills two fields of an MCAgentCommandReceiver, appConfiguration and accessibilityViewModel, from
 * their Providers. create wraps both providers, and injectMembers asks each one for a value and
 * passes it to the matching static setter. The setters can also be called one at a time, for
 * example to set only appConfiguration.
 */
package net.quaritor.settingsmanager.common.receivers;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import app.settings.AppConfiguration;

import net.quaritor.settingsmanager.dashboard.AccessibilityViewModel;

import dagger.MembersInjector;

@DaggerGenerated
public final class MCAgentCommandReceiver_MembersInjector implements MembersInjector<MCAgentCommandReceiver> {
    /**
     * Queried once for each injectMembers call.
     */
    private final Provider<AppConfiguration> appConfigurationProvider;

    /**
     * Provides the accessibilityViewModel field.
     */
    private final Provider<AccessibilityViewModel> accessibilityViewModelProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
     */
    public MCAgentCommandReceiver_MembersInjector(Provider<AppConfiguration> appConfigurationProvider,
                                                  Provider<AccessibilityViewModel> accessibilityViewModelProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.accessibilityViewModelProvider = accessibilityViewModelProvider;
    }

    /**
     * Arguments are positional: the first provider feeds appConfiguration and the second feeds
     * accessibilityViewModel. Their differing type parameters make a swapped call fail to compile.
     */
    public static MembersInjector<MCAgentCommandReceiver> create(Provider<AppConfiguration> provider,
                                                     Provider<AccessibilityViewModel> provider1) {
        return new MCAgentCommandReceiver_MembersInjector(provider, provider1);
    }

    /**
     * Writes the field directly. The field must be reachable from this package, and a null
     * argument is stored as is.
     */
    @InjectedFieldSignature("net.quaritor.settingsmanager.common.receivers.MCAgentCommandReceiver.appConfiguration")
    public static void injectAppConfiguration(MCAgentCommandReceiver receiver, AppConfiguration appConfiguration) {
        receiver.appConfiguration = appConfiguration;
    }

    @InjectedFieldSignature("net.quaritor.settingsmanager.common.receivers.MCAgentCommandReceiver.accessibilityViewModel")
    public static void injectAccessibilityViewModel(MCAgentCommandReceiver receiver, AccessibilityViewModel accessibilityViewModel) {
        // Overwrites any view model already set, so calling injectMembers again replaces both
        // fields with new provider results.
        receiver.accessibilityViewModel = accessibilityViewModel;
    }

    @Override
    public void injectMembers(MCAgentCommandReceiver receiver) {
        // appConfiguration is set before accessibilityViewModel. Both providers are asked again on every
        // injection, and a throwing provider leaves later fields unset.
        injectAppConfiguration(receiver, this.appConfigurationProvider.get());
        injectAccessibilityViewModel(receiver, this.accessibilityViewModelProvider.get());
    }
}
