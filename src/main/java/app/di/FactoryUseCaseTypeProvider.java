/*
 * Parameter provider passed with the Logger lookup in the AccountSettingsViewModel definition.
 * Each invoke returns a ParametersHolder holding the one value D() gives for the
 * AccountSettingsViewModel KClass.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import account.notifications.AccountSettingsViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class FactoryUseCaseTypeProvider implements Function0 {
    public static final FactoryUseCaseTypeProvider INSTANCE = new FactoryUseCaseTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class).D());
    }
}
