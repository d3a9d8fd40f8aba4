/*
 * Parameter provider for the Logger lookup in the AccountMigration single. Each invoke wraps the
 * one value D() yields for the AccountMigrator KClass in a ParametersHolder.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import migration.AccountMigrator;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class SingleStateTypeProvider implements Function0 {
    public static final SingleStateTypeProvider INSTANCE = new SingleStateTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(AccountMigrator.class).D());
    }
}
