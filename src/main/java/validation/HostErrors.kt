package validation

import org.jetbrains.compose.resources.StringResource
import resources.StringAccessors
import resources.Strings

/** Why a host or port field of the engineering-mode sheet is refused. */
enum class HostErrorCode { EMPTY }

/** The message each refusal shows under its field. */
object HostErrors {
    fun host(code: HostErrorCode): StringResource = when (code) {
        HostErrorCode.EMPTY -> StringAccessors.getHostEmpty(Strings.INSTANCE)
    }

    fun port(code: HostErrorCode): StringResource = when (code) {
        HostErrorCode.EMPTY -> StringAccessors.getPortEmpty(Strings.INSTANCE)
    }
}
