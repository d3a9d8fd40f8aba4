/*
 * Implements AuthApi with Ktor HTTP calls. Each public method gets a client from the factory: a
 * mutual-TLS client built from a base URL, token and endpoint, or the factory's default client. It
 * then sends one HTTPS request to a host and port passed in by the caller and maps the status code
 * and body onto a result type instead of throwing. Query parameters come from the RequestHandler,
 * headers from createAuthHeaders or the caller's map, and 401 replies become challenges through
 * the AuthChallengeHandler. Three certificate endpoints share invokePostCertificateRequest.
 * Failures while building the client are returned as errors, but exceptions from the request
 * itself reach the caller.
 */
package app.network2

import app.endpoint.Endpoint
import app.update.UpdateManifest
import app.network2.PlatformInfo.platformName
import app.network2.PlatformInfo.platformVersion
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.appendEncodedPathSegments
import io.ktor.http.contentType
import io.ktor.http.headers
import io.ktor.util.toMap
import java.security.SecureRandom
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.random.asKotlinRandom
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The four collaborators are fixed at construction and no other instance state exists, so calls do
 * not depend on each other's order.
 */
@OptIn(ExperimentalEncodingApi::class)
class AuthClient(
    private val factory: MtlsHttpClientProvider2,
    private val headerProcessor: AuthChallengeHandler,
    private val log: Logger,
    private val generator: RequestHandler
) : AuthApi {

    /**
     * Sends a GET to /api/v2/notification/count on flow:port and reads the body as a bare integer;
     * the oid argument becomes the X-Auth-Token header.
     */
    override suspend fun submitAuthorizationCode(
        baseUrl: String,
        csrfToken: String,
        endpoint: Endpoint,
        flow: String,
        port: Int,
        oid: String
    ): ValidationResult {
        // A failure to build the mutual-TLS client becomes a ValidationError; a missing exception
        // message is replaced with "unknown error".
        val client = try {
            factory.createClient(baseUrl, csrfToken, endpoint)
        } catch (e: Exception) {
            return ValidationResult.ValidationError("getNotificationCount: error getting mtls client", e.message ?: "unknown error")
        }

        // The default query map is appended as-is by appendQueryParameters.
        val queryParams = generator.defaultHeaders()
        val response = client.get {
            url {
                protocol = URLProtocol.HTTPS
                host = flow
                this.port = port
                appendEncodedPathSegments("/api/v2/notification/count")
                appendQueryParameters(parameters, queryParams)
            }
            // No user is passed here, so only X-Auth-Token is set and no Authorization header is
            // added.
            headers.appendAll(createAuthHeaders(oid))
        }

        // Only 200 counts as success; any other code, including other 2xx codes, becomes an error
        // carrying the numeric code and its description.
        if (response.status != HttpStatusCode.OK) {
            return ValidationResult.ValidationError(
                "getNotificationCount: unexpected response code",
                "response status code (${response.status.value}) ${response.status.description}"
            )
        }

        val body = response.bodyAsText()
        val count = try {
            // The whole body must parse: "7" gives 7, while "7\n" or "" throws
            // NumberFormatException and is returned as a parse error.
            body.toInt()
        } catch (e: NumberFormatException) {
            return ValidationResult.ValidationError("getNotificationCount: error parsing response", e.message ?: "unknown error")
        }
        return ValidationResult.ValidationSuccess(count)
    }

    /**
     * Uses the default client, not mutual TLS, and posts to claimcert; token fills the alias
     * prefix, otp the user name, endpoint the host and grantID the OTP header.
     */
    override suspend fun refreshToken(
        baseUrl: String,
        token: String,
        otp: String,
        endpoint: String,
        port: Int,
        grantID: String,
        requestBody: Map<String, String>
    ): AuthResult {
        val client = factory.defaultClient()

        return invokePostCertificateRequest(client, "/api/v1/userprov/claimcert", token, otp, endpoint, port, grantID, requestBody)
    }

    /**
     * Sends a GET to the Android push sender info path on flow:port; requestBody becomes
     * X-Auth-Token, and a non-null bearerToken is used as the Basic-auth user.
     */
    override suspend fun requestUserInfo(
        baseUrl: String,
        csrfToken: String,
        endpoint: Endpoint,
        flow: String,
        port: Int,
        bearerToken: String?,
        requestBody: String
    ): SenderIdMessageResult {
        val client = try {
            factory.createClient(baseUrl, csrfToken, endpoint)
        } catch (e: Exception) {
            return SenderIdMessageResult.Error("getSenderId: error getting mtls client", e.message ?: "unknown error")
        }

        val response = client.get {
            url {
                protocol = URLProtocol.HTTPS
                host = flow
                this.port = port
                appendEncodedPathSegments("/api/v2/pushnotifications/pushsenderinfo/android")
            }
            contentType(ContentType.Application.Json)
            headers.appendAll(createAuthHeaders(requestBody, bearerToken))
        }

        if (response.status != HttpStatusCode.OK) {
            return SenderIdMessageResult.Error(
                "getSenderId: unexpected response code",
                "response status code (${response.status.value}) ${response.status.description}"
            )
        }

        // fromJson signals a body it cannot convert by returning null, which is mapped to an Error
        // after a 200.
        val result = SenderIdMessageResult.Success.fromJson(log, response.bodyAsText())
        if (result == null) {
            log.e { "Error converting JSON to object" }
            return SenderIdMessageResult.Error("Unexpected error after 200 from senderid", "Error converting JSON to object")
        }
        return result
    }

    /**
     * Builds a mutual-TLS client and posts to rekeycert; flow fills the alias prefix, deviceCode
     * the user name, grantType the host and grantID the OTP header.
     */
    override suspend fun exchangeDeviceCode(
        baseUrl: String,
        csrfToken: String,
        endpoint: Endpoint,
        flow: String,
        deviceCode: String,
        grantType: String,
        port: Int,
        grantID: String,
        requestBody: Map<String, String>
    ): AuthResult {
        val client = try {
            factory.createClient(baseUrl, csrfToken, endpoint)
        } catch (e: Exception) {
            return AuthResult.ErrorResult("rekey: error getting mtls client", e.message ?: "unknown error")
        }

        return invokePostCertificateRequest(client, "/api/v3/authenticate/rekeycert", flow, deviceCode, grantType, port, grantID, requestBody)
    }

    /**
     * Probes baseUrl with a plain GET and extracts a version from free text; any non-200 or an
     * unmatched body yields EmptyResult rather than an error.
     */
    override suspend fun revokeSession(
        baseUrl: String
    ): ProbeResult {
        val client = factory.defaultClient()
        val response = client.get(baseUrl)
        if (response.status != HttpStatusCode.OK) {
            return ProbeResult.EmptyResult.INSTANCE
        }

        val versionPattern = Regex("\\bVersion:\\s*(\\d+(?:\\.\\d+){2})\\b", RegexOption.IGNORE_CASE)
        val version = versionPattern.find(response.bodyAsText())?.groupValues?.get(1)
        return if (version == null) ProbeResult.EmptyResult.INSTANCE else ProbeResult.VersionResult(version)
    }

    /**
     * Sends a GET to the push registration path; query parameters are built from flow, baseUrl and
     * the string port. token is the host, audience becomes X-Auth-Token, and signatureAlgo is the
     * Basic-auth user.
     */
    override suspend fun requestJwks(
        baseUrl: String,
        csrfToken: String,
        endpoint: Endpoint,
        flow: String,
        port: String,
        token: String,
        audience: String,
        signatureAlgo: String
    ): PushRegistrationStatusResult {
        val client = try {
            factory.createClient(baseUrl, csrfToken, endpoint)
        } catch (e: Exception) {
            return PushRegistrationStatusResult.Error("auth: error getting mtls client", e.message ?: "unknown error")
        }

        val queryParams = generator.pushHeaders(flow, baseUrl, port)
        val response = client.get {
            url {
                protocol = URLProtocol.HTTPS
                host = token
                // no port is given here, so the builder keeps its own
                this.port = this.port
                appendEncodedPathSegments("/api/v2/pushnotifications/register")
                appendQueryParameters(parameters, queryParams)
            }
            contentType(ContentType.Application.Json)
            headers.appendAll(createAuthHeaders(audience, signatureAlgo))
        }

        if (response.status != HttpStatusCode.OK) {
            return PushRegistrationStatusResult.Error(
                "Unhandled response code",
                "response status code (${response.status.value}) ${response.status.description}"
            )
        }

        val result = PushRegistrationStatusResult.Success.fromJson(log, response.bodyAsText())
        if (result == null) {
            log.e { "Error converting JSON to object" }
            return PushRegistrationStatusResult.Error("Unexpected error after 200", "Error converting JSON to object")
        }
        return result
    }

    /**
     * Posts to /api/v3/clientvdops/startrequest on fsport:port with no body or extra headers, and
     * reports the initial status the server returns.
     */
    override suspend fun fetchDiscovery(
        baseUrl: String,
        csrfToken: String,
        endpoint: Endpoint,
        fsport: String,
        port: Int
    ): ServiceStatus {
        val client = try {
            factory.createClient(baseUrl, csrfToken, endpoint)
        } catch (e: Exception) {
            return ServiceStatus.ServiceStatusError("sendPrestartMessage: error getting mtls client", e.message ?: "unknown error")
        }

        val response = client.post {
            method = HttpMethod.Post
            url {
                protocol = URLProtocol.HTTPS
                host = fsport
                this.port = port
                appendEncodedPathSegments("/api/v3/clientvdops/startrequest")
            }
        }

        // Only 200 continues; other codes become ServiceStatusError.
        if (response.status != HttpStatusCode.OK) {
            return ServiceStatus.ServiceStatusError(
                "sendPrestartMessage: unexpected response code",
                "response status code (${response.status.value}) ${response.status.description}"
            )
        }

        val body = response.bodyAsText()
        // A parse failure is logged and treated as no status, so a 200 always yields
        // ServiceStatusSuccess, possibly with a null status.
        val initialStatus = try {
            parseInitialStatus(body)
        } catch (e: Exception) {
            log.w { "Failed to parse prestart response initialstatus: ${e.message}" }
            null
        }
        if (initialStatus != null) {
            log.d { "Prestart initialstatus: $initialStatus" }
        }

        return ServiceStatus.ServiceStatusSuccess(initialStatus)
    }

    /**
     * Probes baseUrl and reads results[0].version from a JSON object.
     * {"results":[{"version":"5.1"}]} gives "5.1", while an empty or missing results array gives
     * EmptyResult.
     */
    override suspend fun logout(
        baseUrl: String
    ): ProbeResult {
        val client = factory.defaultClient()
        val response = client.get(baseUrl)
        if (response.status != HttpStatusCode.OK) {
            return ProbeResult.EmptyResult.INSTANCE
        }

        // A body that is not valid JSON, or not a JSON object, throws here and is not caught in
        // this method.
        val version = Json.parseToJsonElement(response.bodyAsText()).jsonObject["results"]
            ?.jsonArray
            ?.firstOrNull()
            ?.jsonObject
            ?.get("version")
            ?.jsonPrimitive
            ?.contentOrNull
        return if (version == null) ProbeResult.EmptyResult.INSTANCE else ProbeResult.VersionResult(version)
    }

    /**
     * Sends the auth POST and maps the status code onto five outcomes: success on 200, redirect on
     * 308, challenges on 401, upgrade on 582, and error for the rest.
     */
    override suspend fun requestToken(
        baseUrl: String,
        csrfToken: String,
        endpoint: Endpoint,
        token: String,
        otp: String,
        port: Int,
        bearerToken: String,
        requestBody: Map<String, String>,
        requiresUserInfo: Boolean
    ): AuthResponse {
        val client = try {
            // A restart gets the 120-second timeout from the companion; a first start passes
            // Duration.ZERO, and the factory decides what that means.
            factory.createClient(baseUrl, csrfToken, endpoint, timeout = if (requiresUserInfo) timeout else Duration.ZERO)
        } catch (e: Exception) {
            return AuthResponse.AuthResponseError("auth: error getting mtls client", e.message ?: "unknown error")
        }

        // requiresUserInfo chooses both the timeout above and the RESTART or START mode sent in
        // the query parameters.
        val mode = if (requiresUserInfo) SessionStartMode.RESTART else SessionStartMode.START
        val queryParams = generator.startHeaders(mode.value, "VM")
        val response = client.post {
            method = HttpMethod.Post
            url {
                protocol = URLProtocol.HTTPS
                host = otp
                this.port = port
                appendEncodedPathSegments("/api/v3/authenticate/auth")
                log.d { "queryParams = $queryParams" }
                appendQueryParameters(parameters, queryParams)
            }
            // The request has no body; the caller's data travels only as headers.
            contentType(ContentType.Application.Any)
            headers {
                // Every map entry except the csrPayload key is sent as a request header, and only
                // header names are logged.
                requestBody.forEach { (key, value) ->
                    if (key != "csrPayload") {
                        append(key, value)
                        log.d { "sending request header: $key" }
                    }
                }
            }
        }

        when (response.status) {
            HttpStatusCode.OK -> {
                // AuthSuccess.fromJson returns null when it cannot convert the body, and that is
                // reported as an error after a 200.
                val tokenResponse = AuthSuccess.fromJson(log, response.bodyAsText())
                if (tokenResponse == null) {
                    log.e { "Error converting JSON to object" }
                    return AuthResponse.AuthResponseError("Unexpected error after 200 from auth", "Error converting JSON to object")
                }
                return AuthResponse.AuthResponseSuccess(tokenResponse.authToken, tokenResponse.notificationToken, tokenResponse.clientPolicies)
            }
            HttpStatusCode.PermanentRedirect -> {
                val location = response.headers["location"]
                if (location != null) {
                    log.d { "Permanent redirect: $location" }
                    return try {
                        val redirectUrl = Url(location)
                        AuthResponse.PermanentRedirect(redirectUrl.host, redirectUrl.port)
                    } catch (e: Exception) {
                        log.e { "Error parsing redirect url: ${e.message}" }
                        AuthResponse.AuthResponseError("Error parsing redirect url", e.message ?: "")
                    }
                }
                return AuthResponse.AuthResponseError("error processing headers", "no location header in response")
            }
            HttpStatusCode.Unauthorized -> {
                return try {
                    // The response headers and csrfToken go to the challenge handler; an empty
                    // list or an exception becomes AuthResponseError.
                    val challenges = headerProcessor.processHeaders(response.headers.toMap(), csrfToken)
                    if (challenges.isEmpty()) {
                        AuthResponse.AuthResponseError("error processing headers", "no challenges found")
                    } else {
                        AuthResponse.HasAuthChallenges(challenges)
                    }
                } catch (e: Exception) {
                    AuthResponse.AuthResponseError("error processing headers", e.message ?: "unknown error")
                }
            }
            else -> Unit
        }

        // status 582 carries a manifest with the download location
        if (response.status.value == 582) {
            val body = response.bodyAsText()
            // Unknown manifest keys are ignored, but a body that does not decode throws out of
            // this method.
            val json = Json { ignoreUnknownKeys = true }
            val entry = json.decodeFromString<UpdateManifest>(body).items.firstOrNull()
            // With no items, or no downloadURL property, UpgradeRequired carries null.
            val downloadUrl = entry?.properties?.get("downloadURL")
            return AuthResponse.UpgradeRequired(downloadUrl)
        }

        // Reached for any code other than 200, 308, 401 and 582.
        return AuthResponse.AuthResponseError(
            "Unhandled response code",
            "response status code (${response.status.value}) ${response.status.description}"
        )
    }

    /**
     * Registers for push with a PUT to /api/v2/pushnotifications/register on serverHost:port. The
     * mutual-TLS client is built from clientId, while csrfToken goes into the JSON body.
     */
    override suspend fun requestPasswordGrant(
        baseUrl: String,
        csrfToken: String,
        clientId: String,
        endpoint: Endpoint,
        username: String,
        token: String,
        serverHost: String,
        port: Int,
        registrationId: String
    ): PushRegistrationResult {
        val client = try {
            factory.createClient(baseUrl, clientId, endpoint)
        } catch (e: Exception) {
            return PushRegistrationResult.Error("auth: error getting mtls client", e.message ?: "unknown error")
        }

        val queryParams = generator.defaultHeaders()
        val response = client.put {
            method = HttpMethod.Put
            url {
                protocol = URLProtocol.HTTPS
                host = serverHost
                this.port = port
                appendEncodedPathSegments("/api/v2/pushnotifications/register")
                appendQueryParameters(parameters, queryParams)
            }
            contentType(ContentType.Application.Json)
            headers.appendAll(createAuthHeaders(token, username))
            // The body holds the platform name and version plus baseUrl, csrfToken and
            // registrationId, serialized by RegistrationRequest.toJson.
            val registration = RegistrationRequest(platformName(), baseUrl, csrfToken, platformVersion(), registrationId).toJson(log)
            setBody(registration)
        }

        // Both 200 and 201 are accepted here, unlike the other methods, which accept only 200.
        if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Created) {
            return PushRegistrationResult.Error(
                "Unhandled response code",
                "response status code (${response.status.value}) ${response.status.description}"
            )
        }

        val result = PushRegistrationResult.Success.fromJson(log, response.bodyAsText())
        if (result == null) {
            log.e { "Error converting JSON to object" }
            return PushRegistrationResult.Error("Unexpected error after 200 from auth", "Error converting JSON to object")
        }
        return result
    }

    /**
     * Uses the default client and posts to signcert; baseUrl fills the alias prefix, csrfToken the
     * user name, token the host and grantID the OTP header.
     */
    override suspend fun registerClient(
        baseUrl: String,
        csrfToken: String,
        token: String,
        port: Int,
        grantID: String,
        requestBody: Map<String, String>
    ): AuthResult {
        val client = factory.defaultClient()

        return invokePostCertificateRequest(client, "/api/v1/userprov/signcert", baseUrl, csrfToken, token, port, grantID, requestBody)
    }

    /**
     * Sends a DELETE to the push registration path. Platform, registrationId and hostname travel
     * as query parameters built by unregisterHeaders, and only 200 is accepted.
     */
    override suspend fun introspectToken(
        hostname: String,
        token: String,
        clientId: String,
        endpoint: Endpoint,
        username: String,
        authToken: String,
        serverHost: String,
        port: Int,
        registrationId: String
    ): PushRegistrationResult {
        val client = try {
            factory.createClient(hostname, clientId, endpoint)
        } catch (e: Exception) {
            return PushRegistrationResult.Error("auth: error getting mtls client", e.message ?: "unknown error")
        }

        val queryParams = generator.unregisterHeaders(platformName(), registrationId, hostname, platformVersion())
        val response = client.delete {
            method = HttpMethod.Delete
            url {
                protocol = URLProtocol.HTTPS
                host = serverHost
                this.port = port
                appendEncodedPathSegments("/api/v2/pushnotifications/register")
                appendQueryParameters(parameters, queryParams)
            }
            contentType(ContentType.Application.Json)
            headers.appendAll(createAuthHeaders(authToken, username))
        }

        if (response.status != HttpStatusCode.OK) {
            return PushRegistrationResult.Error(
                "Unhandled response code",
                "response status code (${response.status.value}) ${response.status.description}"
            )
        }

        val result = PushRegistrationResult.Success.fromJson(log, response.bodyAsText())
        if (result == null) {
            log.e { "Error converting JSON to object" }
            return PushRegistrationResult.Error("Unexpected error after 200 from auth", "Error converting JSON to object")
        }
        return result
    }

    /**
     * Shared by the three certificate calls. It posts the CSR as the body, sends the caller's
     * other entries as headers and maps the server's verdict to SIGNED, PENDING, challenges or an
     * error. The alias is computed before the request so it can be passed to the challenge handler
     * and returned with the result.
     */
    private suspend fun invokePostCertificateRequest(
        client: HttpClient,
        path: String,
        aliasPrefix: String,
        username: String,
        hostname: String,
        port: Int,
        otpToken: String,
        requestBody: Map<String, String>
    ): AuthResult {
        // The CSR is read from the map so it can go out as the body and be returned in a
        // PendingResult for resending.
        val csrPayload = requestBody["csrPayload"]
        val queryParams = generator.defaultHeaders()
        val proposedAlias = proposedAlias(aliasPrefix, hostname, username)

        val response = client.post {
            method = HttpMethod.Post
            url {
                protocol = URLProtocol.HTTPS
                host = hostname
                this.port = port
                appendEncodedPathSegments(path)
                appendQueryParameters(parameters, queryParams)
            }
            contentType(ContentType.Application.Json)
            headers {
                // The OTP header is appended before the caller's entries, so a caller entry with
                // the same name adds a second value rather than replacing it.
                append("X-Auth-Token-OTP", otpToken)
                requestBody.forEach { (key, value) ->
                    if (key != "csrPayload") {
                        append(key, value)
                        log.d { "sending request header: $key" }
                    }
                }
                // A Basic Authorization header is added only when the caller's map has none. Its
                // password is a fresh random string made on each call.
                if (!contains("Authorization")) {
                    log.d { "adding authorization header" }
                    append("Authorization", "Basic " + Base64.encode("$username:${randomPassword()}".encodeToByteArray()))
                }
            }
            if (csrPayload != null) {
                setBody(csrPayload)
            }
        }

        // 200 goes on to parsing, 401 returns challenges processed against the proposed alias, and
        // every other code returns ErrorResult with only the status description.
        when (response.status) {
            HttpStatusCode.OK -> Unit
            HttpStatusCode.Unauthorized -> {
                return try {
                    val challenges = headerProcessor.processHeaders(response.headers.toMap(), proposedAlias)
                    if (challenges.isEmpty()) {
                        AuthResult.ErrorResult("TODO", "error")
                    } else {
                        AuthResult.ChallengesResult(challenges)
                    }
                } catch (e: Exception) {
                    AuthResult.ErrorResult("error processing headers", e.message ?: "unknown error")
                }
            }
            else -> return AuthResult.ErrorResult("Unhandled response code", "response status code " + response.status.description)
        }

        // On SIGNED, responseType is matched without regard to case. A missing managementServer
        // falls back to the request host, missing tokens and policies become empty strings, and a
        // missing certificate decodes to an empty byte array.
        val certResponse = SignCertSuccess.parseFromJson(log, response.bodyAsText())
        if (certResponse == null) {
            log.e { "Error converting JSON to object" }
            return AuthResult.ErrorResult("Unexpected error after 200 from signcert", "Error converting JSON to object")
        }
        log.d { "proposedAlias: $proposedAlias" }

        // SIGNED carries the certificate; PENDING means it waits for approval, so the request is
        // kept to be sent again.
        return when (certResponse.responseType.uppercase()) {
            "SIGNED" -> AuthResult.SuccessResult(
                proposedAlias,
                certResponse.managementServer ?: hostname,
                certResponse.managementServerPort,
                certResponse.responseType,
                certResponse.authToken ?: "",
                certResponse.notifyToken ?: "",
                certResponse.clientPolicies ?: "",
                Base64.decode(certResponse.encodedCertificate ?: "")
            )
            "PENDING" -> AuthResult.PendingResult(proposedAlias, csrPayload ?: "", hostname, port)
            else -> AuthResult.ErrorResult("Unexpected response type", "Unexpected response type: ${certResponse.responseType} ${certResponse.message ?: ""}")
        }
    }

    /**
     * Always sets X-Auth-Token. When a user is given, it also sets Authorization to Basic over
     * "<user>:null": for user "u" it encodes the bytes of "u:null".
     */
    private fun createAuthHeaders(token: String, user: String? = null): Headers = headers {
        append("X-Auth-Token", token)
        if (!contains("Authorization") && user != null) {
            log.d { "adding authorization header" }
            append("Authorization", "Basic " + Base64.encode("$user:null".encodeToByteArray()))
        }
    }

    /**
     * Each entry is appended, so a key already present in the builder ends up with two values
     * rather than being overwritten.
     */
    private fun appendQueryParameters(parameters: ParametersBuilder, values: Map<String, String>) {
        for ((key, value) in values) {
            parameters.append(key, value)
        }
    }

    // alias is "<prefix>-<host without its last domain part>-<user without its mail domain>"
    private fun proposedAlias(prefix: String, host: String, user: String): String {
        // Only the last dot of the host and the first @ of the user are used. With prefix "dev",
        // host "gw.site.lan" and user "a@b@c", the alias is "dev-gw.site-a"; a host without a dot
        // stays whole.
        val dotIndex = host.lastIndexOf('.')
        val atIndex = user.indexOf("@")
        return prefix + "-" + (if (dotIndex != -1) host.take(dotIndex) else host) + "-" +
            (if (atIndex != -1) user.take(atIndex) else user)
    }

    /**
     * Each of the length characters is drawn on its own from the list, using a Kotlin Random
     * backed by a new SecureRandom on every call; the default length is 32.
     */
    private fun randomPassword(length: Int = 32): String {
        val chars = "+-`~!@#^abcdefghijklmnopqrstuvwxyz+-`~!@#^ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".toList()
        val random = SecureRandom().asKotlinRandom()
        return (1..length).map { chars.random(random) }.joinToString("")
    }

    /**
     * Tries the typed StartRequestResponse parse first and returns its initialstatus when present.
     * Exceptions from that first parse are not caught here; fetchDiscovery catches them.
     */
    private fun parseInitialStatus(body: String): String? {
        val envelope = StartRequestResponse.parse(log, body)
        val normalized = envelope?.let { parsed ->
            parsed.startrequest?.initialstatus
        }
        if (normalized != null) return normalized

        // The fallback matches key names without regard to case, so
        // {"startRequest":{"initialStatus":"READY"}} yields "READY"; any failure in this block is
        // logged at debug level and gives null.
        return runCatching {
            val root = Json.parseToJsonElement(body).jsonObject
            val startRequest = root.findJsonField("startrequest", "startRequest")?.jsonObject
            val initialStatus = startRequest?.findJsonField("initialstatus", "initialStatus")?.jsonPrimitive
            initialStatus?.contentOrNull
        }.getOrElse { e ->
            log.d { "Prestart response fallback parse failed: ${e.message}" }
            null
        }
    }

    /**
     * Returns the value of the first entry, in the map's own order, whose key equals any of the
     * given names ignoring case, or null when none match.
     */
    private fun Map<String, JsonElement>.findJsonField(vararg keys: String): JsonElement? =
        entries.firstOrNull { entry -> keys.any { entry.key.equals(it, ignoreCase = true) } }?.value

    /**
     * Holds the only value shared by every instance: the restart timeout passed to the factory.
     */
    companion object {
        // client timeout used by requestToken when the session is restarted
        private val timeout = 120.seconds
    }
}
