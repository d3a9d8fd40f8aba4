/*
 * Holds a fixed list of host action codes built once in the static initializer; getCodes hands the
 * same list object to every caller.
 */
package app.res;

import host.ActionCode;

import java.util.List;

public abstract class SupportedActionCodes {

    private static final List<Integer> codes;

    public static final List getCodes() {
        return codes;
    }

    static {
        // Seventeen codes go into the list, in this order; a code shows up in getCodes only if it
        // is added to this array.
        codes = sb.v_2.q(new Integer[]{ActionCode.ADD_APPS, ActionCode.ALLOW_ACE_TO_COLLECT_CODE, ActionCode.LOCAL_CLIPBOARD_SETTING, ActionCode.ACE_CLIPBOARD_SETTING, ActionCode.GRANT_PERMISSION_PHONE_INTERNAL, ActionCode.LOCATION_SETTING_INTERNAL, ActionCode.OPEN_DEFAULT_APPS, ActionCode.ROOT_DETECTED, ActionCode.START_PLACE_CALL_TO, ActionCode.GRANT_PERMISSION_LOCATION, ActionCode.START_PLACE_CALL_FROM, ActionCode.CHANGE_LOCATION_SETTING, ActionCode.ALLOW_TO_LOCATION_SETTINGS, ActionCode.ALLOW_FLASHLIGHT_ACCESS, ActionCode.ALLOW_CAMERA_ACCESS, ActionCode.ALLOW_APP_INSTALLATION, ActionCode.CHANGE_LOCATION_SETTING_FROM_WEBVIEW_IP});
    }
}
