/*
 * Editable text preference that strips leading and trailing whitespace from each value before
 * passing it to the base setter.
 */
package mobi.lannevel.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.EditTextPreference

class TrimmedEditTextPreference(context: Context, attrs: AttributeSet?) : EditTextPreference(context, attrs) {
    override fun setText(text: String?) {
        super.setText(text?.trim())
    }
}
