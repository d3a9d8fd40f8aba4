package app.keychain

/** Why no key manager could be made for an alias. */
enum class KeyChainResolutionFailure { NoCertificateError, NullAliasError, NotPrivateKeyError, KeyStoreLoadError }
