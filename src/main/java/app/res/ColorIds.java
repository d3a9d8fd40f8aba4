/*
 * Keeps color resource ids in static, non-final int fields: a block of literal numbers followed by
 * fields copied from R.color. Because none of them is a compile-time constant, they cannot serve
 * as switch case labels.
 */
package app.res;

/**
 * Color resource ids.
 */
public abstract class ColorIds {
    /**
     * Literal ids are written into the code, so renaming or adding resources never updates them.
     */
    public static int colorUpperA = 2131100525;
    public static int colorUpperB = 2131100533;
    public static int colorUpperC = 2131100534;
    /**
     * The ids in the lower-case block all sit below the colorUpper ones, so field order does not
     * follow id order.
     */
    public static int colorA = 2131099706;
    public static int colorB = 2131099709;
    public static int colorC = 2131099712;
    public static int colorD = 2131099715;
    public static int colorE = 2131099731;
    public static int colorF = 2131099732;
    public static int colorG = 2131099733;
    public static int colorH = 2131099734;
    public static int colorI = 2131099753;
    public static int colorJ = 2131099754;
    public static int colorK = 2131099813;
    public static int colorL = 2131099816;
    public static int colorM = 2131099817;
    public static int colorN = 2131099818;
    public static int colorO = 2131099819;
    public static int colorP = 2131099820;
    public static int colorQ = 2131099822;
    public static int colorR = 2131099823;
    public static int colorS = 2131099824;
    public static int colorT = 2131100489;
    public static int colorU = 2131100500;
    public static int colorV = 2131100501;
    public static int colorW = 2131100504;
    public static int colorX = 2131100506;
    public static int colorY = 2131100507;
    public static int colorZ = 2131100508;
    /**
     * The four status colors share their names with the status drawables in DrawableIds; only the
     * class name tells them apart.
     */
    public static int statusWarning = R.color.client_status_warning;
    public static int statusAlert = R.color.client_status_alert;
    public static int statusExpired = R.color.client_status_expired;
    public static int statusPending = R.color.client_status_pending;
    public static int notificationColor = R.color.client_notification;
    public static int resultPoints = R.color.accountmgr_result_points;
    public static int bigLetterBackground1 = R.color.start_big_letter_background_1;
    public static int bigLetterBackground2 = R.color.start_big_letter_background_2;
    public static int bigLetterBackground3 = R.color.start_big_letter_background_3;
}
