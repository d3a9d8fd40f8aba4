package app.input;

import android.util.SparseIntArray;
import android.view.KeyEvent;

/**
 * Translates Android key codes to the Linux evdev key codes the virtual device's keyboard
 * speaks (the codes of linux/input-event-codes.h). A key without a translation gives UNMAPPED,
 * which is above 255 so that callers reject it.
 */
public final class KeyCodeMapper {
    public static final int UNMAPPED = 0x100;

    private static final SparseIntArray CODES = new SparseIntArray();

    static {
        // Digits and letters.
        CODES.put(KeyEvent.KEYCODE_0, 11);
        for (int i = 1; i <= 9; i++) {
            CODES.put(KeyEvent.KEYCODE_0 + i, 1 + i);
        }
        int[] letters = {30, 48, 46, 32, 18, 33, 34, 35, 23, 36, 37, 38, 50, 49, 24, 25, 16, 19, 31, 20, 22, 47, 17, 45,
                21, 44};
        for (int i = 0; i < letters.length; i++) {
            CODES.put(KeyEvent.KEYCODE_A + i, letters[i]);
        }
        // Punctuation and whitespace.
        CODES.put(KeyEvent.KEYCODE_COMMA, 51);
        CODES.put(KeyEvent.KEYCODE_PERIOD, 52);
        CODES.put(KeyEvent.KEYCODE_TAB, 15);
        CODES.put(KeyEvent.KEYCODE_SPACE, 57);
        CODES.put(KeyEvent.KEYCODE_ENTER, 28);
        CODES.put(KeyEvent.KEYCODE_DEL, 14);
        CODES.put(KeyEvent.KEYCODE_GRAVE, 41);
        CODES.put(KeyEvent.KEYCODE_MINUS, 12);
        CODES.put(KeyEvent.KEYCODE_EQUALS, 13);
        CODES.put(KeyEvent.KEYCODE_LEFT_BRACKET, 26);
        CODES.put(KeyEvent.KEYCODE_RIGHT_BRACKET, 27);
        CODES.put(KeyEvent.KEYCODE_BACKSLASH, 43);
        CODES.put(KeyEvent.KEYCODE_SEMICOLON, 39);
        CODES.put(KeyEvent.KEYCODE_APOSTROPHE, 40);
        CODES.put(KeyEvent.KEYCODE_SLASH, 53);
        // Modifiers and locks.
        CODES.put(KeyEvent.KEYCODE_SHIFT_LEFT, 42);
        CODES.put(KeyEvent.KEYCODE_SHIFT_RIGHT, 54);
        CODES.put(KeyEvent.KEYCODE_ALT_LEFT, 56);
        CODES.put(KeyEvent.KEYCODE_ALT_RIGHT, 100);
        CODES.put(KeyEvent.KEYCODE_CTRL_LEFT, 29);
        CODES.put(KeyEvent.KEYCODE_CTRL_RIGHT, 97);
        CODES.put(KeyEvent.KEYCODE_META_LEFT, 125);
        CODES.put(KeyEvent.KEYCODE_META_RIGHT, 126);
        CODES.put(KeyEvent.KEYCODE_CAPS_LOCK, 58);
        CODES.put(KeyEvent.KEYCODE_NUM_LOCK, 69);
        CODES.put(KeyEvent.KEYCODE_SCROLL_LOCK, 70);
        // Navigation and editing.
        CODES.put(KeyEvent.KEYCODE_ESCAPE, 1);
        CODES.put(KeyEvent.KEYCODE_DPAD_UP, 103);
        CODES.put(KeyEvent.KEYCODE_DPAD_DOWN, 108);
        CODES.put(KeyEvent.KEYCODE_DPAD_LEFT, 105);
        CODES.put(KeyEvent.KEYCODE_DPAD_RIGHT, 106);
        CODES.put(KeyEvent.KEYCODE_MOVE_HOME, 102);
        CODES.put(KeyEvent.KEYCODE_MOVE_END, 107);
        CODES.put(KeyEvent.KEYCODE_PAGE_UP, 104);
        CODES.put(KeyEvent.KEYCODE_PAGE_DOWN, 109);
        CODES.put(KeyEvent.KEYCODE_INSERT, 110);
        CODES.put(KeyEvent.KEYCODE_FORWARD_DEL, 111);
        CODES.put(KeyEvent.KEYCODE_SYSRQ, 99);
        CODES.put(KeyEvent.KEYCODE_BREAK, 119);
        // Function keys: F1 to F10 are consecutive, F11 and F12 are not.
        for (int i = 0; i < 10; i++) {
            CODES.put(KeyEvent.KEYCODE_F1 + i, 59 + i);
        }
        CODES.put(KeyEvent.KEYCODE_F11, 87);
        CODES.put(KeyEvent.KEYCODE_F12, 88);
        // Numeric keypad.
        int[] keypad = {82, 79, 80, 81, 75, 76, 77, 71, 72, 73};
        for (int i = 0; i < keypad.length; i++) {
            CODES.put(KeyEvent.KEYCODE_NUMPAD_0 + i, keypad[i]);
        }
        CODES.put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, 98);
        CODES.put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, 55);
        CODES.put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, 74);
        CODES.put(KeyEvent.KEYCODE_NUMPAD_ADD, 78);
        CODES.put(KeyEvent.KEYCODE_NUMPAD_DOT, 83);
        CODES.put(KeyEvent.KEYCODE_NUMPAD_COMMA, 121);
        CODES.put(KeyEvent.KEYCODE_NUMPAD_ENTER, 96);
        CODES.put(KeyEvent.KEYCODE_NUMPAD_EQUALS, 117);
        CODES.put(KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN, 179);
        CODES.put(KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN, 180);
        // System and media keys.
        CODES.put(KeyEvent.KEYCODE_HOME, 172);
        CODES.put(KeyEvent.KEYCODE_BACK, 158);
        CODES.put(KeyEvent.KEYCODE_MENU, 139);
        CODES.put(KeyEvent.KEYCODE_SEARCH, 217);
        CODES.put(KeyEvent.KEYCODE_POWER, 116);
        CODES.put(KeyEvent.KEYCODE_VOLUME_UP, 115);
        CODES.put(KeyEvent.KEYCODE_VOLUME_DOWN, 114);
        CODES.put(KeyEvent.KEYCODE_VOLUME_MUTE, 113);
        CODES.put(KeyEvent.KEYCODE_CAMERA, 212);
        CODES.put(KeyEvent.KEYCODE_CALL, 169);
        CODES.put(KeyEvent.KEYCODE_EXPLORER, 150);
        CODES.put(KeyEvent.KEYCODE_ENVELOPE, 155);
        CODES.put(KeyEvent.KEYCODE_FORWARD, 159);
        CODES.put(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 164);
        CODES.put(KeyEvent.KEYCODE_MEDIA_STOP, 166);
        CODES.put(KeyEvent.KEYCODE_MEDIA_NEXT, 163);
        CODES.put(KeyEvent.KEYCODE_MEDIA_PREVIOUS, 165);
        CODES.put(KeyEvent.KEYCODE_MEDIA_REWIND, 168);
        CODES.put(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, 208);
        CODES.put(KeyEvent.KEYCODE_MEDIA_PLAY, 207);
        CODES.put(KeyEvent.KEYCODE_MEDIA_PAUSE, 201);
    }

    private KeyCodeMapper() {
    }

    public static int translate(int androidKeyCode) {
        return CODES.get(androidKeyCode, UNMAPPED);
    }
}
