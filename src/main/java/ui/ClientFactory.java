package ui;

/**
 * The error value of an account list state. AccountsViewState accepts it but keeps none, so no
 * members are needed.
 */
public final class ClientFactory {
    private ClientFactory() {
    }
}
