/*
 * Converts TokenModel, a token's claims and connection details, to and from any
 * kotlinx.serialization format through a hand-written serializer. One descriptor fixes 23 elements
 * with indices 0 to 22, and deserialize, serialize and childSerializers all address elements by
 * those indices, so the four must stay in the same order. Decoding fills local nullable holders,
 * either in one fixed sequence or by index as the format reports them. It then rejects input
 * lacking any of the 16 required elements and applies defaults for absent optional ones. Encoding
 * writes every required element and skips an optional one when it equals its default, unless the
 * format asks for defaults.
 */
package token2

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The defaults here are the empty list for groups, "gRPC" for virtualDeviceProtocol, false for
 * signedTokenRequired and null for the rest. The serializer below repeats these values in its own
 * code rather than reading them from the constructor, so changing one here needs the same change
 * in deserialize and serialize.
 */
data class TokenModel(
    val version: String,
    val tokenVersion: Int,
    val serviceType: String,
    val iat: Long,
    val nbt: Long,
    val expiration: Long,
    val random: String,
    val groups: List<String>? = listOf(),
    val signingAlgorithm: String,
    val host: String,
    val port: Int,
    val subject: String,
    val location: Location? = null,
    val domainId: String,
    val domainPath: String,
    val vdId: String,
    val userId: String,
    val uuid: String? = null,
    val virtualDeviceType: String,
    val virtualDeviceProtocol: String = "gRPC",
    @SerialName("spice_client_signing_required")
    val signedTokenRequired: Boolean? = false,
    val sniName: String? = null,
    val biometricAuthInfo: BiometricAuthInfo? = null
) {
    /**
     * A single stateless object, apart from the lazily built list serializer, so one instance
     * serves every call.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object Serializer : GeneratedSerializer<TokenModel> {

        /**
         * Built on first use. PUBLICATION mode lets racing threads each build one while only one
         * is kept, which is harmless because the list serializer holds no state.
         */
        private val groupsSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }

        /**
         * An element's position in this block is its index; the first argument is the serial name
         * that MissingFieldException reports. isOptional marks the seven elements that may be
         * absent from input: groups, location, uuid, virtualDeviceProtocol,
         * spice_client_signing_required, sniName and biometricAuthInfo.
         */
        override val descriptor = buildClassSerialDescriptor("com.teltedor.halo.core.account.token.domain.TokenModel") {
            element<String>("version")
            element<Int>("tokenVersion")
            element<String>("serviceType")
            element<Long>("iat")
            element<Long>("nbt")
            element<Long>("expiration")
            element<String>("random")
            element<List<String>?>("groups", isOptional = true)
            element<String>("signingAlgorithm")
            element<String>("host")
            element<Int>("port")
            element<String>("subject")
            element<Location?>("location", isOptional = true)
            element<String>("domainId")
            element<String>("domainPath")
            element<String>("vdId")
            element<String>("userId")
            element<String?>("uuid", isOptional = true)
            element<String>("virtualDeviceType")
            element<String>("virtualDeviceProtocol", isOptional = true)
            // Index 20 is written and read under this name, not under the property name
            // signedTokenRequired.
            element<Boolean?>("spice_client_signing_required", isOptional = true)
            element<String?>("sniName", isOptional = true)
            element<BiometricAuthInfo?>("biometricAuthInfo", isOptional = true)
        }

        /**
         * Works as three phases: collect values into nullable holders, check the required ones,
         * then build the object with defaults for the optional ones.
         */
        override fun deserialize(decoder: Decoder): TokenModel {
            return decoder.decodeStructure(descriptor) {
                // Every holder starts null. For a required field, null after decoding means the
                // element never appeared, because the primitive decode calls return non-null
                // values.
                var version: String? = null
                var tokenVersion: Int? = null
                var serviceType: String? = null
                var iat: Long? = null
                var nbt: Long? = null
                var expiration: Long? = null
                var random: String? = null
                var groups: List<String>? = null
                // Without this flag, groups alone could not tell an absent element, which gets the
                // empty-list default, from an explicit null, which is kept as null.
                var hasGroups = false
                var signingAlgorithm: String? = null
                var host: String? = null
                var port: Int? = null
                var subject: String? = null
                var location: Location? = null
                var domainId: String? = null
                var domainPath: String? = null
                var vdId: String? = null
                var userId: String? = null
                var uuid: String? = null
                var virtualDeviceType: String? = null
                var virtualDeviceProtocol: String? = null
                var signedTokenRequired: Boolean? = null
                // Does for index 20 what hasGroups does for groups: an absent element becomes
                // false, and an explicit null stays null.
                var hasSignedTokenRequired = false
                var sniName: String? = null
                var biometricAuthInfo: BiometricAuthInfo? = null

                // When the format decodes sequentially, each element is read once in descriptor
                // order with no index lookup. Every optional field therefore counts as present;
                // for example, hasGroups becomes true even when the value read is null.
                if (decodeSequentially()) {
                    version = decodeStringElement(descriptor, 0)
                    tokenVersion = decodeIntElement(descriptor, 1)
                    serviceType = decodeStringElement(descriptor, 2)
                    iat = decodeLongElement(descriptor, 3)
                    nbt = decodeLongElement(descriptor, 4)
                    expiration = decodeLongElement(descriptor, 5)
                    random = decodeStringElement(descriptor, 6)
                    groups = decodeNullableSerializableElement(descriptor, 7, groupsSerializer, null)
                    hasGroups = true
                    signingAlgorithm = decodeStringElement(descriptor, 8)
                    host = decodeStringElement(descriptor, 9)
                    port = decodeIntElement(descriptor, 10)
                    subject = decodeStringElement(descriptor, 11)
                    location = decodeNullableSerializableElement(descriptor, 12, Location.Serializer, null)
                    domainId = decodeStringElement(descriptor, 13)
                    domainPath = decodeStringElement(descriptor, 14)
                    vdId = decodeStringElement(descriptor, 15)
                    userId = decodeStringElement(descriptor, 16)
                    uuid = decodeNullableSerializableElement(descriptor, 17, String.serializer(), null)
                    virtualDeviceType = decodeStringElement(descriptor, 18)
                    virtualDeviceProtocol = decodeStringElement(descriptor, 19)
                    signedTokenRequired = decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), null)
                    hasSignedTokenRequired = true
                    sniName = decodeNullableSerializableElement(descriptor, 21, String.serializer(), null)
                    biometricAuthInfo = decodeNullableSerializableElement(descriptor, 22, BiometricAuthInfo.Serializer, null)
                } else {
                    // Otherwise the format yields indices in input order until DECODE_DONE. Fields
                    // may arrive in any order, and absent ones are never visited.
                    var index = decodeElementIndex(descriptor)

                    // An index outside 0 to 22 reaches the else branch and stops decoding with a
                    // SerializationException.
                    while (index != CompositeDecoder.DECODE_DONE) {
                        when (index) {
                            0 -> version = decodeStringElement(descriptor, 0)
                            1 -> tokenVersion = decodeIntElement(descriptor, 1)
                            2 -> serviceType = decodeStringElement(descriptor, 2)
                            3 -> iat = decodeLongElement(descriptor, 3)
                            4 -> nbt = decodeLongElement(descriptor, 4)
                            5 -> expiration = decodeLongElement(descriptor, 5)
                            6 -> random = decodeStringElement(descriptor, 6)
                            7 -> {
                                // The value already held is passed as the previous value, so a
                                // repeated element is handed what was read before. For the
                                // primitive fields, a repeat simply overwrites.
                                groups = decodeNullableSerializableElement(descriptor, 7, groupsSerializer, groups)
                                hasGroups = true
                            }
                            8 -> signingAlgorithm = decodeStringElement(descriptor, 8)
                            9 -> host = decodeStringElement(descriptor, 9)
                            10 -> port = decodeIntElement(descriptor, 10)
                            11 -> subject = decodeStringElement(descriptor, 11)
                            12 -> location = decodeNullableSerializableElement(descriptor, 12, Location.Serializer, location)
                            13 -> domainId = decodeStringElement(descriptor, 13)
                            14 -> domainPath = decodeStringElement(descriptor, 14)
                            15 -> vdId = decodeStringElement(descriptor, 15)
                            16 -> userId = decodeStringElement(descriptor, 16)
                            17 -> uuid = decodeNullableSerializableElement(descriptor, 17, String.serializer(), uuid)
                            18 -> virtualDeviceType = decodeStringElement(descriptor, 18)
                            19 -> virtualDeviceProtocol = decodeStringElement(descriptor, 19)
                            20 -> {
                                signedTokenRequired = decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), signedTokenRequired)
                                hasSignedTokenRequired = true
                            }
                            21 -> sniName = decodeNullableSerializableElement(descriptor, 21, String.serializer(), sniName)
                            22 -> biometricAuthInfo = decodeNullableSerializableElement(descriptor, 22, BiometricAuthInfo.Serializer, biometricAuthInfo)
                            else -> throw SerializationException("Unknown field index $index")
                        }
                        // The next index must be fetched before the loop test, or the same element
                        // would be decoded forever.
                        index = decodeElementIndex(descriptor)
                    }
                }

                // Required elements that did not appear in the input
                val missingFields = listOfNotNull(
                    "version".takeIf { version == null },
                    "tokenVersion".takeIf { tokenVersion == null },
                    "serviceType".takeIf { serviceType == null },
                    "iat".takeIf { iat == null },
                    "nbt".takeIf { nbt == null },
                    "expiration".takeIf { expiration == null },
                    "random".takeIf { random == null },
                    "signingAlgorithm".takeIf { signingAlgorithm == null },
                    "host".takeIf { host == null },
                    "port".takeIf { port == null },
                    "subject".takeIf { subject == null },
                    "domainId".takeIf { domainId == null },
                    "domainPath".takeIf { domainPath == null },
                    "vdId".takeIf { vdId == null },
                    "userId".takeIf { userId == null },
                    "virtualDeviceType".takeIf { virtualDeviceType == null }
                )
                // All absent required names are reported at once. For example, input lacking both
                // host and port yields ["host", "port"] along with the descriptor's serial name.
                if (missingFields.isNotEmpty()) {
                    throw MissingFieldException(missingFields, descriptor.serialName)
                }

                // The !! casts cannot fail here, because any null required holder has already
                // caused a throw. virtualDeviceProtocol is only null when its element was absent,
                // so the elvis supplies "gRPC" in exactly that case.
                TokenModel(
                    version = version!!,
                    tokenVersion = tokenVersion!!,
                    serviceType = serviceType!!,
                    iat = iat!!,
                    nbt = nbt!!,
                    expiration = expiration!!,
                    random = random!!,
                    groups = if (hasGroups) groups else listOf(),
                    signingAlgorithm = signingAlgorithm!!,
                    host = host!!,
                    port = port!!,
                    subject = subject!!,
                    location = location,
                    domainId = domainId!!,
                    domainPath = domainPath!!,
                    vdId = vdId!!,
                    userId = userId!!,
                    uuid = uuid,
                    virtualDeviceType = virtualDeviceType!!,
                    virtualDeviceProtocol = virtualDeviceProtocol ?: "gRPC",
                    signedTokenRequired = if (hasSignedTokenRequired) signedTokenRequired else false,
                    sniName = sniName,
                    biometricAuthInfo = biometricAuthInfo
                )
            }
        }

        /**
         * Writes elements in index order, so a sequential decoder reads them back into the right
         * holders.
         */
        override fun serialize(encoder: Encoder, value: TokenModel) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.version)
                encodeIntElement(descriptor, 1, value.tokenVersion)
                encodeStringElement(descriptor, 2, value.serviceType)
                encodeLongElement(descriptor, 3, value.iat)
                encodeLongElement(descriptor, 4, value.nbt)
                encodeLongElement(descriptor, 5, value.expiration)
                encodeStringElement(descriptor, 6, value.random)
                // An optional element is written only when the format encodes defaults or the
                // value differs from its default. A null groups differs from the empty list, so it
                // is written as an explicit null, and it reads back as null because hasGroups is
                // then set.
                if (shouldEncodeElementDefault(descriptor, 7) || value.groups != emptyList<String>()) {
                    encodeNullableSerializableElement(descriptor, 7, groupsSerializer, value.groups)
                }
                encodeStringElement(descriptor, 8, value.signingAlgorithm)
                encodeStringElement(descriptor, 9, value.host)
                encodeIntElement(descriptor, 10, value.port)
                encodeStringElement(descriptor, 11, value.subject)
                // location, uuid, sniName and biometricAuthInfo default to null, so each is
                // written only when non-null, unless defaults are encoded.
                if (shouldEncodeElementDefault(descriptor, 12) || value.location != null) {
                    encodeNullableSerializableElement(descriptor, 12, Location.Serializer, value.location)
                }
                encodeStringElement(descriptor, 13, value.domainId)
                encodeStringElement(descriptor, 14, value.domainPath)
                encodeStringElement(descriptor, 15, value.vdId)
                encodeStringElement(descriptor, 16, value.userId)
                if (shouldEncodeElementDefault(descriptor, 17) || value.uuid != null) {
                    encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.uuid)
                }
                encodeStringElement(descriptor, 18, value.virtualDeviceType)
                // Compared by string equality, so "gRPC" is omitted unless defaults are encoded,
                // and any other protocol is always written.
                if (shouldEncodeElementDefault(descriptor, 19) || value.virtualDeviceProtocol != "gRPC") {
                    encodeStringElement(descriptor, 19, value.virtualDeviceProtocol)
                }
                // Both true and null differ from false, so each is written; null goes out as an
                // explicit null and decodes back to null rather than to false.
                if (shouldEncodeElementDefault(descriptor, 20) || value.signedTokenRequired != false) {
                    encodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), value.signedTokenRequired)
                }
                if (shouldEncodeElementDefault(descriptor, 21) || value.sniName != null) {
                    encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.sniName)
                }
                if (shouldEncodeElementDefault(descriptor, 22) || value.biometricAuthInfo != null) {
                    encodeNullableSerializableElement(descriptor, 22, BiometricAuthInfo.Serializer, value.biometricAuthInfo)
                }
            }
        }

        /**
         * Returns one serializer per element in index order. The nullable wrappers match the
         * nullable elements, while virtualDeviceProtocol stays non-null because deserialize reads
         * it with decodeStringElement.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(),
                Int.serializer(),
                String.serializer(),
                Long.serializer(),
                Long.serializer(),
                Long.serializer(),
                String.serializer(),
                groupsSerializer.nullable,
                String.serializer(),
                String.serializer(),
                Int.serializer(),
                String.serializer(),
                Location.Serializer.nullable,
                String.serializer(),
                String.serializer(),
                String.serializer(),
                String.serializer(),
                String.serializer().nullable,
                String.serializer(),
                String.serializer(),
                Boolean.serializer().nullable,
                String.serializer().nullable,
                BiometricAuthInfo.Serializer.nullable
            )
        }
    }

    companion object {
        /**
         * Hands every caller the same Serializer object, so no per-call instance is created.
         */
        fun serializer(): KSerializer<TokenModel> {
            return Serializer
        }
    }
}
