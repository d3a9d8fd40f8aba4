/*
 * Builds the Koin parameters for the Logger passed to each DefaultSslSocketFactoryFactory,
 * carrying one value derived from the Kotlin class of the SslSocketFactoryFactory interface.
 */
package app.di.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.network2.SslSocketFactoryFactory;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

// Parameters passed when resolving the logger for the SSL socket factory factory.
public final class SslSocketFactoryFactoryLoggerParameters implements Function0<ParametersHolder> {
    public static final SslSocketFactoryFactoryLoggerParameters INSTANCE = new SslSocketFactoryFactoryLoggerParameters();

    @Override
    public final ParametersHolder invoke() {
        // Evaluated anew on each call, so every Logger request gets its own ParametersHolder.
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(SslSocketFactoryFactory.class).D());
    }
}
