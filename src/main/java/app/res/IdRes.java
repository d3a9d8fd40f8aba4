package app.res;

/**
 * The class is abstract only so it is never instantiated; it is read through its static fields,
 * such as IdRes.id0064. Each value follows the Android resource ID layout 0xPPTTEEEE: package byte
 * 0x7f, type byte 0x09 for this table, then a 16-bit entry index. The field name repeats the entry
 * index in hex, so id02c5 holds 0x7f0902c5. Keep name and value in step when editing.
 */
public abstract class IdRes {
	/**
	 * These fields are not final, so they are not compile-time constants. They cannot be switch
	 * case labels, and each read happens at run time rather than being inlined by javac. Each
	 * value must match the resource table packaged with the same build, because the resource
	 * compiler assigns these numbers. A lookup with a value from another build finds nothing or
	 * the wrong view.
	 */
	public static int id0064 = 0x7f090064;
	public static int id0065 = 0x7f090065;
	public static int id0066 = 0x7f090066;
	public static int id0067 = 0x7f090067;
	public static int id0068 = 0x7f090068;
	/**
	 * Entry numbers need not be contiguous: this class gives no name for index 0x69. Every value
	 * here is still unique, because field names are unique within a class and each name equals its
	 * entry index.
	 */
	public static int id006a = 0x7f09006a;
	public static int id006c = 0x7f09006c;
	public static int id006d = 0x7f09006d;
	public static int id006e = 0x7f09006e;
	public static int id006f = 0x7f09006f;
	public static int id0070 = 0x7f090070;
	public static int id0072 = 0x7f090072;
	public static int id0073 = 0x7f090073;
	public static int id0087 = 0x7f090087;
	public static int id0088 = 0x7f090088;
	public static int id008a = 0x7f09008a;
	public static int id008e = 0x7f09008e;
	public static int id008f = 0x7f09008f;
	public static int id0090 = 0x7f090090;
	public static int id0097 = 0x7f090097;
	public static int id00a0 = 0x7f0900a0;
	public static int id00a2 = 0x7f0900a2;
	public static int id00a3 = 0x7f0900a3;
	public static int id00a4 = 0x7f0900a4;
	public static int id00a5 = 0x7f0900a5;
	public static int id00a8 = 0x7f0900a8;
	public static int id00f7 = 0x7f0900f7;
	public static int id00f9 = 0x7f0900f9;
	public static int id00fa = 0x7f0900fa;
	public static int id00fb = 0x7f0900fb;
	public static int id0101 = 0x7f090101;
	public static int id0104 = 0x7f090104;
	public static int id0105 = 0x7f090105;
	public static int id0106 = 0x7f090106;
	public static int id0108 = 0x7f090108;
	public static int id010c = 0x7f09010c;
	public static int id011b = 0x7f09011b;
	public static int id0127 = 0x7f090127;
	public static int id0132 = 0x7f090132;
	public static int id0137 = 0x7f090137;
	public static int id0138 = 0x7f090138;
	public static int id0139 = 0x7f090139;
	public static int id013a = 0x7f09013a;
	public static int id013b = 0x7f09013b;
	public static int id013e = 0x7f09013e;
	public static int id0141 = 0x7f090141;
	public static int id0142 = 0x7f090142;
	public static int id0143 = 0x7f090143;
	public static int id0151 = 0x7f090151;
	public static int id015a = 0x7f09015a;
	public static int id015b = 0x7f09015b;
	public static int id015c = 0x7f09015c;
	public static int id01a8 = 0x7f0901a8;
	public static int id01aa = 0x7f0901aa;
	public static int id01b1 = 0x7f0901b1;
	public static int id01b5 = 0x7f0901b5;
	public static int id01b6 = 0x7f0901b6;
	public static int id01d5 = 0x7f0901d5;
	public static int id01d8 = 0x7f0901d8;
	public static int id01db = 0x7f0901db;
	public static int id01dc = 0x7f0901dc;
	public static int id01dd = 0x7f0901dd;
	public static int id01de = 0x7f0901de;
	public static int id01df = 0x7f0901df;
	public static int id01e0 = 0x7f0901e0;
	public static int id01e7 = 0x7f0901e7;
	public static int id0201 = 0x7f090201;
	public static int id0202 = 0x7f090202;
	public static int id0204 = 0x7f090204;
	public static int id0207 = 0x7f090207;
	public static int id0208 = 0x7f090208;
	public static int id020a = 0x7f09020a;
	public static int id020b = 0x7f09020b;
	public static int id0217 = 0x7f090217;
	public static int id0218 = 0x7f090218;
	public static int id021b = 0x7f09021b;
	public static int id021f = 0x7f09021f;
	public static int id0220 = 0x7f090220;
	/**
	 * The entry index jumps from 0x220 to 0x26a here. Since only the value counts at lookup, a gap
	 * has no effect on the fields around it.
	 */
	public static int id026a = 0x7f09026a;
	public static int id026b = 0x7f09026b;
	public static int id026c = 0x7f09026c;
	public static int id026e = 0x7f09026e;
	public static int id0271 = 0x7f090271;
	public static int id0272 = 0x7f090272;
	public static int id0273 = 0x7f090273;
	public static int id0274 = 0x7f090274;
	public static int id0275 = 0x7f090275;
	public static int id0277 = 0x7f090277;
	public static int id0278 = 0x7f090278;
	public static int id0279 = 0x7f090279;
	public static int id027a = 0x7f09027a;
	public static int id027b = 0x7f09027b;
	public static int id027c = 0x7f09027c;
	public static int id027d = 0x7f09027d;
	public static int id027e = 0x7f09027e;
	public static int id027f = 0x7f09027f;
	public static int id0280 = 0x7f090280;
	public static int id0281 = 0x7f090281;
	public static int id0282 = 0x7f090282;
	public static int id0285 = 0x7f090285;
	public static int id0286 = 0x7f090286;
	public static int id0287 = 0x7f090287;
	public static int id028d = 0x7f09028d;
	public static int id028f = 0x7f09028f;
	public static int id02c5 = 0x7f0902c5;
	public static int id02c8 = 0x7f0902c8;
	public static int id02cb = 0x7f0902cb;
	public static int id02cc = 0x7f0902cc;
	public static int id02d2 = 0x7f0902d2;
	public static int id02d3 = 0x7f0902d3;
	public static int id02d4 = 0x7f0902d4;
	public static int id02d6 = 0x7f0902d6;
	public static int id02d7 = 0x7f0902d7;
	public static int id02de = 0x7f0902de;
	public static int id02e2 = 0x7f0902e2;
	public static int id02e3 = 0x7f0902e3;
	public static int id02e8 = 0x7f0902e8;
	public static int id02eb = 0x7f0902eb;
	public static int id02ec = 0x7f0902ec;
	public static int id02f2 = 0x7f0902f2;
	public static int id02f3 = 0x7f0902f3;
	public static int id02f4 = 0x7f0902f4;
	public static int id02f5 = 0x7f0902f5;
	public static int id02f6 = 0x7f0902f6;
	public static int id02f7 = 0x7f0902f7;
	public static int id0303 = 0x7f090303;
	public static int id030a = 0x7f09030a;
	public static int id030b = 0x7f09030b;
	public static int id030c = 0x7f09030c;
	public static int id0313 = 0x7f090313;
	/**
	 * From here the values restart lower, at 0x33, so the table is not sorted. Declaration order
	 * has no effect: each initializer is an independent literal, and a lookup depends only on the
	 * value. A new entry can go anywhere in the class, as long as its name matches its value and
	 * no other field already uses that index.
	 */
	public static int id0033 = 0x7f090033;
	public static int id0034 = 0x7f090034;
	public static int id0035 = 0x7f090035;
	public static int id0036 = 0x7f090036;
	public static int id0037 = 0x7f090037;
	public static int id0038 = 0x7f090038;
	public static int id0039 = 0x7f090039;
	public static int id003f = 0x7f09003f;
	public static int id0040 = 0x7f090040;
	public static int id0041 = 0x7f090041;
	public static int id0043 = 0x7f090043;
	public static int id0044 = 0x7f090044;
	public static int id0045 = 0x7f090045;
	public static int id0046 = 0x7f090046;
	public static int id0047 = 0x7f090047;
	public static int id0048 = 0x7f090048;
	public static int id0049 = 0x7f090049;
	public static int id004a = 0x7f09004a;
	public static int id004b = 0x7f09004b;
	public static int id0053 = 0x7f090053;
	public static int id0054 = 0x7f090054;
	public static int id0057 = 0x7f090057;
	public static int id0058 = 0x7f090058;
	public static int id0059 = 0x7f090059;
	public static int id005b = 0x7f09005b;
	public static int id005e = 0x7f09005e;
	public static int id00a9 = 0x7f0900a9;
	public static int id00b5 = 0x7f0900b5;
	public static int id00b6 = 0x7f0900b6;
	public static int id00b7 = 0x7f0900b7;
	public static int id00b8 = 0x7f0900b8;
	public static int id00b9 = 0x7f0900b9;
	public static int id00ba = 0x7f0900ba;
	public static int id00bb = 0x7f0900bb;
	public static int id00bc = 0x7f0900bc;
	public static int id00be = 0x7f0900be;
	public static int id00c1 = 0x7f0900c1;
	public static int id00c2 = 0x7f0900c2;
	public static int id00c3 = 0x7f0900c3;
	public static int id00cc = 0x7f0900cc;
	public static int id00cd = 0x7f0900cd;
	public static int id00ce = 0x7f0900ce;
	public static int id00d2 = 0x7f0900d2;
	public static int id00d4 = 0x7f0900d4;
	public static int id00da = 0x7f0900da;
	public static int id00e3 = 0x7f0900e3;
	public static int id00e6 = 0x7f0900e6;
	public static int id00e7 = 0x7f0900e7;
	public static int id00e8 = 0x7f0900e8;
	public static int id00ea = 0x7f0900ea;
	public static int id00ee = 0x7f0900ee;
	public static int id00f4 = 0x7f0900f4;
	public static int id015f = 0x7f09015f;
	public static int id0161 = 0x7f090161;
	public static int id0163 = 0x7f090163;
	public static int id016e = 0x7f09016e;
	public static int id016f = 0x7f09016f;
	public static int id0173 = 0x7f090173;
	public static int id0175 = 0x7f090175;
	public static int id017f = 0x7f09017f;
	public static int id0180 = 0x7f090180;
	public static int id0181 = 0x7f090181;
	public static int id0182 = 0x7f090182;
	public static int id0189 = 0x7f090189;
	public static int id018c = 0x7f09018c;
	public static int id018e = 0x7f09018e;
	public static int id018f = 0x7f09018f;
	public static int id0190 = 0x7f090190;
	public static int id019b = 0x7f09019b;
	public static int id019d = 0x7f09019d;
	public static int id019f = 0x7f09019f;
	public static int id01a0 = 0x7f0901a0;
	public static int id01a1 = 0x7f0901a1;
	public static int id01a2 = 0x7f0901a2;
	public static int id01a4 = 0x7f0901a4;
	public static int id01a5 = 0x7f0901a5;
	public static int id01a6 = 0x7f0901a6;
	public static int id01a7 = 0x7f0901a7;
	public static int id0221 = 0x7f090221;
	public static int id0222 = 0x7f090222;
	public static int id0223 = 0x7f090223;
	public static int id0225 = 0x7f090225;
	public static int id0226 = 0x7f090226;
	public static int id0227 = 0x7f090227;
	public static int id022b = 0x7f09022b;
	public static int id022e = 0x7f09022e;
	public static int id022f = 0x7f09022f;
	public static int id0230 = 0x7f090230;
	public static int id0231 = 0x7f090231;
	public static int id0232 = 0x7f090232;
	public static int id0233 = 0x7f090233;
	public static int id0234 = 0x7f090234;
	public static int id0243 = 0x7f090243;
	public static int id0247 = 0x7f090247;
	public static int id0248 = 0x7f090248;
	public static int id0249 = 0x7f090249;
	public static int id024b = 0x7f09024b;
	public static int id0251 = 0x7f090251;
	public static int id0256 = 0x7f090256;
	public static int id0259 = 0x7f090259;
	public static int id025a = 0x7f09025a;
	public static int id0261 = 0x7f090261;
	public static int id0264 = 0x7f090264;
	public static int id0269 = 0x7f090269;
	public static int id0290 = 0x7f090290;
	public static int id0292 = 0x7f090292;
	public static int id0293 = 0x7f090293;
	public static int id0294 = 0x7f090294;
	public static int id0295 = 0x7f090295;
	public static int id0298 = 0x7f090298;
	public static int id0299 = 0x7f090299;
	public static int id029e = 0x7f09029e;
	public static int id029f = 0x7f09029f;
	public static int id02a0 = 0x7f0902a0;
	public static int id02a1 = 0x7f0902a1;
	public static int id02a2 = 0x7f0902a2;
	public static int id02a3 = 0x7f0902a3;
	public static int id02a4 = 0x7f0902a4;
	public static int id02a5 = 0x7f0902a5;
	public static int id02a6 = 0x7f0902a6;
	public static int id02a8 = 0x7f0902a8;
	public static int id02a9 = 0x7f0902a9;
	public static int id02ac = 0x7f0902ac;
	public static int id02b1 = 0x7f0902b1;
	public static int id02b2 = 0x7f0902b2;
	public static int id02b3 = 0x7f0902b3;
	public static int id02b4 = 0x7f0902b4;
	public static int id02b6 = 0x7f0902b6;
	public static int id02bd = 0x7f0902bd;
	public static int id02c4 = 0x7f0902c4;
	public static int id0317 = 0x7f090317;
	public static int id0327 = 0x7f090327;
	public static int id0328 = 0x7f090328;
	public static int id0338 = 0x7f090338;
	public static int id033c = 0x7f09033c;
	public static int id033e = 0x7f09033e;
	public static int id0342 = 0x7f090342;
	public static int id0343 = 0x7f090343;
	public static int id0352 = 0x7f090352;
	public static int id0359 = 0x7f090359;
	public static int id035a = 0x7f09035a;
	public static int id035c = 0x7f09035c;
	public static int id035d = 0x7f09035d;
	public static int id0367 = 0x7f090367;
	public static int id036a = 0x7f09036a;
	public static int id036b = 0x7f09036b;
	public static int id036c = 0x7f09036c;
	/**
	 * This is the highest index in the table: 0x7f09037b splits into package 0x7f, type 0x09 and
	 * entry 0x037b, which is 891. All entries fall between 0x0033 (51) and 0x037b. That is well
	 * inside the 16-bit entry field, whose maximum is 0xffff.
	 */
	public static int id037b = 0x7f09037b;
	public static int border_rectangle = R.id.border_rectangle;
    public static int root = R.id.camera_overlay_root;
    public static int rotate_layout = R.id.camera_overlay_rotate;
    public static int message_panel = R.id.camera_overlay_message_panel;
    public static int overlay_buttons = R.id.camera_overlay_buttons;
    public static int title = R.id.camera_overlay_title;
    public static int progress = R.id.camera_overlay_progress;
    public static int detail = R.id.camera_overlay_detail;
    public static int first_button = R.id.camera_overlay_first_button;
    public static int second_button = R.id.camera_overlay_second_button;
    public static int previewOverlay = R.id.camera_preview_overlay;
    public static int titleText = R.id.titleText;
    public static int errorBox = R.id.errorBox;
    public static int loadingBar = R.id.loadingBar;
    public static int toolbar = R.id.toolbar;
    public static int container = R.id.container;
    public static int mainButton = R.id.mainButton;
    public static int guidelineMiddle = R.id.guidelineMiddle;
    public static int captionText = R.id.captionText;
    public static int icon = R.id.icon;
    public static int guidelineUpper = R.id.guidelineUpper;
    public static int guidelineLower = R.id.guidelineLower;
    public static int headlineText = R.id.headlineText;
    public static int guidelineEnd = R.id.guidelineEnd;
    public static int help_item = R.id.help_item;
    public static int viewfinderView = R.id.viewfinderView;
    public static int resultView = R.id.resultView;
    public static int statusView = R.id.statusView;
    public static int previewView = R.id.previewView;
    public static int scanResultMessage = R.id.decode_succeeded;
    public static int appIcon = R.id.app_icon;
    public static int appLabel = R.id.app_label;
    public static int shortcutMarker = R.id.shortcut_marker;
    public static int app_grid = R.id.app_grid;
    public static int uninstall = R.id.uninstall;
    public static int previewFrame = R.id.camera_preview_frame;
    public static int cameraPreview = R.id.camera_preview;
    public static int faceView = R.id.camera_face_view;
    public static int shutterButton = R.id.camera_shutter;
    public static int thumbnail = R.id.camera_thumbnail;
    public static int zoomControl = R.id.camera_zoom;
    public static int controlBar = R.id.camera_control_bar;
    public static int reviewBar = R.id.camera_review_bar;
    public static int reviewImage = R.id.camera_review_image;
    public static int cameraStatus = R.id.camera_status;
    public static int statusRotate = R.id.camera_status_rotate;
    public static int modePicker = R.id.camera_mode_picker;
    public static int flashIcon = R.id.camera_flash_icon;
    public static int recordingTime = R.id.camera_recording_time;
    public static int protectiveCurtain = R.id.camera_curtain;
    public static int reviewPlay = R.id.camera_review_play;
    public static int cameraControls = R.id.camera_controls;
}
