/*
 * Parameter provider passed with the Logger lookup in the PendingAccountOtpViewModel definition.
 * Each invoke returns a ParametersHolder holding the one value D() gives for the
 * PendingAccountOtpViewModel KClass.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import account.notifications.PendingAccountOtpViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class ListViewModelTypeProvider implements Function0 {
    public static final ListViewModelTypeProvider INSTANCE = new ListViewModelTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(PendingAccountOtpViewModel.class).D());
    }
}
