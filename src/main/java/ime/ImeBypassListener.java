package ime;

/**
 * Receives the remote editor's input state through the IME bypass.
 */
public interface ImeBypassListener {
    /**
     * The remote editor lost input.
     */
    void onImeDismissed();

    /**
     * The remote editor gained input. selectionEnd is -1 when the selection has no cursor end;
     * text, cursorPos and fetchSize describe the text around the cursor.
     */
    void onImeState(int selectionStart, int selectionEnd, String text, int cursorPos, int fetchSize);

    /**
     * The remote editor's text around the cursor changed; text is null when none was sent.
     */
    void onTextAndCursor(String text, int cursorPos, int cursorLength, int fetchSize);
}
