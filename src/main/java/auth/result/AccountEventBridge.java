package auth.result;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Hands the account events that the command controller publishes to every listener added and to
 * the one listener set (the engineering screen).
 */
public final class AccountEventBridge implements ObservableController {
    private final List<Function1> listeners = new CopyOnWriteArrayList<>();

    private volatile Function1 listener;

    public AccountEventBridge() {
    }

    /** As BiometricDiModule builds it, with the scope of the app's events (they are delivered at once). */
    public AccountEventBridge(kotlinx.coroutines.CoroutineScope scope) {
    }

    @Override
    public void addListener(Function1 listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Function1 listener) {
        listeners.remove(listener);
    }

    @Override
    public void setListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public void publishResult(AccountEvent accountEvent) {
        for (Function1 each : listeners) {
            each.invoke(accountEvent);
        }
        Function1 single = listener;
        if (single != null) {
            single.invoke(accountEvent);
        }
    }
}
