/*
 * Looks up a command, and the command paired with a frame, in a static map shared by all callers.
 * verifyKeys forwards its arguments to requireEntry.
 */
package app.diag;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ParamValidator {
    private static final ArrayList entries = new ArrayList();
    private static final HashMap index = new HashMap();

    /**
     * Size and position are boxed and passed on as requiredType and version.
     */
    public static final void verifyKeys(String command, String frame, int size, int position) {
        requireEntry(command, frame, size, position);
    }

    // Looks up the entries for the command and for "command:frame".
    public static final void requireEntry(String command, String frame, Object requiredType, Object version) {
        Object commandEntry = index.get(command);
        Object frameEntry = index.get(command + ":" + frame);
    }
}
