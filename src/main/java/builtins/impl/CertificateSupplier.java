/*
 * Kotlin Function0 that forwards its two captured values, an owner and an argument, to
 * NetworkStateUtils.certificate each time it is invoked.
 */
package builtins.impl;

import kotlin.jvm.functions.Function0;

class CertificateSupplier implements Function0 {
    private final qc.n_2 owner;
    private final Yb.e_2 argument;

    public CertificateSupplier(qc.n_2 owner, Yb.e_2 methodDescriptor) {
        this.owner = owner;
        this.argument = methodDescriptor;
    }

    @Override
    public Object invoke() {
        return NetworkStateUtils.certificate(this.owner, this.argument);
    }
}
