package app.di;

import Hb.Function0;

import Ib.Reflection;

import account.notifications.PendingAccountOtpViewModel;

import vj.ParametersHolder;
import vj.ParametersHolderKt;

/**
 * Supplies the Logger parameters for PendingAccountOtpViewModel, building a new holder from that
 * class's D() value.
 */
public final class ListViewModelTypeProvider implements Function0 {
    public static final ListViewModelTypeProvider INSTANCE = new ListViewModelTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(PendingAccountOtpViewModel.class).D());
    }
}
