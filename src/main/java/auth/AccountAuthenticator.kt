/*
 * Turns a stored account's settings into a token request against the auth API and maps the
 * server's reply to app-level result types. Both public methods look up the account by uuid, read
 * client id, secret, endpoint choice, device name, key lifetime and biometric flag from its
 * settings, and merge every event's headers into one map before calling requestToken. authenticate
 * maps each response kind to an AuthOperationResult, while authenticateWithBiometric drops the
 * biometric challenge header, expects a fresh challenge back and has the signer solve it. On a
 * successful token response both routes go through updateAccount, which writes tokens and flags to
 * the account and turns storage errors into failures.
 */
package auth

import app.account2.*
import app.settings2.*
import app.account.AccountManager2
import app.account.model.Account2
import app.endpoint.EndpointFactory
import app.log.Logger
import app.network2.AuthApi
import app.network2.AuthResponse
import auth.challenge.AccountEvent
import auth.challenge.AuthChallenge
import auth.challenge.AuthSolver

/**
 * Holds no per-call state of its own, so each call reads current values from the account settings
 * rather than caching them.
 */
class AccountAuthenticator(
    private val log: Logger,
    private val networkManager: AuthApi,
    private val accountManager: AccountManager2,
    private val biometricChallengeSigner: AuthSolver
) : AuthManager {
  /**
   * Returns a failure instead of throwing for an empty uuid or an unusable account, but any
   * response type other than the six handled ones throws IllegalStateException.
   */
  override suspend fun authenticate(
      uuid: String,
      events: List<AccountEvent>,
      deviceName: String?,
      keyTtl: Int?
  ): AuthOperationResult {
    if (uuid.isEmpty()) {
      log.e { "uuid is empty" }
      return AuthOperationResult.AuthOperationFailure(
          "uuid is empty", "authenticate called with empty uuid")
    }

    // Because of the safe cast, an account that exists but is not an AuthAccount is reported
    // exactly like a missing one.
    val account = accountManager.findAccount(uuid) as? Account2.AuthAccount
    if (account == null) {
      return AuthOperationResult.AuthOperationFailure(
          "No account", "Account not found for uuid = $uuid")
    }

    val clientId = account.settings.clientId.read()
    val environmentIsRC = account.settings.enabled.read()
    val endpoint = EndpointFactory.create(environmentIsRC)
    // Explicit arguments override the stored defaults: a null deviceName or keyTtl falls back to
    // the account's defaultDeviceName or defaultKeyTtl.
    val username = deviceName ?: account.settings.defaultDeviceName.read()
    val duration = keyTtl ?: account.settings.defaultKeyTtl.read()
    val secret = account.settings.clientSecret.read()

    // Read the biometric_enabled flag from account settings
    val biometricEnabled = account.settings.biometricEnabled.read()
    // associate keeps the last value for a repeated key, so if two events both carry header A with
    // values 1 and then 2, the map holds A=2; event order decides which value is sent.
    val headerMap = events.flatMap { it.headers.entries }.associate { it.key to it.value }

    val response =
        networkManager.requestToken(
            uuid,
            clientId,
            endpoint,
            secret,
            username,
            duration,
            account.subject,
            headerMap,
            biometricEnabled)
    when (response) {
      is AuthResponse.AuthResponseError -> {
        log.w {
          "Error authenticating: ${response.error} ${response.errorDescription}"
        }
        return AuthOperationResult.AuthOperationFailure(
            response.error, response.errorDescription)
      }
      is AuthResponse.AuthResponseSuccess -> {
        // Only a caller-supplied deviceName marks this as a redirect request, which makes
        // updateAccount store the new username and duration on the account.
        val isRequestForAccountRedirect = deviceName != null
        return updateAccount(
            response, account, isRequestForAccountRedirect, username, duration, biometricEnabled)
      }
      is AuthResponse.HasAuthChallenges -> {
        log.d { "Has auth challenges: ${response.challenges}" }
        return AuthOperationResult.AuthOperationChallenge(response.challenges)
      }
      is AuthResponse.PermanentRedirect -> {
        log.d { "Found redirect: ${response.host}:${response.port}" }
        return AuthOperationResult.AuthOperationRedirect(response.host, response.port)
      }
      is AuthResponse.Timeout -> {
        log.d { "Authentication timed out" }
        return AuthOperationResult.AuthOperationRetry
      }
      is AuthResponse.UpgradeRequired -> {
        // Persisting biometricRequired lets later calls see it; updateAccount clears it again
        // after any successful token response.
        account.settings.biometricRequired.write(true)
        return AuthOperationResult.AuthOperationCancel(response.downloadURL)
      }
      else -> throw IllegalStateException("Unexpected answer: $response")
    }
  }

  /**
   * Unlike authenticate, an empty uuid, a missing account and any response other than a challenge
   * list or a success all become BiometricSignError rather than an exception.
   */
  override suspend fun authenticateWithBiometric(
      uuid: String,
      events: List<AccountEvent>,
      deviceName: String?,
      keyTtl: Int?
  ): BiometricSignResult {
    if (uuid.isEmpty()) {
      return BiometricSignResult.BiometricSignError("uuid is empty")
    }

    val account = accountManager.findAccount(uuid) as? Account2.AuthAccount
    if (account == null) {
      return BiometricSignResult.BiometricSignError("Account not found for uuid = $uuid")
    }

    val clientId = account.settings.clientId.read()
    val environmentIsRC = account.settings.enabled.read()
    val endpoint = EndpointFactory.create(environmentIsRC)
    val username = deviceName ?: account.settings.defaultDeviceName.read()
    val duration = keyTtl ?: account.settings.defaultKeyTtl.read()
    val secret = account.settings.clientSecret.read()
    val biometricEnabled = account.settings.biometricEnabled.read()

    // Strip the stale biometric challenge header so the server issues a fresh one.
    val headerMap = events.flatMap { it.headers.entries }.associate { it.key to it.value }
        .filter { it.key != BIOMETRIC_CHALLENGE_HEADER }

    log.d { "Re-authenticating without biometric to get fresh challenge" }

    val response =
        networkManager.requestToken(
            uuid,
            clientId,
            endpoint,
            secret,
            username,
            duration,
            account.subject,
            headerMap,
            biometricEnabled)

    when (response) {
      is AuthResponse.HasAuthChallenges -> {
        // Expected: the challenges should include a fresh biometric challenge
        val biometricChallenge =
            response.challenges.filterIsInstance<AuthChallenge.ClientBiometricAuthChallenge>().firstOrNull()
        // Only the first ClientBiometricAuthChallenge in the list is used; any further challenges
        // of any kind are ignored.
        if (biometricChallenge == null) {
          log.w { "No biometric challenge in fresh auth response" }
          return BiometricSignResult.BiometricSignError(
              "No biometric challenge in fresh auth response")
        }
        log.d { "Got fresh biometric challenge, re-signing" }
        // Any exception from the signer becomes a BiometricSignError carrying its message, or a
        // fixed text when the message is null.
        return try {
          val signature =
              biometricChallengeSigner.solve(
                  biometricChallenge.clientCertAlias,
                  biometricChallenge.biometricChallenge,
                  biometricChallenge.createKey,
                  biometricChallenge.keyTtl)
          BiometricSignResult.BiometricSignSuccess(signature)
        } catch (e: Exception) {
          log.e { "Failed to re-sign biometric challenge: ${e.message}" }
          BiometricSignResult.BiometricSignError(e.message ?: "Failed to sign biometric challenge")
        }
      }
      is AuthResponse.AuthResponseSuccess -> {
        // The server authenticated directly during the re-sign attempt
        log.d { "Server authenticated during re-sign attempt" }
        val isRequestForAccountRedirect = deviceName != null
        val certResult =
            updateAccount(
                response, account, isRequestForAccountRedirect, username, duration, biometricEnabled)
        // Only a certificate result carries the token, notification token and device policy
        // onward; a storage failure from updateAccount becomes an error with its description.
        return when (certResult) {
          is AuthOperationResult.AuthOperationCertificate ->
              BiometricSignResult.BiometricSignFailure(
                  certResult.token,
                  certResult.notificationToken,
                  certResult.clientDevicePolicy)
          is AuthOperationResult.AuthOperationFailure ->
              BiometricSignResult.BiometricSignError(certResult.errorDescription)
          else ->
              BiometricSignResult.BiometricSignError(
                  "Unexpected result during re-sign: $certResult")
        }
      }
      else -> {
        log.w { "Expected auth challenges after stripping biometric, got: $response" }
        return BiometricSignResult.BiometricSignError(
            "Expected auth challenges, got: $response")
      }
    }
  }

  /**
   * Order matters: the redirect update runs first, so if it throws, no flags or tokens are
   * written. Both handlers return a failure whose description is the exception message, or an
   * empty string when that is null.
   */
  private suspend fun updateAccount(
      result: AuthResponse.AuthResponseSuccess,
      account: Account2.AuthAccount,
      requestForAccountRedirect: Boolean,
      username: String?,
      duration: Int,
      useBiometric: Boolean
  ): AuthOperationResult {
    try {

      if (requestForAccountRedirect) {
        log.d { "Updating account redirect: ${account.uuid}" }
        accountManager.updateAccountRedirect(account.subject, username, duration)
      }

      if (useBiometric) {
        account.settings.biometricEnabled.write(false)
      }

      account.settings.biometricRequired.write(false)
      accountManager.updateTokens(
          account.subject, result.token, result.notificationToken, result.clientDevicePolicy)
      log.d { "Account updated: ${account.uuid}" }
      return AuthOperationResult.AuthOperationCertificate(
          result.token, result.notificationToken, result.clientDevicePolicy)
    } catch (e: NoSuchElementException) {
      log.e { "Error updating redirect for account: ${e.message}" }
      return AuthOperationResult.AuthOperationFailure(
          "Error updating redirect for account", e.message ?: "")
    } catch (e: Exception) {
      log.e { "Error updating account: ${e.message}" }
      return AuthOperationResult.AuthOperationFailure("Error updating account", e.message ?: "")
    }
  }

  companion object {
    /**
     * Header name removed from the merged event headers in authenticateWithBiometric before the
     * retry request is sent.
     */
    private const val BIOMETRIC_CHALLENGE_HEADER = "X-Auth-Biometric-Challenge"
  }
}
