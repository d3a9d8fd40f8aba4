package encryption

/** Encrypts a value of the account stores under a key of its own ([keyId]). */
interface Encryptor {
    suspend fun encrypt(keyId: String, plainText: String): String

    /** The plain text, or null when [cipherText] does not decrypt under [keyId]. */
    suspend fun decrypt(keyId: String, cipherText: String): String?
}
