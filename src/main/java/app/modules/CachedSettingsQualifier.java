/*
 * Zero-argument parameter supplier that wraps one named qualifier in a ParametersHolder. The
 * qualifier's name is the Kotlin qualified name of AccountStorage. CoreModule hands the shared
 * instance to the Logger lookup inside createCachedSettings.
 */
package app.modules;

import app.account2.AccountStorage;
import client.functions.Supplier;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import qualifier.Qualifiers;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the qualifier named after the qualified class name of {@link AccountStorage}.
 */
public final class CachedSettingsQualifier implements Supplier {

	@Override
	public final ParametersHolder invoke() {
		return ParametersHolderKt.parametersOf(Qualifiers.named(Reflection.getOrCreateKotlinClass(AccountStorage.class).getQualifiedName()));
	}

	public static final CachedSettingsQualifier instance = new CachedSettingsQualifier();
}
