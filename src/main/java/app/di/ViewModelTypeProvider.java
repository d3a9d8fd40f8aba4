package app.di;

import Hb.Function0;

import Ib.Reflection;

import account.notifications.ConnectionViewModel;

import vj.ParametersHolder;
import vj.ParametersHolderKt;

/**
 * Supplies the Logger parameters for ConnectionViewModel, building a new holder from that class's
 * D() on every call.
 */
public final class ViewModelTypeProvider implements Function0 {
    public static final ViewModelTypeProvider INSTANCE = new ViewModelTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(ConnectionViewModel.class).D());
    }
}
