/*
 * Contract for turning response headers and a certificate alias into authentication challenges.
 */
package app.network2;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface AuthChallengeHandler {
    Object handle(Map map, String certificateAlias, Continuation continuation) throws Exception;
}
