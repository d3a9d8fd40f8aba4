/*
 * Parameter provider for the Logger lookup in the ConnectionViewModel definition. Each invoke
 * wraps the one value D() yields for the ConnectionViewModel KClass in a ParametersHolder.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import account.notifications.ConnectionViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class ViewModelTypeProvider implements Function0 {
    public static final ViewModelTypeProvider INSTANCE = new ViewModelTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(ConnectionViewModel.class).D());
    }
}
