/*
 * Parameter provider for the Logger lookup in the BackNavigationHandler single. Each invoke wraps
 * the value D() gives for the interface's KClass in a ParametersHolder.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import navigation.BackNavigationHandler;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class SingleTypeProvider implements Function0 {
    public static final SingleTypeProvider INSTANCE = new SingleTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(BackNavigationHandler.class).D());
    }
}
