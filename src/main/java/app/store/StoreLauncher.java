package app.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

/**
 * Opens a store page in a new task.
 *
 * <p>The {@link Context} is resolved from the root Koin scope at call time.
 */
public abstract class StoreLauncher {

    /**
     * URL opened when none is supplied.
     */
    public static final String UPDATE_URL =
            "https://play.google.com/store/apps/details?id=com.example.client";

    /** Open {@code url} (or {@link #UPDATE_URL} when null). */
    public static void openStore(String url) {
        // The Context is looked up again on every call, so this class holds no Context of its own.
        Context context = GlobalContext.INSTANCE.get().l().e().b(Reflection.b(Context.class), null, null);
        // Only null falls back to UPDATE_URL; an empty string is parsed as given.
        String target = (url != null) ? url : UPDATE_URL;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        // This flag is needed when the Context is not an Activity, because startActivity throws
        // otherwise.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The same, by the name the upgrade view's Update button calls. */
    public static void launch(String url) {
        openStore(url);
    }
}
