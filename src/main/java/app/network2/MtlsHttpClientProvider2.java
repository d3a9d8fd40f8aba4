/*
 * Contract for supplying HTTP clients, either a plain one or one bound to a keystore alias and
 * endpoint for mutual TLS, both through calls that take a Continuation. The default methods
 * install a logging plugin that sends its output to HttpClientLogger, and a timeout plugin whose
 * three settings share one duration. getMtlsHttpClient$default fills in omitted arguments from a
 * bit mask before it calls the real method.
 */
package app.network2;

import keystore.Endpoint;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface MtlsHttpClientProvider2 {
    public static final Companion INSTANCE = Companion.$$INSTANCE;

    Object getHttpClient(Continuation continuation);

    Object getMtlsHttpClient(String url, String keyStoreAlias, Endpoint endpoint, boolean enabled, long timeout, Continuation continuation) throws Exception;

    default void installLogging(Ha.j_2 config) {
        Intrinsics.checkNotNullParameter(config, "config");
        config.o(Qa.u_2.N(), given -> loggingConfigLambda((Qa.m_2) given));
    }

    default void installTimeouts(Ha.j_2 config, long timeoutValue) {
        Intrinsics.checkNotNullParameter(config, "config");
        config.o(Oa.Y_2.n(), given -> timeoutConfigLambda(this, timeoutValue, (Oa.V_2) given));
    }

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    // Positive durations in whole milliseconds, otherwise null
    private Long timeoutMillisOrNull(long millis) {
        return jd.b_2.v(millis, jd.b_2.d.e()) > 0 ? Long.valueOf(jd.b_2.E(millis)) : null;
    }

    private static Unit configureLogging(Qa.m_2 logging) {
        Intrinsics.checkNotNullParameter(logging, "$this$install");
        logging.h(Qa.l_2.d(Qa.j_2.a));
        logging.g(Qa.g_2.ALL);
        logging.h(new HttpClientLogger());
        return Unit.INSTANCE;
    }

    private static Unit configureTimeouts(MtlsHttpClientProvider2 provider, long duration, Oa.V_2 httpTimeouts) {
        Intrinsics.checkNotNullParameter(httpTimeouts, "$this$install");
        Long firstTimeout = provider.timeoutMillisOrNull(duration);
        Long defaultTimeout = 10000L;
        // When timeoutMillisOrNull returns null, the setting falls back to 10000 ms. The same
        // duration is converted three times and passed to all three setters, so the three timeouts
        // always end up equal.
        httpTimeouts.f(firstTimeout == null ? defaultTimeout : firstTimeout);
        Long secondTimeout = provider.timeoutMillisOrNull(duration);
        httpTimeouts.e(secondTimeout == null ? defaultTimeout : secondTimeout);
        Long thirdTimeout = provider.timeoutMillisOrNull(duration);
        httpTimeouts.g(thirdTimeout != null ? thirdTimeout : defaultTimeout);
        return Unit.INSTANCE;
    }

    static Unit timeoutConfigLambda(MtlsHttpClientProvider2 provider, long duration, Oa.V_2 httpTimeouts) {
        return configureTimeouts(provider, duration, httpTimeouts);
    }

    static Unit loggingConfigLambda(Qa.m_2 logging) {
        return configureLogging(logging);
    }

    static Object getMtlsHttpClient$default(MtlsHttpClientProvider2 mtlsHttpClientProvider, String url, String keyStoreAlias, Endpoint endpoint, boolean enabled, long timeout, Continuation continuation, int mask, Object handler) throws Exception {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMtlsHttpClient-myKFqkg");
        }
        // Mask bit 8 marks enabled as omitted, which turns it into false; bit 16 marks timeout as
        // omitted, which replaces it with jd.b_2.d.e(). For example, mask 24 replaces both, while
        // mask 0 passes the caller's values through. A non-null handler is rejected.
        return mtlsHttpClientProvider.getMtlsHttpClient(url, keyStoreAlias, endpoint, (mask & 8) != 0 ? false : enabled, (mask & 16) != 0 ? jd.b_2.d.e() : timeout, continuation);
    }
}
