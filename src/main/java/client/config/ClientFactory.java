/*
 * Builds an HttpClient in one call. It runs the caller's block on a fresh ClientConfig, creates
 * the engine from that config's chained engine block, wraps both in an HttpClient, and closes the
 * engine when the client's Job completes.
 */
package client.config;

import kotlin.jvm.internal.Intrinsics;

import client.functions.ConfigBlock;
import engine.HttpClientEngine;
import engine.HttpClientEngineFactory;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public abstract class ClientFactory {
    public static final HttpClient createClient(HttpClientEngineFactory engineFactory, ConfigBlock block) {
        Intrinsics.checkNotNullParameter(engineFactory, "engineFactory");
        Intrinsics.checkNotNullParameter(block, "block");
        ClientConfig config = new ClientConfig();
        block.invoke(config);
        // The engine is created after the block has run, so engine blocks added inside the block
        // take effect.
        HttpClientEngine requestScope = engineFactory.create(config.getConfiguration());
        HttpClient client = new HttpClient(requestScope, config, true);
        CoroutineContext.Element job = client.getCoroutineContext().get(Job.Key);
        // Throws if the client's coroutine context holds no Job.
        Intrinsics.checkNotNull(job);

        ((Job) job).invokeOnCompletion((it) -> {
            try {
                // The completion handler runs whether the Job completes normally, fails or is
                // cancelled, so the engine is closed in each of these cases.
                requestScope.close();
                return Unit.INSTANCE;
            } catch (Throwable throwable) {
                // Any throwable from close, checked ones included, propagates out of the
                // completion handler unchanged.
                throw sneakyRethrow(throwable);
            }

        });
        return client;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
