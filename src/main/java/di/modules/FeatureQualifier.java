package di.modules;

import app.biometric.BiometricAuthViewModel;

import Hb.a_2;

import Ib.Q_2;

import vj.b_2;

/**
 * Supplies the qualified name of {@link BiometricAuthViewModel} as injection parameters for its
 * logger.
 */
public final class FeatureQualifier implements a_2 {
    /**
     * One shared instance, passed by FeatureModule to the Logger lookup for
     * BiometricAuthViewModel.
     */
    public static final FeatureQualifier instance = new FeatureQualifier();

    @Override
    public final vj.a_2 invoke() {
        // Built from the BiometricAuthViewModel class rather than an instance, so it can run
        // before any view model exists.
        return b_2.b(Q_2.b(BiometricAuthViewModel.class).D());
    }
}
