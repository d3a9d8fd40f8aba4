package testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What a screen shows, read the way a user sees it: the texts of classic views (with the kind of
 * control), the semantics of Compose content, and the text of the page a WebView loaded. Shared by
 * the screen tests.
 */
public final class Screen {

    /** One thing on screen: its kind (TextView, Button, EditText, Text, Link...) and its text. */
    public static final class Item {
        public final String kind;
        public final String text;
        /** False for a control shown disabled: a tap does nothing. */
        public final boolean enabled;
        private final Runnable click;

        Item(String kind, String text, Runnable click) {
            this(kind, text, click, true);
        }

        Item(String kind, String text, Runnable click, boolean enabled) {
            this.kind = kind;
            this.text = text;
            this.click = click;
            this.enabled = enabled;
        }

        @Override
        public String toString() {
            return kind + (click != null ? "*" : "") + ": " + text;
        }

        public void click() {
            // A tap puts the windows in touch mode, as on a phone (a focused control then shows no
            // keyboard-mode hints such as a sheet's drag-handle tooltip).
            ((android.app.ActivityThread) org.robolectric.RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
            click.run();
            ShadowLooper.idleMainLooper();
        }
    }

    /** A window of the screen: the activity's own, or a dialog or popup over it. */
    public static final class Root {
        public final View view;
        final String kind;

        Root(View view, String kind) {
            this.view = view;
            this.kind = kind;
        }
    }

    /** Fields that take text, by label: a classic EditText or a Compose text field. */
    private static final class Field {
        final String label;
        final Consumer<String> type;

        Field(String label, Consumer<String> type) {
            this.label = label;
            this.type = type;
        }
    }

    private Screen() {
    }

    public static List<Item> items(Activity activity) {
        return items(activity.getWindow().getDecorView());
    }

    /** Everything shown under root, in drawing order; clickable items are marked with a star. */
    public static List<Item> items(View root) {
        ShadowLooper.idleMainLooper();
        List<Item> items = new ArrayList<>();
        collect(root, items, null);
        return items;
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (Item item : items(activity)) {
            texts.add(item.text);
        }
        return texts;
    }

    public static String dump(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (Item item : items(activity)) {
            out.append(item).append('\n');
        }
        return out.toString();
    }

    public static void print(Activity activity) {
        System.out.print(dump(activity));
    }

    /** The activity's window, then the dialogs and popups shown over it, topmost last. */
    public static List<Root> roots(Activity activity) {
        List<Root> roots = new ArrayList<>();
        if (activity == null) {
            return roots;
        }
        View decor = activity.getWindow().getDecorView();
        roots.add(new Root(decor, null));
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View view = windows.getRootView(name);
            if (view == null || view == decor || !view.isShown() || activityOf(view.getContext()) != activity) {
                continue;
            }
            String kind = "Popup";
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().getDecorView() == view) {
                    kind = "Dialog";
                }
            }
            roots.add(new Root(view, kind));
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Everything the windows show, each dialog or popup under a line of its own. */
    public static String dump(List<Root> roots) {
        StringBuilder out = new StringBuilder();
        for (Root root : roots) {
            if (root.kind != null) {
                out.append(root.kind).append(":\n");
            }
            for (Item item : items(root.view)) {
                out.append(root.kind != null ? "  " : "").append(item).append('\n');
            }
        }
        return out.toString();
    }

    /**
     * The first item (clickable, if asked) showing the text, topmost window first; exact text
     * before a part of it, and a control's own text before what was typed into a field.
     */
    public static Item find(List<Root> roots, String text, boolean clickable) {
        for (int pass = 0; pass < 3; pass++) {
            boolean exact = pass < 2;
            for (int i = roots.size() - 1; i >= firstReachable(roots); i--) {
                for (Item item : items(roots.get(i).view)) {
                    boolean typed = (item.kind.equals("EditText") || item.kind.equals("TextField")) && !item.text.startsWith("[");
                    if ((!clickable || item.click != null) && (pass > 0 || !typed)
                            && (exact ? item.text.equals(text) || item.text.equals("[" + text + "]") : item.text.contains(text))) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /** Types the value into the field labelled so (hint, label or content description), as a keyboard does. */
    public static boolean type(List<Root> roots, String label, String value) {
        for (int i = roots.size() - 1; i >= firstReachable(roots); i--) {
            List<Field> fields = new ArrayList<>();
            ShadowLooper.idleMainLooper();
            fields(roots.get(i).view, fields);
            for (Field field : fields) {
                if (field.label.equals(label)) {
                    field.type.accept(value);
                    ShadowLooper.idleMainLooper();
                    return true;
                }
            }
        }
        return false;
    }

    private static void fields(View view, List<Field> fields) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof RootForTest) {
            RootForTest root = (RootForTest) view;
            root.measureAndLayoutForTest();
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
                SemanticsConfiguration config = node.getConfig();
                AccessibilityAction<?> setText = value(config, SemanticsActions.INSTANCE.getSetText());
                if (setText == null) {
                    continue;
                }
                List<?> texts = value(config, SemanticsProperties.INSTANCE.getText());
                List<?> descriptions = value(config, SemanticsProperties.INSTANCE.getContentDescription());
                Consumer<String> type = text -> ((kotlin.jvm.functions.Function1<Object, ?>) setText.getAction())
                        .invoke(new androidx.compose.ui.text.AnnotatedString(text, java.util.List.of()));
                for (List<?> labels : java.util.Arrays.asList(texts, descriptions)) {
                    for (Object label : labels == null ? List.of() : labels) {
                        fields.add(new Field(label.toString(), type));
                    }
                }
            }
            return;
        }
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            Consumer<String> type = text -> {
                if (inSearchView(editText)) {
                    showWindow(editText);
                }
                editText.requestFocus();
                editText.setText("");
                for (int i = 0; i < text.length(); i++) {
                    editText.getText().insert(editText.getSelectionEnd(), text.substring(i, i + 1));
                }
            };
            for (CharSequence label : new CharSequence[] {editText.getHint(), editText.getContentDescription()}) {
                if (label != null) {
                    fields.add(new Field(label.toString(), type));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fields(group.getChildAt(i), fields);
            }
        }
    }

    private static boolean inSearchView(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof android.widget.SearchView) {
                return true;
            }
        }
        return false;
    }

    /**
     * The system's part for a search field the user types in: Robolectric shows no window to the
     * app, so its window is shown and given the input focus, as a device has them while the user
     * types (the SearchView asks for suggestions only then). From then on it follows its activity
     * (see {@link WindowFocus}).
     */
    private static void showWindow(View field) {
        android.view.ViewRootImpl root = field.getViewRootImpl();
        Activity activity = activityOf(field.getContext());
        if (root != null && activity != null && field.getWindowVisibility() != View.VISIBLE) {
            if (SHOWN.add(activity) && !following) {
                following = true;
                activity.getApplication().registerActivityLifecycleCallbacks(new WindowFocus());
            }
            root.dispatchAppVisibility(true);
            root.windowFocusChanged(true);
            ShadowLooper.idleMainLooper();
            // It shows from its next frame on (the suggestions are asked only for a shown window).
            Driver.drawFrame(false);
            ShadowLooper.idleMainLooper();
        }
    }

    private static final java.util.Set<Activity> SHOWN = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private static boolean following;

    /**
     * A window shown so is visible while its activity is started and has the input focus while it
     * is resumed. The focus comes back after the activity's own work: once it has resumed and the
     * filtering it started (on the framework's "Filter" thread) has answered, as the window
     * manager's focus comes after the app's quick local work.
     */
    private static final class WindowFocus implements android.app.Application.ActivityLifecycleCallbacks {
        private static android.view.ViewRootImpl root(Activity activity) {
            return SHOWN.contains(activity) ? activity.getWindow().getDecorView().getViewRootImpl() : null;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (root(activity) != null) {
                root(activity).dispatchAppVisibility(true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (root(activity) != null) {
                for (android.os.Looper looper : ShadowLooper.getAllLoopers()) {
                    if (looper.getThread().getName().equals("Filter") && looper.getThread().isAlive()) {
                        Shadows.shadowOf(looper).idle();
                    }
                }
                root(activity).windowFocusChanged(true);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (root(activity) != null) {
                root(activity).windowFocusChanged(false);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (root(activity) != null) {
                root(activity).dispatchAppVisibility(false);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * The lowest window that takes touches and typing: while a dialog or a focusable popup shows,
     * it holds them all (a window that is touch modal), so the windows beneath it get none.
     */
    private static int firstReachable(List<Root> roots) {
        for (int i = roots.size() - 1; i > 0; i--) {
            int flags = windowFlags(roots.get(i));
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                return i;
            }
        }
        return 0;
    }

    /** The window that has the key focus: the topmost one that can take it. */
    public static View focusedWindow(List<Root> roots) {
        for (int i = roots.size() - 1; i > 0; i--) {
            if ((windowFlags(roots.get(i)) & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return roots.get(i).view;
            }
        }
        return roots.get(0).view;
    }

    private static int windowFlags(Root root) {
        ViewGroup.LayoutParams params = root.view.getLayoutParams();
        return params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).flags : 0;
    }

    private static int toastsSeen;

    /** The toast shown since the last call, if any. */
    public static String newToasts() {
        int shown = ShadowToast.shownToastCount();
        String text = shown > toastsSeen && ShadowToast.getTextOfLatestToast() != null
                ? "Toast: " + ShadowToast.getTextOfLatestToast() + "\n" : "";
        toastsSeen = shown;
        return text;
    }

    /** Clicks the first clickable item whose text is the given one (or contains it). */
    public static void click(Activity activity, String text) {
        List<Item> items = items(activity);
        Item found = null;
        for (Item item : items) {
            if (item.click != null && item.text.equals(text)) {
                found = item;
                break;
            }
        }
        for (int i = 0; found == null && i < items.size(); i++) {
            if (items.get(i).click != null && items.get(i).text.contains(text)) {
                found = items.get(i);
            }
        }
        if (found == null) {
            throw new AssertionError("Nothing clickable shows \"" + text + "\". The screen shows:\n" + dump(activity));
        }
        found.click.run();
        ShadowLooper.idleMainLooper();
    }

    /** Shown, and (once laid out) inside the window: a pager's other pages are not. */
    private static boolean onScreen(View view) {
        return view.isShown() && (view.getWidth() == 0 || view.getHeight() == 0
                || view.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** A text inside a clickable row or tab clicks as that row or tab does. */
    private static void collect(View view, List<Item> items, View clickableAncestor) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof RootForTest) {
            collectCompose((RootForTest) view, items);
            return;
        }
        if (view instanceof WebView) {
            collectWebPage((WebView) view, items);
            return;
        }
        if (view instanceof android.view.SurfaceView) {
            // What the view's surface shows, as the GPU stand-in (testing.Gpu) drew it.
            items.add(new Item(view.getClass().getSimpleName(), Gpu.describe(view), null));
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String kind = view instanceof EditText ? "EditText"
                    : view instanceof CompoundButton || view instanceof Button ? view.getClass().getSimpleName()
                    : "TextView";
            CharSequence text = textView.getText();
            if ((text == null || text.length() == 0) && view instanceof EditText && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            View target = view.isClickable() ? view : clickableAncestor;
            if (text != null && text.length() > 0) {
                items.add(new Item(kind, text.toString(), target == null ? null
                        : target instanceof AdapterView ? () -> clickItem((AdapterView<?>) target, view)
                        : isDrawerHandle(target) ? ((android.widget.SlidingDrawer) target.getParent())::animateToggle
                        : target::performClick, target == null || target.isEnabled()));
            }
        } else if (view.isClickable() && view.getContentDescription() != null && !(view instanceof ViewGroup)) {
            items.add(new Item(view.getClass().getSimpleName(), "[" + view.getContentDescription() + "]", view::performClick,
                    view.isEnabled()));
        }
        if (view instanceof AdapterView) {
            // A row of a list (a dialog's choices...) clicks as the list's item click.
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                for (Item item : items(row)) {
                    items.add(item.click != null ? item : new Item(item.kind, item.text, () -> clickItem(list, row)));
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), items, view.isClickable() ? view : clickableAncestor);
            }
        }
    }

    /** A sliding drawer takes a tap on its handle itself: it opens or closes. */
    private static boolean isDrawerHandle(View view) {
        return view.getParent() instanceof android.widget.SlidingDrawer
                && ((android.widget.SlidingDrawer) view.getParent()).getHandle() == view;
    }

    /** A tap on a row of a list or grid: its item click, or a touch down and up at its middle. */
    private static void clickItem(AdapterView<?> list, View view) {
        View row = view;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        if (list.getOnItemClickListener() != null) {
            // What the list makes of the tap (its own touch handling leaves out dialog windows here).
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            return;
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void collectCompose(RootForTest root, List<Item> items) {
        root.measureAndLayoutForTest();
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
            SemanticsConfiguration config = node.getConfig();
            Object editable = value(config, SemanticsProperties.INSTANCE.getEditableText());
            List<?> texts = value(config, SemanticsProperties.INSTANCE.getText());
            List<?> descriptions = value(config, SemanticsProperties.INSTANCE.getContentDescription());
            Object role = value(config, SemanticsProperties.INSTANCE.getRole());
            AccessibilityAction<?> onClick = value(config, SemanticsActions.INSTANCE.getOnClick());
            // A control that shows no text (an icon button) goes by its test tag, as "#tag".
            String tag = value(config, SemanticsProperties.INSTANCE.getTestTag());
            boolean untitled = (texts == null || texts.isEmpty()) && (descriptions == null || join(descriptions).isEmpty());
            String text = onClick != null && tag != null && untitled && editable == null ? "#" + tag
                    : editable != null && (editable.toString().length() > 0 || texts == null || texts.isEmpty())
                    ? editable.toString()
                    : editable != null ? "[" + join(texts) + "]"
                    : texts != null && !texts.isEmpty() ? join(texts)
                    : descriptions != null && !descriptions.isEmpty() ? "[" + join(descriptions) + "]"
                    : null;
            if (text == null) {
                continue;
            }
            String kind = editable != null ? "TextField" : role != null ? role.toString()
                    : texts == null || texts.isEmpty() ? "Image" : "Text";
            Runnable click = onClick == null ? null
                    : () -> ((kotlin.jvm.functions.Function0<?>) onClick.getAction()).invoke();
            items.add(new Item(kind, text, click, !config.contains(SemanticsProperties.INSTANCE.getDisabled())));
        }
    }

    private static <T> T value(SemanticsConfiguration config, SemanticsPropertyKey<T> key) {
        return config.contains(key) ? config.get(key) : null;
    }

    private static String join(List<?> parts) {
        StringBuilder out = new StringBuilder();
        for (Object part : parts) {
            out.append(out.length() > 0 ? " " : "").append(part);
        }
        return out.toString();
    }

    private static final Pattern LINK = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL);

    /** The text of the page the WebView loaded (pages of the app's assets are read from there). */
    private static void collectWebPage(WebView webView, List<Item> items) {
        String url = webView.getUrl();
        String prefix = "file:///android_asset/";
        if (url == null || !url.startsWith(prefix)) {
            items.add(new Item("WebPage", String.valueOf(url), null));
            return;
        }
        String html;
        try (InputStream in = webView.getContext().getAssets().open(url.substring(prefix.length()))) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError("The WebView loaded " + url + ", which the app does not ship", e);
        }
        String body = html.replaceAll("(?s)<head>.*?</head>", "");
        Matcher link = LINK.matcher(body);
        int start = 0;
        while (link.find()) {
            addWebText(body.substring(start, link.start()), items);
            String href = link.group(1);
            String target = href.contains(":") ? href : Uri.parse(url).buildUpon().path(
                    Uri.parse(url).getPath().replaceAll("[^/]*$", "") + href).build().toString();
            items.add(new Item("Link", plain(link.group(2)), () -> {
                if (!webView.getWebViewClient().shouldOverrideUrlLoading(webView, target)) {
                    // The WebView keeps the pages it showed, for its Back (Robolectric's keeps none).
                    if (webView.copyBackForwardList().getSize() == 0) {
                        Shadows.shadowOf(webView).pushEntryToHistory(url);
                    }
                    webView.loadUrl(target);
                    Shadows.shadowOf(webView).pushEntryToHistory(target);
                }
            }));
            start = link.end();
        }
        addWebText(body.substring(start), items);
    }

    private static void addWebText(String html, List<Item> items) {
        for (String block : html.split("(?i)</?(p|h\\d|li|div|br|ul|ol|body|html|!DOCTYPE)[^>]*>")) {
            String text = plain(block);
            if (!text.isEmpty()) {
                items.add(new Item("WebText", text, null));
            }
        }
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&").replaceAll("\\s+", " ").trim();
    }
}
