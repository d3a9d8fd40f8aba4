/*
 * Zero-argument parameter supplier that wraps one named qualifier in a ParametersHolder. The
 * qualifier's name is the Kotlin qualified name of AccountManager2. CoreModule hands the shared
 * instance to the Logger lookup inside createDeviceService.
 */
package app.modules;

import app.account.AccountManager2;
import client.functions.Supplier;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import qualifier.Qualifiers;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the qualifier named after the qualified class name of {@link AccountManager2}.
 */
public final class DeviceServiceQualifier implements Supplier {

	@Override
	public final ParametersHolder invoke() {
		return ParametersHolderKt.parametersOf(Qualifiers.named(Reflection.getOrCreateKotlinClass(AccountManager2.class).getQualifiedName()));
	}

	public static final DeviceServiceQualifier instance = new DeviceServiceQualifier();
}
