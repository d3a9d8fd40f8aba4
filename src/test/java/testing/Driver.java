package testing;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

/**
 * Runs the program as a user does: starts it from its launcher and plays steps on the screen in
 * front, one a line ("click Add account", "type Server = localhost", "back", "menu Help",
 * "open https://...", "allow", "deny", "wait 5"). After each step it prints the step, the
 * activities started since and the screen.
 *
 * It also does the system's part that Robolectric leaves out, here and nowhere else: it keeps the
 * task's activities (starting, resuming, finishing them, with results and intent flags), starts
 * the program's services (bound ones through Robolectric's real binding), shows the runtime
 * permission dialog, and, through {@link SystemAccountManager}, answers AccountManager.
 *
 * A verb that a host other than the user would play (a camera frame, a push message...) is a class
 * testing.verbs.CamelCaseVerb implementing {@link Verb}, found by its name.
 */
public final class Driver {

    /** A verb of the step language beyond the built-in ones. */
    public interface Verb {
        void play(Driver driver, String argument) throws Exception;
    }

    /** A step that can't be done: the run stops on it. */
    public static final class StepFailed extends AssertionError {
        public StepFailed(String step, String why, String screen) {
            super("Step \"" + step + "\" can't be done: " + why + "\n" + screen);
        }
    }

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final Intent requestIntent;

        Entry(ActivityController<? extends Activity> controller, Entry caller, Intent requestIntent) {
            this.controller = controller;
            this.caller = caller;
            this.requestIntent = requestIntent;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Application application = RuntimeEnvironment.getApplication();
    private final PrintStream out;
    private final List<Entry> task = new ArrayList<>();
    private final List<String> started = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private ShadowActivity.PermissionsRequest answered;
    private String step = "start";
    /** How far the frames of the step's own animations (a page sliding in...) may still move the clock. */
    private long animationLeft;
    private static final long STEP_ANIMATION_NANOS = 1_000_000_000L;

    public Driver(PrintStream out) {
        this.out = out;
        // Bound services of the program's manifest are created and bound as the system would.
        System.setProperty("robolectric.bindRealServices", "true");
        // Activities get the context a device gives them (a visual context with its display).
        System.setProperty("robolectric.createActivityContexts", "true");
        // Coroutine delays follow the device's clock, which "wait" advances.
        kotlinx.coroutines.AbstractTimeSourceKt.mockTimeSource(new SimulatedClock());
        // Frames come as the clock moves (see drawFrame).
        ShadowChoreographer.setPaused(true);
        SystemKeyStore.install();
        SystemTls.install();
        SystemBrowser.install(application);
        ManifestProviders.install(application);
    }

    /** Starts the program from the activity that answers MAIN/LAUNCHER and prints where it ends. */
    public Activity start() {
        networkValidated();
        // The phone has a WebView provider, as phones do (Help is offered only where it has one).
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        List<ResolveInfo> launchers = application.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.size() != 1) {
            throw new AssertionError("the manifest must name one launcher activity, it names " + launchers.size());
        }
        ActivityInfo launcher = launchers.get(0).activityInfo;
        out.println("Launcher: " + launcher.name);
        launch(main.setClassName(application, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
        started.clear();
        animationLeft = STEP_ANIMATION_NANOS;
        settle();
        printStarted();
        return front();
    }

    /**
     * The phone's network reaches the internet: the system marks it validated (WorkManager's
     * network constraint waits for that).
     */
    private void networkValidated() {
        ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Plays each step of the file (blank lines and lines starting with # are skipped). */
    public void play(Path file) throws IOException {
        for (String line : Files.readAllLines(file)) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                play(trimmed);
            }
        }
    }

    /** Plays one step, then prints it, the activities started since and the screen. */
    public void play(String line) {
        step = line;
        int space = line.indexOf(' ');
        String verb = space < 0 ? line : line.substring(0, space);
        String argument = space < 0 ? "" : line.substring(space + 1).trim();
        animationLeft = STEP_ANIMATION_NANOS;
        try {
            if (pendingPermissions() != null && (verb.equals("click") || verb.equals("type") || verb.equals("menu"))) {
                throw fail("the system's permission dialog is in front: allow or deny first");
            }
            switch (verb) {
                case "click": click(argument); break;
                case "type": type(argument); break;
                case "back": back(); break;
                case "menu": menu(argument); break;
                case "open": open(argument); break;
                case "allow": answerPermissions(true); break;
                case "deny": answerPermissions(false); break;
                case "wait": waitFor(argument); break;
                default: verb(verb).play(this, argument);
            }
        } catch (StepFailed e) {
            throw e;
        } catch (Exception e) {
            throw (StepFailed) fail(e.toString()).initCause(e);
        }
        settle();
        out.println("> " + line);
        printStarted();
        printScreen();
    }

    /** The step that can't be done, with the screen as it is. */
    public StepFailed fail(String why) {
        return new StepFailed(step, why, screen());
    }

    public Activity front() {
        return task.isEmpty() ? null : task.get(task.size() - 1).activity();
    }

    /** The intents the program handed to other apps (a browser, a share sheet...), oldest first. */
    public List<Intent> outsideIntents() {
        return outside;
    }

    public Application application() {
        return application;
    }

    // ---- verbs ----

    private void click(String text) {
        Screen.Item item = Screen.find(roots(), text, true);
        if (item == null) {
            throw fail("nothing clickable shows \"" + text + "\"");
        }
        if (!item.enabled) {
            throw fail("the control \"" + text + "\" is disabled");
        }
        item.click();
    }

    private void type(String argument) {
        int equals = argument.indexOf(" = ");
        if (equals < 0) {
            throw fail("write it as: type LABEL = VALUE");
        }
        String label = argument.substring(0, equals).trim();
        if (!Screen.type(roots(), label, argument.substring(equals + 3))) {
            throw fail("no text field is labelled \"" + label + "\"");
        }
    }

    /**
     * The Back key, as the system delivers it: down and up to the window that has the key focus
     * (a dialog or popup over the activity, else the activity), whose key handling runs first;
     * the activity's default on the key's release is its back handling.
     */
    private void back() {
        if (front() == null) {
            throw fail("no screen is shown");
        }
        if (pendingPermissions() != null) {
            // The system's permission dialog takes the key: it closes, the permissions denied.
            answerPermissions(false);
            return;
        }
        android.view.View window = Screen.focusedWindow(roots());
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    private void menu(String title) {
        Activity front = front();
        if (front == null) {
            throw fail("no screen is shown");
        }
        Menu menu = new MenuBuilder(front);
        front.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        front.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getTitle() != null) {
                titles.add(item.getTitle().toString());
                if (item.getTitle().toString().equals(title) && item.isEnabled()) {
                    front.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                    return;
                }
            }
        }
        throw fail("the options menu has no item \"" + title + "\" (it has " + titles + ")");
    }

    private void open(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(application.getPackageName());
        List<ResolveInfo> found = application.getPackageManager().queryIntentActivities(view, 0);
        if (found.isEmpty()) {
            throw fail("no activity of the manifest answers " + uri);
        }
        launch(view.setClassName(application, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
    }

    private void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request == null) {
            throw fail("no permission is asked for");
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (allow) {
                Shadows.shadowOf(application).grantPermissions(permission);
            }
            results[i] = application.checkSelfPermission(permission);
        }
        // As the system's dispatch of the answer does, the activity may ask again from now on.
        org.robolectric.util.ReflectionHelpers.setField(front(), "mHasCurrentPermissionsRequest", false);
        front().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void waitFor(String seconds) {
        long millis;
        try {
            millis = Math.round(Double.parseDouble(seconds) * 1000);
        } catch (NumberFormatException e) {
            throw fail("write it as: wait SECONDS");
        }
        // In steps of a second, so that the work each tick starts (on the main looper and on
        // background threads) runs before the next falls due. Frames come with the waited time.
        animationLeft = 0;
        for (long left = millis; left > 0; left -= 1000) {
            ShadowLooper.idleMainLooper(Math.min(left, 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
            settle();
            // A person who waits gives a server that long to answer: while the program awaits an
            // HTTP answer, the waited time passes in real time too.
            long until = System.currentTimeMillis() + Math.min(left, 1000);
            while (Threads.awaitingHttp() && System.currentTimeMillis() < until) {
                sleep(20);
                settle();
            }
        }
    }

    private static Verb verb(String name) throws ReflectiveOperationException {
        StringBuilder type = new StringBuilder("testing.verbs.");
        for (String part : name.split("-")) {
            if (!part.isEmpty()) {
                type.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        try {
            return Class.forName(type.toString()).asSubclass(Verb.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("unknown verb \"" + name + "\"");
        }
    }

    // ---- the system's part ----

    /**
     * Runs the main looper and lets background work finish, following the activities and services
     * the program starts and the activities that finish, until all is quiet.
     */
    public void settle() {
        long deadline = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            boolean worked = false;
            ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
            if (!main.isIdle()) {
                main.idle();
                worked = true;
            }
            worked |= followActivities();
            worked |= followServices();
            worked |= Threads.busy();
            long moved = worked ? -1 : drawFrame(animationLeft > 0);
            if (moved >= 0) {
                main.idle();
                animationLeft -= moved;
                // Once the step's time for animations is used up, a frame's work (layout,
                // recomposition) counts as quiet: an animation that runs asks for frames without end.
                worked = moved > 0;
            }
            quiet = worked ? 0 : quiet + 1;
            if (!worked) {
                sleep(15);
            }
        }
    }

    /**
     * Draws the frame the program asked for. Frames come as the device's time passes, and here it
     * passes only as the steps make it pass (the choreographer is paused, see the constructor): a
     * frame in the step's time for animations moves the clock to the frame's time, as its own work
     * does on a device; after that, a frame is drawn at the clock's time, so that an animation
     * without end (a progress indicator) doesn't move it. Gives how far the clock moved, -1 when
     * no frame was asked for.
     */
    static long drawFrame(boolean inStepTime) {
        long due = ShadowChoreographer.getNextVsyncTimeNanos();
        if (due == 0) {
            return -1;
        }
        long now = android.os.SystemClock.uptimeNanos();
        if (inStepTime && due > now) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofNanos(due - now));
            return due - now;
        }
        try {
            Method setDue = ShadowChoreographer.class.getDeclaredMethod("setNextVsyncTimeNanos", long.class);
            setDue.setAccessible(true);
            setDue.invoke(null, now);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The clock's listeners run, the display's among them, which sends the frame now due.
        android.os.SystemClock.sleep(0);
        return 0;
    }

    private boolean followActivities() {
        boolean changed = false;
        Intent next;
        while ((next = Shadows.shadowOf(application).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = nextStartedForResult();
            int requestCode = forResult != null && forResult.intent == next ? forResult.requestCode : -1;
            launch(next, requestCode);
            changed = true;
        }
        for (int i = task.size() - 1; i >= 0; i--) {
            Entry entry = task.get(i);
            if (entry.activity().isFinishing() || entry.activity().isDestroyed()) {
                finish(entry);
                changed = true;
            }
        }
        return changed;
    }

    private void launch(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo found = application.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (found == null || !found.activityInfo.packageName.equals(application.getPackageName())) {
                outside.add(intent);
                started.add("(outside the program) " + intent);
                return;
            }
            component = new ComponentName(found.activityInfo.packageName, found.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        if (!task.isEmpty() && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0
                && Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            // The home screen's icon brings the program's task to the front: the user left it for
            // the home screen, then its front activity shows again; none is created.
            task.get(task.size() - 1).controller.pause().stop().restart().resume();
            return;
        }
        started.add(component.getClassName());
        ActivityInfo info;
        try {
            info = application.getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("the manifest declares no activity " + component.getClassName());
        }
        int flags = intent.getFlags();
        Entry existing = null;
        for (Entry entry : task) {
            if (entry.activity().getClass().getName().equals(component.getClassName())) {
                existing = entry;
            }
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!task.isEmpty()) {
                remove(task.get(task.size() - 1));
            }
            existing = null;
        }
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        // As on a device, the activities cleared leave the task at once, the front one paused; they
        // stop and are destroyed once the activity coming to the front has resumed.
        List<Entry> cleared = new ArrayList<>();
        if (existing != null && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            while (task.get(task.size() - 1) != existing) {
                cleared.add(leave(task.get(task.size() - 1), cleared.isEmpty()));
            }
            if (singleTop || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                existing.controller.newIntent(intent).restart().resume();
                destroy(cleared);
                return;
            }
            cleared.add(leave(existing, cleared.isEmpty()));
        } else if (existing != null && (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            if (existing != task.get(task.size() - 1)) {
                Entry front = task.get(task.size() - 1);
                front.controller.pause();
                task.remove(existing);
                task.add(existing);
                existing.controller.newIntent(intent).restart().resume();
                front.controller.stop();
            } else {
                existing.controller.newIntent(intent);
            }
            return;
        } else if (existing != null && singleTop && existing == task.get(task.size() - 1)) {
            existing.controller.pause().newIntent(intent).resume();
            return;
        }
        Entry caller = task.isEmpty() ? null : task.get(task.size() - 1);
        if (caller != null && cleared.isEmpty()) {
            caller.controller.pause();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no class " + component.getClassName());
        }
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), requestCode >= 0 ? caller : null,
                requestCode >= 0 ? intent : null);
        task.add(entry);
        // Only the task's first activity is its root (Robolectric calls every activity one).
        Shadows.shadowOf(entry.activity()).setIsTaskRoot(task.size() == 1);
        entry.controller.setup();
        if (caller != null && cleared.isEmpty() && !caller.activity().isFinishing()) {
            caller.controller.stop();
        }
        destroy(cleared);
    }

    /** A cleared activity leaves the task; the front one is paused. */
    private Entry leave(Entry entry, boolean front) {
        task.remove(entry);
        if (!task.isEmpty()) {
            Shadows.shadowOf(task.get(0).activity()).setIsTaskRoot(true);
        }
        if (front && !entry.activity().isDestroyed()) {
            entry.controller.pause();
        }
        return entry;
    }

    private static void destroy(List<Entry> cleared) {
        for (Entry entry : cleared) {
            if (!entry.activity().isDestroyed()) {
                entry.controller.stop().destroy();
            }
        }
    }

    /** The request code of each start; Robolectric keeps it in a list beside the started intents. */
    private static ShadowActivity.IntentForResult nextStartedForResult() {
        try {
            Object instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
            Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
            next.setAccessible(true);
            return (ShadowActivity.IntentForResult) next.invoke(Shadow.extract(instrumentation));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finished activity leaves the task; the one beneath comes back with its result. */
    private void finish(Entry entry) {
        boolean wasFront = entry == task.get(task.size() - 1);
        ShadowActivity shadow = Shadows.shadowOf(entry.activity());
        if (!entry.activity().isDestroyed()) {
            entry.controller.pause();
        }
        task.remove(entry);
        if (!task.isEmpty()) {
            Shadows.shadowOf(task.get(0).activity()).setIsTaskRoot(true);
        }
        if (entry.caller != null && task.contains(entry.caller)) {
            Shadows.shadowOf(entry.caller.activity()).receiveResult(entry.requestIntent,
                    shadow.getResultCode(), shadow.getResultIntent());
        }
        if (wasFront && !task.isEmpty()) {
            Entry beneath = task.get(task.size() - 1);
            if (!beneath.activity().isFinishing()) {
                beneath.controller.restart().resume();
            }
        }
        if (!entry.activity().isDestroyed()) {
            entry.controller.stop().destroy();
        }
    }

    private void remove(Entry entry) {
        task.remove(entry);
        if (!task.isEmpty()) {
            Shadows.shadowOf(task.get(0).activity()).setIsTaskRoot(true);
        }
        if (!entry.activity().isDestroyed()) {
            entry.controller.pause().stop().destroy();
        }
    }

    private boolean followServices() {
        boolean changed = false;
        Intent next;
        while ((next = Shadows.shadowOf(application).getNextStartedService()) != null) {
            ComponentName component = next.getComponent();
            if (component == null || !component.getPackageName().equals(application.getPackageName())) {
                continue;
            }
            Service bound = boundService(component);
            if (bound == null) {
                // An unbinding may have just ended the bound instance, its destroy still posted,
                // or a binding's create may wait behind a layout pass until the next frame: those
                // run first, so that an instance made for this start is the only one.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                bound = boundService(component);
                if (bound == null && drawFrame(false) >= 0) {
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                    bound = boundService(component);
                }
            }
            if (bound != null) {
                // Started and bound are one service, as on a device: the instance bound through
                // Robolectric's real binding takes the start (and a bind's own intent, which
                // Robolectric lists with the started ones).
                bound.onStartCommand(next, 0, services.size() + 1);
                changed = true;
                continue;
            }
            ServiceController<? extends Service> controller;
            try {
                controller = Robolectric.buildService(
                        Class.forName(component.getClassName()).asSubclass(Service.class), next).create();
            } catch (ClassNotFoundException e) {
                throw new AssertionError("no class " + component.getClassName());
            }
            services.put(component, controller);
            // Started and bound are one service: a later bind binds this instance.
            recordBound(component, controller.get());
            controller.withIntent(next).startCommand(0, services.size());
            changed = true;
        }
        return changed;
    }

    /** Robolectric's record of the real bound services: one per component, with its instance. */
    private static Map<Object, Object> boundRecords() throws ReflectiveOperationException {
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        for (java.lang.reflect.Field candidate : ShadowInstrumentation.class.getDeclaredFields()) {
            if (candidate.getType().getSimpleName().equals("RealBoundServices")) {
                candidate.setAccessible(true);
                Object real = candidate.get(instrumentation);
                java.lang.reflect.Field records = real.getClass().getDeclaredField("records");
                records.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<Object, Object> map = (Map<Object, Object>) records.get(real);
                return map;
            }
        }
        return null;
    }

    /** Enters a started instance in the bound services' records, so that a bind finds it. */
    private static void recordBound(ComponentName component, Service service) {
        try {
            Map<Object, Object> records = boundRecords();
            if (records == null) {
                return;
            }
            Class<?> type = Class.forName("org.robolectric.shadows.RealBoundServices$ServiceRecord");
            java.lang.reflect.Constructor<?> make = type.getDeclaredConstructor(ComponentName.class);
            make.setAccessible(true);
            Object record = make.newInstance(component);
            java.lang.reflect.Field field = type.getDeclaredField("service");
            field.setAccessible(true);
            field.set(record, service);
            records.put(component, record);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The instance Robolectric's real binding created for the component, if it is bound. */
    private static Service boundService(ComponentName component) {
        try {
            Map<Object, Object> records = boundRecords();
            Object record = records == null ? null : records.get(component);
            if (record == null) {
                return null;
            }
            java.lang.reflect.Field service = record.getClass().getDeclaredField("service");
            service.setAccessible(true);
            return (Service) service.get(record);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private ShadowActivity.PermissionsRequest pendingPermissions() {
        Activity front = front();
        if (front == null) {
            return null;
        }
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(front).getLastRequestedPermission();
        return request == null || request == answered ? null : request;
    }

    // ---- printing ----

    private void printStarted() {
        for (String name : started) {
            out.println("Started: " + name);
        }
        started.clear();
    }

    public void printScreen() {
        out.print(screen());
    }

    /** The screen in front: its activity, dialogs and menus, the permission dialog, new toasts. */
    public String screen() {
        Activity front = front();
        if (front == null) {
            return "Screen: none (the program shows no screen)\n";
        }
        StringBuilder text = new StringBuilder("Screen: ").append(front.getClass().getSimpleName()).append('\n');
        text.append(Screen.dump(roots()));
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request != null) {
            text.append("PermissionDialog: allow ").append(String.join(", ", request.requestedPermissions))
                    .append("? (allow / deny)\n");
        }
        android.hardware.biometrics.BiometricPrompt prompt = org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt();
        if (prompt != null) {
            text.append("BiometricPrompt: ").append(prompt.getTitle()).append(" (biometric ok / fail)\n");
        }
        text.append(Screen.newToasts());
        return text.toString();
    }

    private List<Screen.Root> roots() {
        return Screen.roots(front());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Whether a thread other than this one is running code (not waiting on a lock, a timer or I/O). */
    static final class Threads {
        /** Whether a thread awaits an HTTP answer: a call of OkHttp's or of HttpURLConnection is under way. */
        static boolean awaitingHttp() {
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) {
                    if (frame.getClassName().startsWith("okhttp3.internal.connection.RealCall")
                            || frame.getClassName().startsWith("sun.net.www.protocol.http.HttpURLConnection")) {
                        return true;
                    }
                }
            }
            return false;
        }

        /** Native methods that wait (for I/O, a peer, a signal); other native code, such as inflating a class file, works. */
        private static final java.util.regex.Pattern WAITS = java.util.regex.Pattern.compile(
                "(?i)read|accept|poll|wait|select|park|sleep|receive|recv|connect|signal|yield|^$");

        static boolean busy() {
            for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                Thread thread = entry.getKey();
                StackTraceElement[] stack = entry.getValue();
                if (thread == Thread.currentThread() || thread.getState() != Thread.State.RUNNABLE
                        || stack.length == 0 || stack[0].isNativeMethod() && WAITS.matcher(stack[0].getMethodName()).find()) {
                    continue;
                }
                String top = stack[0].getClassName();
                if (top.startsWith("sun.nio.ch.") || top.startsWith("java.net.") || top.startsWith("sun.net.")
                        || top.startsWith("java.lang.ref.") || thread.getName().startsWith("surefire")) {
                    continue;
                }
                return true;
            }
            return false;
        }
    }

}
