/*
 * Routes one push message by the keys of its data map and then lets the service show the
 * notification the message carries. It is launched by FcmMessageListenerService.F in the service's
 * coroutine scope and runs to the end without suspending. An account with a unid is handed to the
 * manager as one changed notification, an account alone gets a sync, and any other non-empty data
 * syncs every account. Whatever the route, service.G runs last.
 */
package mobi.lannevel.remote_notifications;

import java.util.Map;

import account.AceAccountManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.google.firebase.messaging.RemoteMessage;

import hyp.Loader;

import notification.LaunchNotification;

import kotlinx.coroutines.CoroutineScope;



final class ProcessMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    Object context;
    Object notification;
    Object messageId;
    Object body;
    Object title;
    Object tag;
    Object channel;
    Object iconRes;
    Object category;
    Object url;
    Object extra;
    Object sound;
    Object response;
    /**
     * Run-once guard: 0 before the body runs, 1 after, so a second resume throws.
     */
    int attempt;
    int index;
    int count;
    Object result;
    Object payload;
    Object token;
    Object label;
    final RemoteMessage message;
    final FcmMessageListenerService service;
    ProcessMessageContinuation(RemoteMessage message, FcmMessageListenerService service, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProcessMessageContinuation(message, service, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The casts are unchecked; a scope that is not a CoroutineScope throws ClassCastException.
        return B((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (attempt != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        attempt = 1;
        Map<String, String> data = message.getData();
        String accountName = data.get("account");
        String unid = data.get("unid");
        RemoteNotificationsManager manager = service.notifier;
        // Example: data {unid: "u"} with no account falls to the last branch and syncs every
        // account; empty data syncs nothing.
        if (accountName != null && unid != null) {
            // A notification of the account changed on the virtual device.
            manager.handleIncomingNotification(accountName, unid, data.get("stamp"),
                    new LaunchNotification(data.get("package"), data.get("tag"), data.get("id"), unid));
        } else if (accountName != null) {
            // An account without a unid only gets its notifications fetched again.
            manager.requestSync(accountName);
        } else if (!data.isEmpty()) {
            // No account named: every account fetches its notifications.
            AceAccountManager accounts = AceAccountManager.getInstance();
            // The count is read once, so accounts added during the loop are not synced.
            count = accounts.getAccountCount();
            for (index = 0; index < count; index++) {
                manager.requestSync(accounts.getAccountNameAt(index));
            }
        }
        // Runs after routing in every case, so a message with only a notification is still shown;
        // an exception from the manager skips it.
        service.G(message);
        return Unit.INSTANCE;
    }

    /**
     * Makes a fresh instance and runs its body at once with Unit as the result.
     */
    public final Object B(CoroutineScope scope, Continuation continuation) {
        return ((ProcessMessageContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    static {
        Loader.l(997097590);
    }
}
