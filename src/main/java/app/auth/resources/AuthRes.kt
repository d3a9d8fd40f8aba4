package app.auth.resources

import org.jetbrains.compose.resources.StringResource

/** The auth strings as the Kotlin screens name them (AuthStrings.done); Kotlin files see it as AuthStrings. */
object AuthRes {
    private val group get() = StringGroup.INSTANCE

    val done: StringResource get() = AuthStrings.getDone(group)
    val password: StringResource get() = AuthStrings.getPassword(group)
    val basicAuthLabel: StringResource get() = AuthStrings.getBasicAuthLabel(group)
    val rsaLabel: StringResource get() = AuthStrings.getRsaLabelDialog(group)
    val rsaHint: StringResource get() = AuthStrings.getRsaHint(group)
    val genericOtpLabel: StringResource get() = AuthStrings.getGenericOtpLabel(group)
    val totpMinimumCharacterWarning: StringResource get() = AuthStrings.getTotpMinimumCharacterWarning(group)

    fun getErrorNoErrorMsgAvail(group: StringGroup): StringResource = AuthStrings.getErrorNoErrorMsgAvail(group)

    fun getAuthenticationFailedMsg(group: StringGroup): StringResource = AuthStrings.getAuthenticationFailedMsg(group)
}

// The challenge dialog imports these by name.
val AuthRes.done: StringResource get() = AuthStrings.getDone(StringGroup.INSTANCE)
val AuthRes.password: StringResource get() = AuthStrings.getPassword(StringGroup.INSTANCE)
val AuthRes.basicAuthLabel: StringResource get() = AuthStrings.getBasicAuthLabel(StringGroup.INSTANCE)
val AuthRes.rsaLabel: StringResource get() = AuthStrings.getRsaLabelDialog(StringGroup.INSTANCE)
val AuthRes.rsaHint: StringResource get() = AuthStrings.getRsaHint(StringGroup.INSTANCE)
val AuthRes.genericOtpLabel: StringResource get() = AuthStrings.getGenericOtpLabel(StringGroup.INSTANCE)
val AuthRes.totpMinimumCharacterWarning: StringResource get() = AuthStrings.getTotpMinimumCharacterWarning(StringGroup.INSTANCE)
