/*
 * Builds the Koin parameters for the Logger given to each new MtlsClientFactory, with one value
 * taken from the Kotlin class of the SessionFactory interface, not of MtlsClientFactory.
 */
package app.di.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.network2.SessionFactory;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

// Parameters passed when resolving the logger for the session factory.
public final class SessionFactoryLoggerParameters implements Function0<ParametersHolder> {
    /**
     * Stateless; shared by every resolution.
     */
    public static final SessionFactoryLoggerParameters INSTANCE = new SessionFactoryLoggerParameters();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(SessionFactory.class).D());
    }
}
