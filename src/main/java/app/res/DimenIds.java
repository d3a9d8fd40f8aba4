/*
 * Keeps dimension resource ids in static fields that are not final: fourteen literal numbers in
 * dimenA to dimenN, then launcher, border and grid dimensions copied from R.dimen.
 */
package app.res;

/**
 * Dimension resource ids.
 */
public abstract class DimenIds {
    /**
     * These ids are fixed numbers rather than lookups, so they change only when edited here.
     */
    public static int dimenA = 2131165265;
    public static int dimenB = 2131165268;
    public static int dimenC = 2131165269;
    public static int dimenD = 2131165278;
    public static int dimenE = 2131165290;
    public static int dimenF = 2131165291;
    public static int dimenG = 2131165292;
    public static int dimenH = 2131165387;
    public static int dimenI = 2131165390;
    public static int dimenJ = 2131165391;
    public static int dimenK = 2131165393;
    public static int dimenL = 2131166051;
    public static int dimenM = 2131166065;
    public static int dimenN = 2131166079;
    public static int titleHeight = R.dimen.launcher_title_height;
    public static int titleMargin = R.dimen.launcher_title_margin;
    public static int bodyMargin = R.dimen.launcher_body_margin;
    public static int gridPadding = R.dimen.launcher_grid_padding;
    public static int gridSpacing = R.dimen.launcher_grid_spacing;
    public static int hintHeight = R.dimen.launcher_hint_height;
    /**
     * border_padding and grid_max_height keep underscore names, unlike the camel-case fields
     * above, and callers must use them as written.
     */
    public static int border_padding = R.dimen.border_padding;
    public static int grid_max_height = R.dimen.home_shortcut_grid_max_height;
}
