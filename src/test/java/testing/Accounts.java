package testing;

import android.accounts.AccountManager;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import account.OwnershipType;
import app.auth2.AccountProvisioner;
import app.auth2.AuthException;
import app.auth2.ProvisionContext;
import mobi.lannevel.client.DCClientApplication;
import policy.ClientPolicies;

/**
 * Puts an account in place the way a finished set-up leaves it, through the program's own
 * provisioning (AccountProvisioner), for tests whose job starts with an account.
 */
public final class Accounts {

    /** Client policies that show the server and port and offer the disconnect delays 0, 1, 5 and keep open. */
    public static final String POLICIES = "{\"system\":{\"display-server-port\":{\"value\":true}},"
            + "\"settings\":{\"disconnect-policy\":{\"value\":\"1\",\"allowed-values\":[\"0\",\"1\",\"5\",\"-1\"]}}}";

    private Accounts() {
    }

    /** A personal account on the management server at host:port, with the given client policies. */
    public static void add(String name, String host, int port, String policies) throws AuthException {
        Application application = RuntimeEnvironment.getApplication();
        ProvisionContext context = ProvisionContext.FACTORY.createForServer(name, host, port, OwnershipType.PERSONAL);
        AccountProvisioner provisioner = new AccountProvisioner(application);
        provisioner.provision(application, DCClientApplication.getAccountPreferences(name),
                AccountManager.get(application), context, DCClientApplication.getAccountType(), null,
                policies == null ? null : ClientPolicies.parse(name, policies), null);
        provisioner.checkAccount(name);
    }
}
