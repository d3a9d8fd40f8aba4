package app

import androidx.fragment.app.FragmentActivity

/** The activity in front, which the biometric prompt is shown over. */
fun interface AndroidAppComponent {
    fun activity(): FragmentActivity
}
