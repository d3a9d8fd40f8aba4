/*
 * Builds the Koin parameters for the Logger given to ValidatingTrustManagerFactory.create, with
 * one value taken from the Kotlin class of ValidatingTrustManager.
 */
package app.di.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.network2.ValidatingTrustManager;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

// Parameters passed when resolving the logger for the validating trust manager.
public final class ValidatingTrustManagerLoggerParameters implements Function0<ParametersHolder> {
    /**
     * Stateless singleton, so NetworkModuleKt can pass INSTANCE instead of allocating per
     * resolution.
     */
    public static final ValidatingTrustManagerLoggerParameters INSTANCE = new ValidatingTrustManagerLoggerParameters();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(ValidatingTrustManager.class).D());
    }
}
