/*
 * Helpers that read the display cutout from a window's root insets and fetch a WindowManager from
 * any Context.
 */
@file:JvmName("WindowKt")

package app.res

import android.app.Activity
import android.content.Context
import android.view.DisplayCutout
import android.view.Window
import android.view.WindowManager

fun Window?.getDisplayCutout(): DisplayCutout? {
    val window = this ?: return null
    // peekDecorView does not create a decor view, so this returns null until one exists.
    val rootWindowInsets = window.peekDecorView()?.rootWindowInsets ?: return null
    return rootWindowInsets.displayCutout
}

val Context.windowManager2: WindowManager
    get() {
        if (this is Activity) {
            return windowManager
        } else {
            return getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
    }
