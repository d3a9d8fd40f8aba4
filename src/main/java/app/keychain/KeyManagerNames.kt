package app.keychain

import javax.net.ssl.KeyManager
import javax.net.ssl.X509KeyManager
import result.Result

/** The key manager a lookup found, or null (the signer reads its chain and key). */
val Result<KeyManager>.value: X509KeyManager? get() = (this as? Result.Success)?.value as? X509KeyManager
