package app.account4;

import app.components.RemoteEntryPoint;

/**
 * Implements both ClientInitializer and AccountDependencies, the types that ClientApplicationBase
 * and ClientContext cast to.
 */
public abstract class RemoteComponent implements F9.a_2.a_3, J9.b_2.b_3, J9.i_2.a_2, L9.a_2, ClientInitializer, AccountDependencies, RemoteEntryPoint {
}
