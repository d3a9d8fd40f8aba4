/*
 * Parameter provider for the Logger lookup in the SettingsListBuilder definition. Each invoke
 * wraps the one value D() yields for the SettingsListBuilder KClass in a ParametersHolder.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import app.settings.SettingsListBuilder;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class FactoryTypeProvider implements Function0 {
    public static final FactoryTypeProvider INSTANCE = new FactoryTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(SettingsListBuilder.class).D());
    }
}
