/*
 * Builds ApplicationSignatureDetector objects for Dagger. The factory holds a CertificateDetector
 * provider. create wraps that provider, newInstance builds a detector from a ready
 * CertificateDetector, and get joins the two by resolving the provider and calling newInstance.
 */
package net.quaritor.settingsmanager.common.auth;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationSignatureDetector_Factory implements Factory<ApplicationSignatureDetector> {
    /**
     * Held unresolved, so how often a CertificateDetector is produced is up to this provider.
     */
    private final Provider<CertificateDetector> certificateDetectorProvider;

    public ApplicationSignatureDetector_Factory(Provider<CertificateDetector> certificateDetectorProvider) {
        this.certificateDetectorProvider = certificateDetectorProvider;
    }

    public static ApplicationSignatureDetector_Factory create(Provider<CertificateDetector> provider) {
        return new ApplicationSignatureDetector_Factory(provider);
    }

    public static ApplicationSignatureDetector newInstance(CertificateDetector certificateDetector) {
        return new ApplicationSignatureDetector(certificateDetector);
    }

    @Override
    public ApplicationSignatureDetector get() {
        // Every get asks the provider again and wraps the result in a new detector.
        return newInstance(this.certificateDetectorProvider.get());
    }
}
