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
import credentials.ClientCertConfig
import java.security.KeyPairGenerator
import java.security.KeyStore
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder
import standin.management.ManagementServer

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
        add(context, name, token, policy, ProvisionContext.FACTORY.createForServer(name, "127.0.0.1", 9443, OwnershipType.PERSONAL)
            .copy(legacyServer = false, authTokenType = TokenType.VM_TYPE.type))
    }

    /**
     * Adds an account of the management server's user (no session token cached: the program
     * authenticates when it opens it). The account's key is kept in the Android Keystore under its
     * alias with the certificate the server's CA signed, which the server records as issued to the
     * user, as provisioning leaves it.
     */
    @JvmStatic
    fun addIssued(context: Context, name: String, user: String, server: ManagementServer, policy: String) {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val request = JcaPKCS10CertificationRequestBuilder(X500Name("CN=$user"), keys.public)
            .build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private))
        val certificate = server.ca().sign(request, 365)
        val alias = "account-$name"
        server.issue(user, alias, certificate)
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.setKeyEntry(alias, keys.private, null, arrayOf(certificate, server.ca().certificate()))
        val cert = ClientCertConfig(ClientCertConfig.KeyType.KEYSTORE, alias)
        add(context, name, null, policy, ProvisionContext.FACTORY.createForServer(name, "localhost", server.port(), OwnershipType.PERSONAL)
            .copy(legacyServer = false, authTokenType = TokenType.VM_TYPE.type, userName = user, cryptoContext = cert,
                keystore = ClientCertConfig.KeyType.KEYSTORE, certAlias = alias))
    }

    private fun add(context: Context, name: String, token: String?, policy: String, pc: ProvisionContext) {
        val prefs = DCClientApplication.getAccountPreferences(name)
        val provisioner = AccountProvisioner(context)
        provisioner.checkAccount(name)
        provisioner.provision(context, prefs, AccountManager.get(context), pc,
            DCClientApplication.getAccountType(), token?.let { ServerAuthToken.parse(it) },
            ClientPolicies.parseEmbedded(name, policy), null)
    }
}
