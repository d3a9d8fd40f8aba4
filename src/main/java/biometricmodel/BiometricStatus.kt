package biometricmodel

/** Whether the device can sign with a biometric key now. */
sealed class BiometricStatus {
    data object Ready : BiometricStatus()

    /** No biometrics are enrolled: the user must set one up first. */
    data object NeedsSetup : BiometricStatus()

    data class Unavailable(val message: String) : BiometricStatus()

    data class Error(val message: String) : BiometricStatus()

    companion object {
        // The biometric signer names the states by the sensor's capability.
        val Available: BiometricStatus get() = Ready
        val NoneEnrolled: BiometricStatus get() = NeedsSetup
        val NoHardware: BiometricStatus get() = Unavailable("No biometric hardware on this device")
    }
}

/** The outcome of a biometric prompt. */
sealed class Result {
    data object Success : Result()

    data class Error(val errorCode: Int, val errorMessage: CharSequence) : Result()
}
