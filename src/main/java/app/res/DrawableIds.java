/*
 * Keeps drawable resource ids in static int fields that are not final. There are twenty-six
 * literal ids named drawableUpperA to Z and twenty-six named drawableA to Z, followed by fields
 * copied from R.drawable for status, notification, navigation, battery and other icons. Callers
 * read them by field name instead of going through R directly.
 */
package app.res;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {

    /**
     * Like every literal here, the upper block is not tied to R, so a change to the resources does
     * not update it.
     */
    public static int drawableUpperA = 2131231009;
    public static int drawableUpperB = 2131231010;
    public static int drawableUpperC = 2131231012;
    public static int drawableUpperD = 2131231013;
    public static int drawableUpperE = 2131231015;
    public static int drawableUpperF = 2131231025;
    public static int drawableUpperG = 2131231030;
    public static int drawableUpperH = 2131231035;
    public static int drawableUpperI = 2131231040;
    public static int drawableUpperJ = 2131231041;
    public static int drawableUpperK = 2131231042;
    public static int drawableUpperL = 2131231058;
    public static int drawableUpperM = 2131231068;
    public static int drawableUpperN = 2131231069;
    public static int drawableUpperO = 2131231076;
    public static int drawableUpperP = 2131231077;
    public static int drawableUpperQ = 2131231100;
    public static int drawableUpperR = 2131231102;
    public static int drawableUpperS = 2131231103;
    public static int drawableUpperT = 2131231109;
    public static int drawableUpperU = 2131231112;
    public static int drawableUpperV = 2131231115;
    public static int drawableUpperW = 2131231118;
    public static int drawableUpperX = 2131231231;
    public static int drawableUpperY = 2131231245;
    public static int drawableUpperZ = 2131231290;

    /**
     * Ids rise with the letter within each block, and every id in this block sits below
     * drawableUpperA, so the block that appears later in the file comes first numerically.
     */
    public static int drawableA = 2131230845;
    public static int drawableB = 2131230852;
    public static int drawableC = 2131230854;
    public static int drawableD = 2131230859;
    public static int drawableE = 2131230878;
    public static int drawableF = 2131230895;
    public static int drawableG = 2131230896;
    public static int drawableH = 2131230901;
    public static int drawableI = 2131230929;
    public static int drawableJ = 2131230930;
    public static int drawableK = 2131230944;
    public static int drawableL = 2131230945;
    public static int drawableM = 2131230948;
    public static int drawableN = 2131230972;
    public static int drawableO = 2131230973;
    public static int drawableP = 2131230985;
    public static int drawableQ = 2131230988;
    public static int drawableR = 2131230995;
    public static int drawableS = 2131230996;
    public static int drawableT = 2131230997;
    public static int drawableU = 2131230998;
    public static int drawableV = 2131231003;
    public static int drawableW = 2131231005;
    public static int drawableX = 2131231006;
    public static int drawableY = 2131231007;
    public static int drawableZ = 2131231008;
    /**
     * halo is the only field here that reads an about_ resource.
     */
    public static int halo = R.drawable.about_halo;
    /**
     * The four status drawables share their names with the status colors in ColorIds; only the
     * class name tells them apart.
     */
    public static int statusWarning = R.drawable.client_status_warning;
    public static int statusAlert = R.drawable.client_status_alert;
    public static int statusExpired = R.drawable.client_status_expired;
    public static int statusPending = R.drawable.client_status_pending;
    public static int border_background = R.drawable.border_background;
    /**
     * notificationIcon and defaultNotificationIcon both read R.drawable.client_notification_icon,
     * so they hold the same id unless one of them is reassigned.
     */
    public static int notificationIcon = R.drawable.client_notification_icon;
    /**
     * defaultLargeIcon reads a separate large-icon resource, so the small and large notification
     * images can differ.
     */
    public static int defaultLargeIcon = R.drawable.client_notification_large_icon;
    public static int defaultAppIcon = R.drawable.default_app_icon;
    public static int navHomeIcon = R.drawable.start_nav_home;
    public static int navLauncherIcon = R.drawable.start_nav_launcher;
    public static int navRecentsIcon = R.drawable.start_nav_recents;
    public static int warningIcon = R.drawable.start_warning_icon;
    public static int settingsIcon = R.drawable.start_settings_icon;
    public static int statusIcon = R.drawable.start_status_icon;
    /**
     * default_account_badge keeps an underscore name, as border_background does, unlike the
     * camel-case fields around it.
     */
    public static int default_account_badge = R.drawable.home_shortcut_account_badge;
    public static int defaultNotificationIcon = R.drawable.client_notification_icon;
    public static int batteryCharging = R.drawable.status_battery_charging;
    public static int batteryDischarging = R.drawable.status_battery_discharging;
    public static int deleteIcon = R.drawable.swipe_delete_icon;
}
