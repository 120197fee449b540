/*
 * Factory for CertificateDetector. create returns one shared factory instance, and get builds a
 * new detector on every call.
 */
package net.quaritor.settingsmanager.common.auth;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CertificateDetector_Factory implements Factory<CertificateDetector> {
    @Override
    public CertificateDetector get() {
        return newInstance();
    }

    public static CertificateDetector_Factory create() {
        return CertificateDetector_Factory.InstanceHolder.INSTANCE;
    }

    public static CertificateDetector newInstance() {
        return new CertificateDetector();
    }

    /**
     * Holder class is loaded on the first create() call, so the JVM's class initialization builds
     * the shared factory lazily and only once.
     */
    private static final class InstanceHolder {
        private static final CertificateDetector_Factory INSTANCE = new CertificateDetector_Factory();
    }
}
