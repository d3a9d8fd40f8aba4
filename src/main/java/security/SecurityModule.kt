@file:JvmName("SecurityModule")

package security

import keystore.AndroidKeyStore2
import keystore.KeyStore2
import org.koin.dsl.module

/** The security module the root module (app/di/DependencyModuleKt) includes: the Android Keystore's keys. */
val module = module {
    single<KeyStore2> { AndroidKeyStore2() }
}
