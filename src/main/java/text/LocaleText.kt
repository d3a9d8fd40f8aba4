package text

import textformat.formatForLocale
import java.util.Locale

/** A stored setting's text as shown in a locale. */
object LocaleText {
    fun localize(text: Any?, locale: Locale): String = formatForLocale(text?.toString() ?: "", locale)
}
