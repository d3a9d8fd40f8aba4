/*
 * Zero-argument parameter supplier that wraps one named qualifier in a ParametersHolder. The
 * qualifier's name is the Kotlin qualified name of AuthService. CoreModule passes the shared
 * instance to the Logger lookup in createTokenService.
 */
package app.modules;

import app.auth.AuthService;
import client.functions.Supplier;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import qualifier.Qualifiers;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the qualifier named after the qualified class name of {@link AuthService}.
 */
public final class TokenServiceQualifier implements Supplier {

	@Override
	public final ParametersHolder invoke() {
		return ParametersHolderKt.parametersOf(Qualifiers.named(Reflection.getOrCreateKotlinClass(AuthService.class).getQualifiedName()));
	}

	public static final TokenServiceQualifier instance = new TokenServiceQualifier();
}
