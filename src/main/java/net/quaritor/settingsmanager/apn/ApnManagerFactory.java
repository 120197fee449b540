/*
 * Dagger factory for ApnManager, built from a Context and a RawResourceReader that come from two
 * providers held since construction. get() pulls both values and hands them to the static
 * newInstance, which only calls the constructor.
 */
package net.quaritor.settingsmanager.apn;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.quaritor.settingsmanager.common.utill.RawResourceReader;

/**
 * Builds a new ApnManager on every get(); nothing here caches the result.
 */
@DaggerGenerated
public final class ApnManagerFactory implements Factory<ApnManager> {
    private final Provider<Context> contextProvider;

    private final Provider<RawResourceReader> utilityProvider;

    public ApnManagerFactory(Provider<Context> contextProvider, Provider<RawResourceReader> utilityProvider) {
        this.contextProvider = contextProvider;
        this.utilityProvider = utilityProvider;
    }

    public static ApnManagerFactory create(javax.inject.Provider<Context> contextProvider,
                                           javax.inject.Provider<RawResourceReader> utilityProvider) {
        return new ApnManagerFactory(contextProvider, utilityProvider);
    }

    /**
     * Static so that code already holding both values can build an ApnManager without going
     * through the providers.
     */
    public static ApnManager newInstance(Context context, RawResourceReader utility) {
        return new ApnManager(context, utility);
    }

    @Override
    public ApnManager get() {
        // Both providers are asked at each call, in argument order: the context first, then the
        // reader.
        return newInstance(contextProvider.get(), utilityProvider.get());
    }
}
