/*
 * Builds, on demand, the Koin ParametersHolder used when resolving the Logger for the
 * MtlsHttpClientProvider2 singleton, carrying one value taken from that interface's Kotlin class.
 */
package app.di.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.network2.MtlsHttpClientProvider2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

// Parameters passed when resolving the logger for the mTLS HTTP client provider.
public final class MtlsHttpClientProviderLoggerParameters implements Function0<ParametersHolder> {
    /**
     * Stateless, so this one shared instance serves every resolution.
     */
    public static final MtlsHttpClientProviderLoggerParameters INSTANCE = new MtlsHttpClientProviderLoggerParameters();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(MtlsHttpClientProvider2.class).D());
    }
}
