@file:JvmName("FilterExtensionsKt")

package account

import android.text.InputFilter
import com.google.android.material.textfield.TextInputLayout

/*
 * Kotlin form of the helper in FilterUtilsKt, which the set-up screens call as an extension.
 */

/** Adds the filter to the layout's text field, after the filters it has already. */
fun TextInputLayout.applyToLayout(filter: InputFilter) {
    FilterUtilsKt.applyToLayout(this, filter)
}
