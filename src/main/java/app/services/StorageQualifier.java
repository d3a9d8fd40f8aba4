/*
 * Holds one shared, stateless Function0; each invoke call builds a fresh ParametersHolder from the
 * BiometricAuthenticator class reference.
 */
package app.services;

import biometric.BiometricAuthenticator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.parameter.ParametersHolderKt;

// Supplies the parameters used when resolving the Logger for the biometric authenticator.
public final class StorageQualifier implements Function0 {
    /**
     * Stateless, so this one instance serves every lookup, while each invoke still returns a new
     * holder.
     */
    public static final StorageQualifier instance = new StorageQualifier();

    @Override
    @org.jetbrains.annotations.NotNull
    public ParametersHolder invoke() {

        return ParametersHolderKt
                .b(Reflection.getOrCreateKotlinClass(BiometricAuthenticator.class)
                        .D());
    }
}
