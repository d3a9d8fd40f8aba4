package features

/** The build's switches for features of the Halo UI; a switch not set is off. */
object FeatureFlags {
    const val isForceRekeyEnabled: Boolean = false
}
