/*
 * Zero-argument parameter supplier that wraps one named qualifier in a ParametersHolder. The
 * qualifier's name is the Kotlin qualified name of AccountRepository. CoreModule hands the shared
 * instance to the Logger lookup inside createPolicyService.
 */
package app.modules;

import app.account.store.AccountRepository;
import client.functions.Supplier;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import qualifier.Qualifiers;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the qualifier named after the qualified class name of {@link AccountRepository}.
 */
public final class PolicyServiceQualifier implements Supplier {

	@Override
	public final ParametersHolder invoke() {
		return ParametersHolderKt.parametersOf(Qualifiers.named(Reflection.getOrCreateKotlinClass(AccountRepository.class).getQualifiedName()));
	}

	public static final PolicyServiceQualifier instance = new PolicyServiceQualifier();
}
