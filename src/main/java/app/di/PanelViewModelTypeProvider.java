package app.di;

import Hb.Function0;

import Ib.Reflection;

import biometric2.BiometricController;

import vj.ParametersHolder;
import vj.ParametersHolderKt;

/**
 * Supplies the Logger parameters for BiometricController, building a new holder from that class's
 * D() on every call.
 */
public final class PanelViewModelTypeProvider implements Function0 {
    public static final PanelViewModelTypeProvider INSTANCE = new PanelViewModelTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(BiometricController.class).D());
    }
}
