/*
 * Receives messages from the logging plugin configured in MtlsHttpClientProvider2 and passes each
 * one, wrapped in a lambda, to j_2.c.e under the tag "HttpClient".
 */
package app.network2;

import V3.j_2;
import kotlin.jvm.internal.Intrinsics;

public final class HttpClientLogger implements Qa.j_2 {
    HttpClientLogger() {
    }

    private static final String identity(String str) {
        return str;
    }

    @Override
    public void a(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        j_2.c.e("HttpClient", null, () -> identity(message));
    }
}
