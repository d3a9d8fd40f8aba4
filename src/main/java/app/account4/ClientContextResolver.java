/*
 * Maps any Context to the application's ClientContext. It returns the context itself if it already
 * is one, asks a DCClientApplication for its ClientContext, and otherwise recurses on the
 * application context.
 */
package app.account4;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import mobi.lannevel.client.DCClientApplication;

public abstract class ClientContextResolver {
    public static final ClientContext resolve(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (context instanceof ClientContext) {
            return (ClientContext) context;
        }
        if (context instanceof DCClientApplication) {
            return ((DCClientApplication) context).getClientContext();
        }
        // Recursion ends only when the application context is a ClientContext or a
        // DCClientApplication.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return resolve(applicationContext);
    }
}
