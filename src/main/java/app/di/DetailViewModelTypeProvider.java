/*
 * Parameter provider for the Logger lookup in the HomeViewModel definition. Each invoke returns a
 * ParametersHolder holding the one value D() yields for the HomeViewModel KClass.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import account.notifications.HomeViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class DetailViewModelTypeProvider implements Function0 {
    public static final DetailViewModelTypeProvider INSTANCE = new DetailViewModelTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(HomeViewModel.class).D());
    }
}
