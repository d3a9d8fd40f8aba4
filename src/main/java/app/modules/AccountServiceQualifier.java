/*
 * Zero-argument parameter supplier that wraps one named qualifier in a ParametersHolder. The
 * qualifier's name is the Kotlin qualified name of RemoteApi. CoreModule passes the shared
 * instance to the Logger lookup in createAccountService.
 */
package app.modules;

import client.functions.Supplier;
import net.ixvito.RemoteApi;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import qualifier.Qualifiers;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the qualifier named after the qualified class name of {@link RemoteApi}.
 */
public final class AccountServiceQualifier implements Supplier {

	@Override
	public final ParametersHolder invoke() {
		return ParametersHolderKt.parametersOf(Qualifiers.named(Reflection.getOrCreateKotlinClass(RemoteApi.class).getQualifiedName()));
	}

	public static final AccountServiceQualifier instance = new AccountServiceQualifier();
}
