/*
 * Creation body for the PolicyConverter singleton in CoreModule. invoke casts its two untyped
 * arguments to Scope and ParametersHolder and delegates to createCsrSettings. That method builds
 * the converter from the PlatformInfo resolved unqualified from the scope.
 */
package app.modules;

import account.policy.domain.PolicyConverter;
import app.platform.PlatformInfo;
import client.functions.Block2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Creates the {@link PolicyConverter} from the {@link PlatformInfo} in the scope.
 */
public final class CsrSettingsDefinition implements Block2 {

    @Override
    public Object invoke(Object scope, Object qualifier) {
        return this.createCsrSettings((Scope) scope, (ParametersHolder) qualifier);
    }

    public final Object createCsrSettings(Scope scope, ParametersHolder qualifier) {
        // Either argument being null throws before PlatformInfo is looked up.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(qualifier, "it");
        PlatformInfo platformInfo = (PlatformInfo) scope.get(Reflection.getOrCreateKotlinClass(PlatformInfo.class), null, null);
        return new PolicyConverter(platformInfo);
    }
}
