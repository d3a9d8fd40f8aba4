package ime;

import android.graphics.RectF;

/**
 * Sends local keyboard input to the remote editor instead of the remote input method.
 */
public interface ImeBypass {
    void sendText(String text);

    /**
     * Replaces lengthBefore characters at start by text, which is lengthAfter characters long.
     */
    void sendReplaceText(String text, int start, int lengthBefore, int lengthAfter);

    /**
     * Reports whether the local keyboard is shown and, when it is, where it sits at rotation 0
     * and at rotation 90.
     */
    void sendKeyboardLayout(boolean visible, RectF rect0, RectF rect90);

    void hideIme();
}
