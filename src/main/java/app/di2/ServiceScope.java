package app.di2;

import Hb.a_2;

import Ib.Q_2;

import oblerel.AndroidConnectionManager;

/**
 * Supplies the parameters for resolving the connection manager's logger.
 */
public final class ServiceScope implements a_2 {
    /**
     * Single shared instance, passed as the parameter supplier when AccountModule resolves the
     * Logger.
     */
    public static final ServiceScope INSTANCE = new ServiceScope();

    @Override
    public final vj.a_2 invoke() {
        return vj.b_2.b(Q_2.b(AndroidConnectionManager.class).D());
    }
}
