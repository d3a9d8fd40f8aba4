package app.network2

import app.endpoint.Endpoint
import auth.challenge.AuthChallenge
import io.ktor.client.HttpClient
import kotlin.time.Duration

// AuthClient names the network layer's types and members otherwise than the classes of this
// package: these give them those names.

typealias RegistrationRequest = PushRegistrationBody

val SessionStartMode.value: String get() = wireValue

/** A client authenticating with the key and certificate of [alias] (from [endpoint]). */
suspend fun MtlsHttpClientProvider2.createClient(
    url: String,
    alias: String,
    endpoint: Endpoint,
    timeout: Duration = Duration.ZERO,
): HttpClient = getMtlsHttpClient(url, alias, endpoint, false, timeout.inWholeMilliseconds) as HttpClient

/** A client without a client certificate. */
suspend fun MtlsHttpClientProvider2.defaultClient(): HttpClient = getHttpClient() as HttpClient

@Suppress("UNCHECKED_CAST")
private suspend fun Any?.asQuery(): Map<String, String> =
    (this as Map<String, Any?>).mapValues { it.value.toString() }

/** The query parameters of every request. */
suspend fun RequestHandler.defaultHeaders() = requestChallenges().asQuery()

/** The query parameters of a push registration lookup. */
suspend fun RequestHandler.pushHeaders(userId: String, accountId: String, deviceToken: String) =
    requestToken(userId, accountId, deviceToken).asQuery()

/** The query parameters of a session start. */
suspend fun RequestHandler.startHeaders(startOp: String, tokenType: String) =
    requestStatus(startOp, tokenType).asQuery()

/** The query parameters of a push unregistration. */
suspend fun RequestHandler.unregisterHeaders(deviceType: String, deviceToken: String, accountId: String, osVersion: String) =
    requestCertificate(deviceType, deviceToken, accountId, osVersion).asQuery()

/** The challenges of a 401 answer's headers (the handler reads their names in lower case). */
@Suppress("UNCHECKED_CAST")
suspend fun AuthChallengeHandler.processHeaders(headers: Map<String, List<String>>, alias: String): List<AuthChallenge> =
    handle(headers.mapKeys { it.key.lowercase() }, alias) as List<AuthChallenge>

// PushRegistrationStatusResult configures its Json by the builder's obfuscated setter names.

fun kotlinx.serialization.json.JsonBuilder.e(value: Boolean) {
    ignoreUnknownKeys = value
}

fun kotlinx.serialization.json.JsonBuilder.f(value: Boolean) {
    isLenient = value
}

fun kotlinx.serialization.json.JsonBuilder.d(value: Boolean) {
    encodeDefaults = value
}
