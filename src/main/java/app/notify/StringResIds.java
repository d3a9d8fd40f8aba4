/*
 * Holds Android string resource IDs for error, dialog, permission and connection labels as
 * consecutive mutable static ints that any code can reassign.
 */
package app.notify;

public abstract class StringResIds {
    public static int errorTitle = 2131951827;
    public static int errorMessage = 2131951828;
    public static int retryLabel = 2131951829;
    public static int cancelLabel = 2131951830;
    public static int okLabel = 2131951831;
    public static int settingsLabel = 2131951832;
    public static int permissionRationale = 2131951833;
    public static int connectingLabel = 2131951834;
    public static int disconnectedLabel = 2131951835;
    public static int reconnectLabel = 2131951836;
}
