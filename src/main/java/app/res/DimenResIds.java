/*
 * Keeps six fixed int IDs next to the IDs of four XML preference screens, which are read from the
 * generated R.xml class.
 */
package app.res;

public abstract class DimenResIds {

    public static int dimenA = 0x7f160000;
    public static int dimenB = 0x7f160001;
    public static int dimenC = 0x7f160004;
    public static int dimenD = 0x7f160006;
    public static int dimenE = 0x7f16000e;
    public static int dimenF = 0x7f16000f;
    // Preference screens.
    public static int generalPreferences = R.xml.general_preferences;
    public static int accountPreferences = R.xml.account_preferences;
    public static int debugPreferences = R.xml.debug_preferences;
    /**
     * The field named preferences holds the QR scan preferences screen.
     */
    public static int preferences = R.xml.qr_scan_preferences;
}
