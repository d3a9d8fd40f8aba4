/*
 * Assembles the parameter maps for the push network requests. requestChallenges builds the shared
 * base set: a fixed protocol version, appVersion and clientType read through b0(), the device id
 * from appConfigStore, the current location when one is available, and DeviceInfo's device
 * properties. Each of the other three request methods builds its own specific pairs, calls
 * requestChallenges afresh, and merges both maps through U_2.o.
 */
package app.network2

import V3.j_2
import V3.p_2
import settings.AppConfigStore
import app.location.ResultHandler
import lj.a_2
import sb.U_2

class RequestParamsImpl(private val appConfigStore: AppConfigStore, private val locationManager: ResultHandler, private val log: j_2) :
    RequestHandler, a_2 {

    override suspend fun requestChallenges(): Map<String, Any?> {
        // A missing appVersion or clientType is sent as an empty string rather than left out.
        val appVer = this.b0().h<String>("appVersion") ?: ""
        val clientType = this.b0().h<String>("clientType") ?: ""
        val location = this.locationManager.handle()
        val tag = log.c()
        if (log.a().a() <= p_2.Debug) {
            log.b(p_2.Debug, tag, null, "currentLocation: $location")
        }
        val challengeParams = U_2.c<String, Any?>()
        challengeParams.put("protocolVersion", "3.2.0")
        challengeParams.put("clientVersion", appVer)
        challengeParams.put("clientType", clientType)
        challengeParams.put("clientdeviceid", this.appConfigStore.getClientDeviceId())
        // Latitude and longitude are included only when the location handler returned a location,
        // and they are sent as strings.
        if (location != null) {
            challengeParams.put("latitude", location.latitude.toString())
            challengeParams.put("longitude", location.longitude.toString())
        }
        challengeParams.putAll(DeviceInfo.getDeviceProperties())
        return U_2.b(challengeParams)
    }

    override suspend fun requestToken(userId: String, accountId: String, deviceToken: String): Map<String, Any?> {
        val params = U_2.l(
            "userId" to userId,
            "accountId" to accountId,
            "deviceToken" to deviceToken)
        // Because the base set is rebuilt on every call, each request reflects the current config
        // and location, at the cost of a fresh location lookup.
        val challenges = requestChallenges()
        // Get base params and add the additional ones.
        return U_2.o(challenges, params)
    }

    override suspend fun requestStatus(startOp: String, tokenType: String): Map<String, Any?> {
        val params = U_2.l(
            "startOp" to startOp,
            "tokenType" to tokenType)
        val challenges = requestChallenges()
        // Get base params and add the additional ones.
        return U_2.o(challenges, params)
    }

    override suspend fun requestCertificate(deviceType: String, deviceToken: String, accountId: String, deviceOSVersion: String): Map<String, Any?> {
        val params = U_2.l(
            "deviceType" to deviceType,
            "deviceToken" to deviceToken,
            "accountId" to accountId,
            "deviceOSVersion" to deviceOSVersion)
        val challenges = requestChallenges()
        // Get base params and add the additional ones.
        return U_2.o(challenges, params)
    }
}
