/*
 * Turns Intent extras into ZXing decode hints. An extra counts when its key equals a
 * DecodeHintType constant name. Flag hints only need the key to be present; other hints need a
 * value of the type the hint expects.
 */
package scan;

import com.google.zxing.DecodeHintType;

import android.content.Intent;
import android.os.BaseBundle;

import app.diag.DebugLog;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class IntentHintParser {
    /**
     * Not used by parseHints.
     */
    private static final Pattern commaPattern = Pattern.compile(",");

    /**
     * Returns null when the Intent has no extras or none at all. Otherwise it returns a map, which
     * may be empty if no extra matched a hint.
     */
    public static Map parseHints(Intent intent) {
        BaseBundle extras = intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            EnumMap enumMap = new EnumMap(DecodeHintType.class);
            for (DecodeHintType decodeHintType : DecodeHintType.values()) {
                // CHARACTER_SET, NEED_RESULT_POINT_CALLBACK and POSSIBLE_FORMATS are never taken
                // from the Intent. DecodeThread sets those three itself.
                if (decodeHintType != DecodeHintType.CHARACTER_SET && decodeHintType != DecodeHintType.NEED_RESULT_POINT_CALLBACK && decodeHintType != DecodeHintType.POSSIBLE_FORMATS) {
                    String name = decodeHintType.name();
                    if (extras.containsKey(name)) {
                        // Hints whose value type is Void are flags, so the key's presence alone
                        // turns them on, whatever value it holds.
                        if (decodeHintType.getValueType().equals(Void.class)) {
                            enumMap.put(decodeHintType, Boolean.TRUE);
                        } else {
                            Object obj = extras.get(name);
                            // A value of the wrong type, or a null value, is dropped with a
                            // warning instead of making the decode fail later.
                            if (decodeHintType.getValueType().isInstance(obj)) {
                                enumMap.put(decodeHintType, obj);
                            } else {
                                DebugLog.warn("DecodeHintManager", "Ignoring hint %s because it is not assignable from %s", decodeHintType, obj);
                            }
                        }
                    }
                }
            }
            DebugLog.info("DecodeHintManager", "Hints from the Intent: %s", enumMap);
            return enumMap;
        }
        return null;
    }
}
