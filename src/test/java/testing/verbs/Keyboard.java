package testing.verbs;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.Shadows;

import testing.Driver;

/**
 * "keyboard TEXT": the user types TEXT on the phone's soft keyboard, which must be showing; the
 * keyboard (the system's input method) commits each character through the input connection of
 * the view that has the focus, as an input method does.
 */
public final class Keyboard implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        Activity front = driver.front();
        if (front == null) {
            throw driver.fail("no screen is shown");
        }
        if (!Shadows.shadowOf(front.getSystemService(InputMethodManager.class)).isSoftInputVisible()) {
            throw driver.fail("the phone's keyboard is not showing");
        }
        View focused = focused(front.getWindow().getDecorView());
        InputConnection connection = focused == null || !focused.onCheckIsTextEditor() ? null
                : focused.onCreateInputConnection(new EditorInfo());
        if (connection == null) {
            throw driver.fail("no text field has the focus");
        }
        String text = argument.trim();
        for (int i = 0; i < text.length(); i++) {
            connection.commitText(text.substring(i, i + 1), 1);
        }
    }

    /** The view of the window that has the focus. */
    private static View focused(View view) {
        if (view.isFocused()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = focused(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
