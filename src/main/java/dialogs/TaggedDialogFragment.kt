/*
 * Base class for dialog fragments that show themselves under the tag each subclass returns from
 * getDialogTag.
 */
package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class TaggedDialogFragment : DialogFragment() {
    abstract fun getDialogTag(): String

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, getDialogTag())
    }
}
