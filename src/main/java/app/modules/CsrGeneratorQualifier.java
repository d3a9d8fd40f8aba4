/*
 * Zero-argument parameter supplier that wraps one named qualifier in a ParametersHolder. The
 * qualifier's name is the Kotlin qualified name of AuthManager. CoreModule hands the shared
 * instance to the Logger lookup in createCsrGenerator.
 */
package app.modules;

import auth.AuthManager;
import client.functions.Supplier;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import qualifier.Qualifiers;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the qualifier named after the qualified class name of {@link AuthManager}.
 */
public final class CsrGeneratorQualifier implements Supplier {

	@Override
	public final ParametersHolder invoke() {
		return ParametersHolderKt.parametersOf(Qualifiers.named(Reflection.getOrCreateKotlinClass(AuthManager.class).getQualifiedName()));
	}

	public static final CsrGeneratorQualifier instance = new CsrGeneratorQualifier();
}
