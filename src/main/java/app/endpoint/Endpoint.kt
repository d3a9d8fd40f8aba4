package app.endpoint

/**
 * Where an account's client key and certificate live: the app's own Android Keystore entries, or
 * the system KeyChain (the key the user picked there).
 */
enum class Endpoint { DERIVED_PLATFORM_STORAGE, ANDROID_KEYCHAIN }

/** The key store of an account from its setting (true: the app's own key in the Android Keystore). */
object EndpointFactory {
    fun create(derived: Boolean): Endpoint =
        if (derived) Endpoint.DERIVED_PLATFORM_STORAGE else Endpoint.ANDROID_KEYCHAIN
}
