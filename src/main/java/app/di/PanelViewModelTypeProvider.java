/*
 * Parameter provider for the Logger lookup in the BiometricController definition. Each invoke
 * wraps the one value D() yields for the BiometricController KClass in a ParametersHolder.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import biometric2.BiometricController;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class PanelViewModelTypeProvider implements Function0 {
    public static final PanelViewModelTypeProvider INSTANCE = new PanelViewModelTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(BiometricController.class).D());
    }
}
