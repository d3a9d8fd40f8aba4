package token2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/** Where the token's holder was when it was issued. */
@Serializable
data class Location(val latitude: String? = null, val longitude: String? = null) {
    /** The serializer TokenModel's reads and writes this part with. */
    object Serializer : KSerializer<Location> by serializer<Location>()
}

/** Present when the token is signed again with the account's biometric key before use. */
@Serializable
class BiometricAuthInfo {
    object Serializer : KSerializer<BiometricAuthInfo> by serializer<BiometricAuthInfo>()
}
