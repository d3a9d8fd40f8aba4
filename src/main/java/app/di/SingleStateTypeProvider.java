package app.di;

import Hb.Function0;

import Ib.Reflection;

import migration.AccountMigrator;

import vj.ParametersHolder;
import vj.ParametersHolderKt;

/**
 * Supplies the Logger parameters for AccountMigrator, built from that class's D() value.
 */
public final class SingleStateTypeProvider implements Function0 {
    public static final SingleStateTypeProvider INSTANCE = new SingleStateTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(AccountMigrator.class).D());
    }
}
