package net.quaritor.settingsmanager.common.auth;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthenticatorFactory implements Factory<ApplicationSignatureDetector> {
    private final Provider<CertificateDetector> sessionProvider;

    public AuthenticatorFactory(Provider<CertificateDetector> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static AuthenticatorFactory create(Provider<CertificateDetector> provider) {
        return new AuthenticatorFactory(provider);
    }

    public static ApplicationSignatureDetector newInstance(CertificateDetector certificateDetector) {
        return new ApplicationSignatureDetector(certificateDetector);
    }

    @Override
    public ApplicationSignatureDetector get() {
        // Every get asks the provider again and wraps the result in a new detector.
        return newInstance(this.sessionProvider.get());
    }
}
