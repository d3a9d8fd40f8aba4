/*
 * Gathers layout resource identifiers into public static int fields that other code reads by name.
 * The first block holds hexadecimal literals fixed in source. The second copies ids from the R
 * class in this same package, which resolves without an import. Every field is set once when the
 * class initializes, and no field depends on another, so their order carries no meaning.
 */
package app.res;

/**
 * The class is abstract but declares no abstract methods, so it cannot be instantiated and only
 * holds static fields. None of the fields is final, so they are not compile-time constants. They
 * cannot be switch case labels, and any code may overwrite one at runtime, which changes what
 * every later reader sees.
 */
public abstract class LayoutRes {
	/**
	 * Each literal field is named after the low four hex digits of its value, so layout0054 holds
	 * 0x7f0c0054. Nothing checks that match, so keep name and value in step when editing. Every
	 * literal here shares the high half 0x7f0c.
	 */
	public static int layout0054 = 0x7f0c0054;
	public static int layout0055 = 0x7f0c0055;
	public static int layout0057 = 0x7f0c0057;
	public static int layout0058 = 0x7f0c0058;
	public static int layout0059 = 0x7f0c0059;
	public static int layout005a = 0x7f0c005a;
	public static int layout005b = 0x7f0c005b;
	public static int layout005c = 0x7f0c005c;
	public static int layout005d = 0x7f0c005d;
	public static int layout005e = 0x7f0c005e;
	public static int layout005f = 0x7f0c005f;
	public static int layout0060 = 0x7f0c0060;
	public static int layout0061 = 0x7f0c0061;
	public static int layout0062 = 0x7f0c0062;
	public static int layout0063 = 0x7f0c0063;
	public static int layout0064 = 0x7f0c0064;
	public static int layout0069 = 0x7f0c0069;
	public static int layout006a = 0x7f0c006a;
	public static int layout006b = 0x7f0c006b;
	public static int layout00b1 = 0x7f0c00b1;
	public static int layout00b2 = 0x7f0c00b2;
	public static int layout00b7 = 0x7f0c00b7;
	public static int layout00c5 = 0x7f0c00c5;
	public static int layout00c9 = 0x7f0c00c9;
	public static int layout00ca = 0x7f0c00ca;
	public static int layout00cb = 0x7f0c00cb;
	/**
	 * The suffixes restart at a lower number here. Field order has no effect on lookup, so new
	 * entries may go anywhere, but a duplicate field name will not compile.
	 */
	public static int layout001c = 0x7f0c001c;
	public static int layout001d = 0x7f0c001d;
	public static int layout001e = 0x7f0c001e;
	public static int layout001f = 0x7f0c001f;
	public static int layout0022 = 0x7f0c0022;
	public static int layout0023 = 0x7f0c0023;
	public static int layout0024 = 0x7f0c0024;
	public static int layout0025 = 0x7f0c0025;
	public static int layout0026 = 0x7f0c0026;
	public static int layout0027 = 0x7f0c0027;
	public static int layout0028 = 0x7f0c0028;
	public static int layout0029 = 0x7f0c0029;
	public static int layout002a = 0x7f0c002a;
	public static int layout002b = 0x7f0c002b;
	public static int layout002c = 0x7f0c002c;
	public static int layout002d = 0x7f0c002d;
	public static int layout002e = 0x7f0c002e;
	public static int layout0032 = 0x7f0c0032;
	public static int layout0034 = 0x7f0c0034;
	public static int layout0035 = 0x7f0c0035;
	public static int layout0048 = 0x7f0c0048;
	public static int layout0049 = 0x7f0c0049;
	public static int layout004a = 0x7f0c004a;
	public static int layout0050 = 0x7f0c0050;
	public static int layout0052 = 0x7f0c0052;
	public static int layout0053 = 0x7f0c0053;
	public static int layout00cd = 0x7f0c00cd;
	public static int layout00d0 = 0x7f0c00d0;
	public static int layout00d1 = 0x7f0c00d1;
	public static int layout00d2 = 0x7f0c00d2;
	public static int layout00d3 = 0x7f0c00d3;
	public static int layout00d7 = 0x7f0c00d7;
	public static int layout00dd = 0x7f0c00dd;
	public static int layout00df = 0x7f0c00df;
    /**
     * From here each value is read from R.layout when this class initializes, so it matches the id
     * the build generated for that layout. Renaming a layout file changes its R field name and
     * breaks the matching line at compile time.
     */
    public static int title = R.layout.title;
    public static int progressInput = R.layout.progress_input;
    public static int main_toolbar = R.layout.main_toolbar;
    public static int secondary_toolbar = R.layout.secondary_toolbar;
    public static int button_guideline = R.layout.button_guideline;
    public static int qrCodeScan = R.layout.qr_code_scan;
    public static int invalidQrCodeDialog = R.layout.invalid_qr_code_dialog;
    public static int appItem = R.layout.launcher_app_item;
    public static int shortcutItem = R.layout.launcher_shortcut_item;
    public static int app_grid_fragment = R.layout.app_grid_fragment;
    /**
     * layoutInputForm points at input_form_password, not at R.layout.input_form, which input_form
     * below holds.
     */
    public static int layoutInputForm = R.layout.input_form_password;
    public static int rotateTextToast = R.layout.camera_rotate_text_toast;
    public static int home_shortcut_dialog = R.layout.home_shortcut_dialog;
    public static int home_shortcut_cell = R.layout.home_shortcut_cell;
    public static int layoutTabPager = R.layout.tab_pager;
    public static int textPair = R.layout.text_pair;
    public static int buttonPair = R.layout.button_pair;
    public static int errorForm = R.layout.error_form;
    public static int errorGuide = R.layout.error_guide;
    public static int layoutErrorScroll = R.layout.error_scroll;
    public static int grid_search = R.layout.grid_search;
    public static int guidedButton = R.layout.guided_button;
    public static int input_form = R.layout.input_form;
    public static int layoutLoading = R.layout.loading;
    public static int loginForm = R.layout.login_form;
    public static int mainScreen = R.layout.main_screen;
    public static int progress_status = R.layout.progress_status;
    /**
     * progress_status and layoutProgressStatus refer to different layouts, and so do scroll_form
     * and layoutScrollForm below.
     */
    public static int layoutProgressStatus = R.layout.progress_status_page;
    public static int recycler_screen = R.layout.recycler_screen;
    public static int registerForm = R.layout.register_form;
    public static int scroll_form = R.layout.scroll_form;
    public static int layoutScrollForm = R.layout.scroll_form_fields;
    public static int scroll_text = R.layout.scroll_text;
    public static int layoutSettingsForm = R.layout.settings_form;
    public static int singleButton = R.layout.single_button;
    public static int layoutSplitButton = R.layout.split_button;
    public static int textGuide = R.layout.text_guide;
    public static int notificationItem = R.layout.notification_item;
    public static int sessionStatusBar = R.layout.session_status_bar;
    public static int certAliasPreference = R.layout.cert_alias_preference;
}
