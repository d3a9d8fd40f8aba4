package app.di;

import Hb.Function0;

import Ib.Reflection;

import account.notifications.AccountSettingsViewModel;

import vj.ParametersHolder;
import vj.ParametersHolderKt;

/**
 * Supplies the Logger parameters for AccountSettingsViewModel, building a new holder from that
 * class's D() value.
 */
public final class FactoryUseCaseTypeProvider implements Function0 {
    public static final FactoryUseCaseTypeProvider INSTANCE = new FactoryUseCaseTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class).D());
    }
}
