package app.settings

import java.util.Locale

/** The locale the settings' texts are shown in (the Kotlin files' LocaleWrapper.current). */
object CurrentLocale {
    val current: Locale get() = Locale.getDefault()

    fun current(): Locale = current
}
