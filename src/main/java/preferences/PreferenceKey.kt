package preferences

import keyvalue.PreferenceKeys
import kotlin.reflect.KClass

/** The key type of a value the store keeps as it is. */
class PreferenceKey<T : Any>(type: KClass<T>) : PreferenceKeys<T>(type)
