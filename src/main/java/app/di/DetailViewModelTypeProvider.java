package app.di;

import Hb.Function0;

import Ib.Reflection;

import account.notifications.HomeViewModel;

import vj.ParametersHolder;
import vj.ParametersHolderKt;

/**
 * Despite its name, this provider serves HomeViewModel, building its Logger parameters from that
 * class's D() value.
 */
public final class DetailViewModelTypeProvider implements Function0 {
    public static final DetailViewModelTypeProvider INSTANCE = new DetailViewModelTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(HomeViewModel.class).D());
    }
}
