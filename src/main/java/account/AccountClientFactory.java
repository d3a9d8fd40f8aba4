/*
 * Creates AccountClient instances for code outside the package, since the constructor is
 * package-private.
 */
package account;

import wiring.EndpointFactory;
import api.ApiClient;

public abstract class AccountClientFactory implements EndpointFactory {
    public static AccountClient create(ApiClient apiClient) {
        return new AccountClient(apiClient);
    }
}
