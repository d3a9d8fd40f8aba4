package testing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Firebase's token service, the host's part of push messaging (Play services and Firebase's
 * servers): the app instance's registration token, made when first asked for and kept until the
 * app deletes it or Firebase replaces it (the next one is another), and the topics the app
 * subscribes to. Delivery of messages is the step "push" (testing.verbs.Push), a new token the
 * step "push-token" (testing.verbs.PushToken).
 */
@Implements(FirebaseMessaging.class)
public class SystemFirebaseMessaging {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> TOPICS = ConcurrentHashMap.newKeySet();
    private static FirebaseMessaging instance;
    private static String token;

    /** The app instance's current token, or null when it has none. */
    public static synchronized String token() {
        return token;
    }

    /** The topics the app is subscribed to. */
    public static Set<String> topics() {
        return TOPICS;
    }

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = Shadow.newInstanceOf(FirebaseMessaging.class);
        }
        return instance;
    }

    /** Replaces the app instance's token by a new one (Firebase's rotation) and returns it. */
    public static synchronized String renewToken() {
        token = newToken();
        return token;
    }

    private static String newToken() {
        // An installation id, then the token proper, as Firebase writes them.
        byte[] id = new byte[16];
        byte[] proper = new byte[96];
        RANDOM.nextBytes(id);
        RANDOM.nextBytes(proper);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString(id) + ":" + base64.encodeToString(proper);
    }

    @Implementation
    protected Task<String> getToken() {
        synchronized (SystemFirebaseMessaging.class) {
            if (token == null) {
                token = newToken();
            }
            return Tasks.forResult(token);
        }
    }

    @Implementation
    protected Task<Void> deleteToken() {
        synchronized (SystemFirebaseMessaging.class) {
            token = null;
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> subscribeToTopic(String topic) {
        TOPICS.add(topic);
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> unsubscribeFromTopic(String topic) {
        TOPICS.remove(topic);
        return Tasks.forResult(null);
    }
}
