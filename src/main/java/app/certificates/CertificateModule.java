/*
 * Declares a dependency module with one definition. Requests for KeyChainSelector are answered by
 * building an AndroidKeyChainProvider from the resolved AndroidAppComponent and from a Logger
 * looked up under the "CertificateSelector" qualifier. The module object is built once into a
 * static field, returned by getModule and included by RootModules.
 */
package app.certificates;

import Ib.Q_2;
import Ib.t_2;

import app.keychain2.AndroidKeyChainProvider;
import app.keychain2.KeyChainSelector;

import component.AndroidAppComponent;

import co.touchlab.kermit.Logger;

import nj.e_2;

import rb.N_2;

import sb.v_2;

import sj.a_2;

import xj.d_2;

public abstract class CertificateModule {
    private static final a_2 module = Bj.b_2.b(false, $this$module -> registerCertificateDefinitions((a_2) $this$module), 1, null);

    private static final N_2 registerCertificateDefinitions(a_2 $this$module) {
        t_2.i($this$module, "$this$module");
        // The definition is keyed on KeyChainSelector with no qualifier and has kind
        // nj.d_2.Factory; the lambda hands the actual construction to createCertificateSelector.
        qj.a_2 instanceFactory = new qj.a_2(new nj.b_2(d_2.e.a(), Q_2.b(KeyChainSelector.class), null, (scope, params) -> createCertificateSelector((zj.a_2) scope, (vj.a_2) params), nj.d_2.Factory, v_2.n()));
        $this$module.g(instanceFactory);
        new e_2($this$module, instanceFactory);
        return N_2.a;
    }

    private static final KeyChainSelector createCertificateSelector(zj.a_2 $this$factory, vj.a_2 params) {
        t_2.i($this$factory, "$this$factory");
        t_2.i(params, "params");
        AndroidAppComponent component = (AndroidAppComponent) $this$factory.b(Q_2.b(AndroidAppComponent.class), null, null);
        // The component lookup passes no qualifier, but the logger lookup passes a supplier of the
        // "CertificateSelector" qualifier, so the Logger it gets depends on what is bound under
        // that name.
        Logger logger = (Logger) $this$factory.b(Q_2.b(Logger.class), null, () -> certificateSelectorQualifier());
        return new AndroidKeyChainProvider(component, logger);
    }

    private static final vj.a_2 certificateSelectorQualifier() {
        return vj.b_2.b("CertificateSelector");
    }

    public static final a_2 getModule() {
        return module;
    }
}
