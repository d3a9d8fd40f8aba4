package textformat

import java.util.Locale

/** [text] as shown in [locale]: the settings' labels have no translations, so it stays as it is. */
fun formatForLocale(text: String, locale: Locale): String = text
