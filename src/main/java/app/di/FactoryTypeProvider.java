package app.di;

import Hb.Function0;

import Ib.Reflection;

import app.settings.SettingsListBuilder;

import vj.ParametersHolder;
import vj.ParametersHolderKt;

/**
 * Supplies the Logger parameters for SettingsListBuilder, built from that class's D() value.
 */
public final class FactoryTypeProvider implements Function0 {
    public static final FactoryTypeProvider INSTANCE = new FactoryTypeProvider();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(SettingsListBuilder.class).D());
    }
}
