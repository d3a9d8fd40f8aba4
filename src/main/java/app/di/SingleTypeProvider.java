package app.di;

import Hb.Function0;

import Ib.Reflection;

import navigation.BackNavigationHandler;

import vj.ParametersHolder;
import vj.ParametersHolderKt;

/**
 * Supplies the Logger parameters for BackNavigationHandlerImpl, built from BackNavigationHandler's
 * D() value.
 */
public final class SingleTypeProvider implements Function0 {
    public static final SingleTypeProvider INSTANCE = new SingleTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(BackNavigationHandler.class).D());
    }
}
