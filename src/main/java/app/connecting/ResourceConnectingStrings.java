/*
 * Implements ConnectingStrings by loading each string from resources through the stored Context.
 * Every call does a fresh lookup and follows that context's current locale and configuration. The
 * six label getters inline the lookup, while the connecting-message methods share the private text
 * helper. Both paths call Resources.getString and require a non-null result.
 */
package app.connecting;

import app.res.StringResIds;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceConnectingStrings implements ConnectingStrings {
    /**
     * Kept for the object's lifetime and used for every lookup. Its configuration decides which
     * localized value is returned.
     */
    private final Context context;

    public ResourceConnectingStrings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // app.connecting.ConnectingStrings
    public String getConnectingTitle() {
        // getString throws Resources.NotFoundException for an unknown id. The following check only
        // guards against a null return.
        String string = this.context.getResources().getString(StringResIds.connecting_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override // app.connecting.ConnectingStrings
    public String getRetryLabel() {
        String string = this.context.getResources().getString(StringResIds.retry);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override // app.connecting.ConnectingStrings
    public String getCancelLabel() {
        String string = this.context.getResources().getString(StringResIds.cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override // app.connecting.ConnectingStrings
    public String getErrorTitle() {
        String string = this.context.getResources().getString(StringResIds.error_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override // app.connecting.ConnectingStrings
    public String getDisclaimer() {
        String string = this.context.getResources().getString(StringResIds.disclaimer);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override // app.connecting.ConnectingStrings
    public String getOkLabel() {
        String string = this.context.getResources().getString(StringResIds.ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
    /**
     * Shared lookup for the message methods below. It behaves exactly like the inline code in the
     * label getters above.
     */
    private String text(int id) {
        String string = this.context.getResources().getString(id);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override // app.connecting.ConnectingStrings
    public String initialMessage() {
        // Each message method maps to one fixed resource id and caches nothing, so repeated calls
        // repeat the resource lookup.
        return text(StringResIds.connecting_message_initial);
    }

    @Override // app.connecting.ConnectingStrings
    public String secondMessage() {
        return text(StringResIds.connecting_message_second);
    }

    @Override // app.connecting.ConnectingStrings
    public String thirdMessage() {
        return text(StringResIds.connecting_message_third);
    }

    @Override // app.connecting.ConnectingStrings
    public String restartMessage() {
        return text(StringResIds.connecting_message_restart);
    }

    @Override // app.connecting.ConnectingStrings
    public String longWaitMessage() {
        return text(StringResIds.connecting_message_long_wait);
    }

    @Override // app.connecting.ConnectingStrings
    public String finalMessage() {
        // Like the others, this returns the text as stored, with no format arguments applied.
        return text(StringResIds.connecting_message_final);
    }
}
