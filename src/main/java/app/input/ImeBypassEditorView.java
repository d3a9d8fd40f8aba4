/*
 * A 1x1 EditText that draws nothing and ignores touches, kept only as a target for the soft
 * keyboard. Local edits are forwarded to the listener as (text, start, lengthBefore, lengthAfter).
 * Cursor moves are sent as an empty edit at the new position, and the editor action as a newline.
 * setRemoteText replaces the content without echoing it back, and a record of the last change
 * drops repeated callbacks for the same edit.
 */
package app.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class ImeBypassEditorView extends EditText {
    private int inputType;
    private int imeOptions;
    /**
     * Starts true so the first selection callback is dropped. onTextChanged sets it again so the
     * cursor move caused by an edit is not sent as a separate cursor update.
     */
    private boolean skipNextSelectionChange = true;
    /**
     * lastChangeStart, lastChangeLength (the whole text length, not the change length),
     * lastChangeText and lastFullText describe the last change seen by onTextChanged; -1 and empty
     * mean none.
     */
    private int lastChangeStart = -1;
    private int lastChangeLength = -1;
    private String lastChangeText = "";
    private String lastFullText = "";
    /**
     * Set by setRemoteText so the onTextChanged that setText triggers is not forwarded.
     */
    private boolean ignoreNextChange = false;
    private ImeBypassListener listener;
    private int originalInputType;

    public ImeBypassEditorView(Context context, int n, int n2, ImeBypassListener listener) {
        super(context);
        this.setBackground(null);

        this.originalInputType = n;

        this.imeOptions = n2;
        this.inputType = this.toInputType(this.originalInputType);

        this.listener = listener;
        this.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
    }

    /**
     * Identity mapping: the stored input type equals the one passed in.
     */
    private int toInputType(int number) {
        return number;
    }

    public void setIgnoreNextSeleciton(boolean value) {
        synchronized (this) {
            this.skipNextSelectionChange = value;
        }
    }

    /**
     * Clearing the record first keeps the duplicate checks from swallowing the coming change. With
     * start and length at -1 neither check matches, so onTextChanged reaches ignoreNextChange and
     * clears it.
     */
    public void setRemoteText(String string) {
        this.lastChangeStart = -1;
        this.lastChangeLength = -1;
        this.lastChangeText = "";
        this.lastFullText = "";
        if (string == null) {
            Log.v( "IMEBypassEditorView", "teltedorSetText() with text null");
        } else {
            Log.v("IMEBypassEditorView", "teltedorSetText() with text length: " + string.length());
        }
        this.ignoreNextChange = true;
        this.setText(string);
    }

    @Override
    public int getImeOptions() {
        return this.imeOptions;
    }

    @Override
    public int getInputType() {
        return this.inputType;
    }

    public int getOriginalInputType() {
        return this.originalInputType;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        Log.d( "IMEBypassEditorView", "onCreateInputConnection()");
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        editorInfo.actionLabel = null;
        editorInfo.inputType = this.inputType;
        editorInfo.imeOptions = this.imeOptions;
        return inputConnection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }

    @Override
    public void onEditorAction(int n) {
        Log.i( "IMEBypassEditorView", "onEditorAction() sending message onEditorAction to server to perform action: " + n);
        this.listener.onTextEdited("\n", this.getSelectionStart(), -1, 1);
    }

    @Override
    public boolean onKeyPreIme(int n, KeyEvent keyEvent) {
        // 4 is KEYCODE_BACK and 1 is ACTION_UP, so the listener is told once per back release.
        // Returning false lets the IME still handle the key.
        if (n == 4 && keyEvent.getAction() == 1 && this.listener != null) {
            this.listener.onImeBack();
        }
        return false;
    }

    @Override
    protected void onSelectionChanged(int n, int n2) {
        Log.v( "IMEBypassEditorView", "onSelectionChanged(): selStart=" + n + ", selEnd=" + n2);
        synchronized (this) {
            if (this.skipNextSelectionChange) {
                Log.v("IMEBypassEditorView", "onSelectionChanged(): skipping further processing because skipNextSelectionChangeEvent: " + this.skipNextSelectionChange);
                this.skipNextSelectionChange = false;
                return;
            }
        }
        // Selections touching either end of the text are not sent. Example: with "abc", a cursor
        // at 0 or 3 is dropped, while a cursor at 1 is sent as ("", 1, 0, 0). Only selStart goes
        // out.
        if (n == 0 || n2 == 0 || n2 == this.getText().length() || n == this.getText().length()) {
            Log.v("IMEBypassEditorView", "onSelectionChanged(): skipping further processing");
            return;
        }
        if (this.listener != null) {
            Log.i( "IMEBypassEditorView", "onSelectionChanged(): sending new cursor position to server: " + n);
            this.listener.onTextEdited("", n, 0, 0);
        }
    }

    @Override
    protected void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        synchronized (this) {
            this.skipNextSelectionChange = true;
        }
        Log.v("IMEBypassEditorView", "onTextChanged(): start=" + n + ", lengthBefore=" + n2 + ", lengthAfter=" + n3 + ", textLength=" + charSequence.length() + ", cursorStart=" + this.getSelectionStart() + ", cursorEnd=" + this.getSelectionEnd());
        if (this.listener != null) {
            // Copies the inserted span charSequence[start, start + lengthAfter) into a string; a
            // pure deletion gives an empty string.
            StringBuilder stringBuilder = new StringBuilder(n3);
            int n4 = n;
            for (int i = 0; i < n3; ++i) {
                stringBuilder.append(charSequence.charAt(n4));
                ++n4;
            }
            // Drops a same-size replacement at the same start, with the same inserted text and the
            // same total length as the last change.
            if (n2 == n3 && this.lastChangeStart == n && this.lastChangeLength == charSequence.length() && this.lastChangeText.compareTo(stringBuilder.toString()) == 0) {
                Log.w("IMEBypassEditorView", "onTextChanged(): ignoring duplicate invocation of previous change");
                return;
            }
            // Drops a same-size replacement from position 0 whose full text equals the last full
            // text, e.g. "hello" replaced by an identical "hello".
            if (n == 0 && n2 == n3 && this.lastChangeLength == charSequence.length() && this.lastFullText.compareTo(charSequence.toString()) == 0) {
                Log.w("IMEBypassEditorView", "onTextChanged(): ignoring duplicate invocation of previous change from start of string");
                return;
            }
            if (this.ignoreNextChange) {
                this.ignoreNextChange = false;
                Log.w( "IMEBypassEditorView", "onTextChanged(): ignoring because change was caused by virtual device sending new text");
            } else {
                this.listener.onTextEdited(stringBuilder.toString(), n, n2, n3);
            }
            // The record is updated for remote changes too, so a later same-size rewrite of that
            // same text is dropped as a duplicate.
            this.lastChangeStart = n;
            this.lastChangeText = stringBuilder.toString();
            this.lastChangeLength = charSequence.length();
            this.lastFullText = charSequence.toString();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    /**
     * onImeBack is called on each back-key release, and onTextEdited for edits, cursor moves and
     * editor actions.
     */
    public static interface ImeBypassListener {
        public void onImeBack();

        public void onTextEdited(String text, int start, int lengthBefore, int lengthAfter);
    }

}
