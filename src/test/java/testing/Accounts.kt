package testing

import account.OwnershipType
import account.ServerAuthToken
import account.TokenType
import android.accounts.AccountManager
import android.content.Context
import app.auth2.AccountProvisioner
import app.auth2.ProvisionContext
import app.auth2.copy
import java.nio.ByteBuffer
import java.util.Base64
import mobi.lannevel.client.DCClientApplication
import policy.ClientPolicies

/**
 * Puts an account in place through the program's own classes, as provisioning leaves it: the
 * account provisioner stores the account with its preferences, its policy and the session token
 * the management server issued for it (which names the virtual device's address and port).
 */
object Accounts {
    /** A session token as the management server issues it, for the device at host:port. */
    @JvmStatic
    fun token(subject: String, host: String, port: Int, lifetimeSeconds: Long): String {
        val now = System.currentTimeMillis() / 1000
        val json = """{"version":"3.0.2","serviceType":"VM","iat":$now,"nbt":$now,"expiration":${now + lifetimeSeconds},""" +
            """"host":"$host","port":$port,"vdId":"vd-$subject","subject":"$subject","random":"r1"}"""
        val payload = json.toByteArray()
        val signature = ByteArray(32)
        val raw = ByteBuffer.allocate(4 + signature.size + 4 + payload.size)
        raw.putInt(signature.size).put(signature).putInt(1).put(payload)
        return Base64.getEncoder().encodeToString(raw.array())
    }

    /** Adds an account the way provisioning does, with the policy given (JSON) and the token. */
    @JvmStatic
    fun add(context: Context, name: String, token: String?, policy: String) {
        val pc = ProvisionContext.FACTORY.createForServer(name, "127.0.0.1", 9443, OwnershipType.PERSONAL)
            .copy(legacyServer = false, authTokenType = TokenType.VM_TYPE.type)
        val prefs = DCClientApplication.getAccountPreferences(name)
        val provisioner = AccountProvisioner(context)
        provisioner.checkAccount(name)
        provisioner.provision(context, prefs, AccountManager.get(context), pc,
            DCClientApplication.getAccountType(), token?.let { ServerAuthToken.parse(it) },
            ClientPolicies.parseEmbedded(name, policy), null)
    }
}
