/*
 * Factory for BrandingConfigurationSettings. create returns a shared factory instance, and get
 * builds a new settings object each time, whose constructor fills in the default colors and text
 * colors.
 */
package net.quaritor.settingsmanager.common.data;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandingConfigurationSettings_Factory implements Factory<BrandingConfigurationSettings> {
    @Override
    public BrandingConfigurationSettings get() {
        return newInstance();
    }

    public static BrandingConfigurationSettings_Factory create() {
        return BrandingConfigurationSettings_Factory.InstanceHolder.INSTANCE;
    }

    public static BrandingConfigurationSettings newInstance() {
        return new BrandingConfigurationSettings();
    }

    /**
     * Loaded only when create is first called, so the JVM builds the single factory instance on
     * demand and only once.
     */
    private static final class InstanceHolder {
        private static final BrandingConfigurationSettings_Factory INSTANCE = new BrandingConfigurationSettings_Factory();
    }
}
