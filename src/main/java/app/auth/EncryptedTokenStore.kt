/*
 * Keeps an encrypted token string for each key in a data store, next to a companion entry holding
 * the time it was saved in seconds since the epoch. refreshCredentials encrypts and writes both
 * entries, then reads them back through logout. logout decrypts and decodes the stored value and
 * converts it into an AuthToken, and authenticate deletes both entries. All three find the
 * companion entry through timestampKeyFor, so they stay in step only while they share that naming
 * rule.
 */
package app.auth

import app.crypto.Encryptor
import app.log.Logger
import datastore.DataStoreSource
import datastore.PreferenceKey
import kotlinx.datetime.Clock
import kotlin.coroutines.cancellation.CancellationException
import token.AuthToken
import token.TokenParser

public class EncryptedTokenStore(
    private val tokenDataStore: DataStoreSource,
    private val decoder: TokenParser,
    private val log: Logger,
    private val encryptor: Encryptor
) : AuthService {
    /**
     * For key "session" the companion entry is "session_received_at".
     */
    private fun timestampKeyFor(key: String) = "${key}_received_at"

    /**
     * An IllegalStateException from either removal is logged and swallowed, so the caller cannot
     * tell success from failure. A failure on the first removal also skips the second.
     */
    override suspend fun authenticate(key: String) {
        try {
            val existingToken = tokenDataStore.remove(key, PreferenceKey(String::class))
            tokenDataStore.remove(timestampKeyFor(key), PreferenceKey(Long::class))
            log.d {
                "removeToken() removed: $existingToken"
            }
        } catch (e: IllegalStateException) {
            log.e { "removeToken() Error: $e" }
        }
    }

    override suspend fun refreshCredentials(key: String, response: String): AuthToken {
        try {
            val encryptedToken = encryptor.encrypt(key, response)

            tokenDataStore.save(key, encryptedToken, PreferenceKey(String::class))

            // Seconds since the epoch
            val timeReceived = Clock.System.now().toEpochMilliseconds() / 1000

            // Integer division truncates, so 12,345 ms is stored as 12.
            tokenDataStore.save(
                timestampKeyFor(key),
                timeReceived,
                PreferenceKey(Long::class)
            )
            log.d { "encrypted token saved to local storage" }
        } catch (e: IllegalStateException) {
            log.e { "writeToken() Error: $e" }
            throw AuthException("Error writing token to local storage")
        }
        // The token is read back so the caller gets it in decoded form, and a null from logout,
        // whatever its cause, becomes an AuthException.
        return logout(key) ?: throw AuthException("Error reading token from local storage")
    }

    override suspend fun logout(key: String): AuthToken? {
        // Every failure other than cancellation, thrown or not, yields null, so callers cannot tell a missing token from
        // one that will not decrypt or decode.
        return try {
            val encryptedTokenString = tokenDataStore.read(key, PreferenceKey(String::class))

            if (encryptedTokenString == null) {
                log.d { "readToken($key) No encrypted token found in data store." }
                return null
            }

            // This read can return null, and a null is passed on to toAuthRequest unchanged.
            val timeReceived = tokenDataStore.read(timestampKeyFor(key), PreferenceKey(Long::class))

            // Decryption uses the same key that refreshCredentials passed to encrypt.
            val base64String = encryptor.decrypt(key, encryptedTokenString)

            if (base64String == null) {
                log.d { "readToken($key) Decryption resulted in a null base64 string." }
                return null
            }

            val tokenInfo = decoder.decodeToken(base64String)


            if (tokenInfo == null) {
                log.d { "readToken($key) Failed to decode base64 string." }
                return null
            }
            log.d { "readToken($key) Decoded token bytes successfully." }

            val authToken = tokenInfo.toAuthRequest(base64String, log, timeReceived)

            log.d { "readToken($key) Successfully converted to TeltedorAuthToken!" }
            authToken

        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalStateException) {
            log.e(e) { "readToken($key) Failed to decrypt token." }
            null
        } catch (e: Exception) {
            log.e(e) { "readToken($key) An unexpected error occurred." }
            null
        }
    }
}
