@file:JvmName("FormExtensionsKt")

package app.onboarding

import android.text.Editable
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

/*
 * Kotlin forms of the helpers in ButtonUtilsKt and FormUtilsKt, for the set-up screens, which call
 * them both as extensions and as plain functions.
 */

fun NavController.navigateWithDirection(direction: NavDirections) =
    ButtonUtilsKt.navigateWithDirection(this, direction)

@JvmName("navigateWithDirectionOf")
fun navigateWithDirection(navController: NavController, direction: NavDirections) =
    ButtonUtilsKt.navigateWithDirection(navController, direction)

fun MaterialButton.setButtonEnabled(enabled: Boolean) = ButtonUtilsKt.setButtonEnabled(this, enabled)

@JvmName("setButtonEnabledOf")
fun setButtonEnabled(button: MaterialButton, enabled: Boolean) = ButtonUtilsKt.setButtonEnabled(button, enabled)

fun TextInputLayout.getTextValue(): String? = FormUtilsKt.getTextValue(this)

@JvmName("getTextValueOf")
fun getTextValue(layout: TextInputLayout): String? = FormUtilsKt.getTextValue(layout)

@Suppress("UNCHECKED_CAST")
fun parseHostPort(address: String): Pair<String, Int> = FormUtilsKt.parseHostPort(address) as Pair<String, Int>

@JvmName("parseHostPortOf")
fun String.parseHostPort(): Pair<String, Int> = parseHostPort(this)

/** Removes control characters (such as pasted line breaks or tabs) from the text, in place. */
fun Editable.sanitize() {
    for (i in length - 1 downTo 0) {
        if (Character.isISOControl(this[i])) {
            delete(i, i + 1)
        }
    }
}
