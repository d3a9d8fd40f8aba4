package app.transport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import A9.d_2;
import A9.e_2;

/**
 * Relays scanner callbacks to a Handler thread, the main looper unless another Handler is given.
 */
public final class DeviceMonitor {
    private final Handler handler;
    private final A9.b_2 deviceScanner;
    private final z9.a_2 preferences;
    private e_2 listener;

    public DeviceMonitor(Context context) {
        this(context, (Handler) null);
    }

    public DeviceMonitor(Context context, Handler handler) {
        // Application context is used so the scanner and preferences do not keep a shorter-lived
        // Context alive.
        this(handler == null ? new Handler(Looper.getMainLooper()) : handler, new A9.b_2(context.getApplicationContext()), new z9.a_2(context.getApplicationContext()));
    }

    public DeviceMonitor(Handler handler, A9.b_2 scanner, z9.a_2 preferences) {
        this.handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
        this.deviceScanner = scanner;
        this.preferences = preferences;
    }

    public void startMonitoring(A9.a_2 config, e_2 listener) {
        // The listener is set and the forwarder registered before scanning starts, so even the
        // earliest callback finds a target.
        this.listener = listener;
        this.deviceScanner.j(new ListenerForwarder());
        this.deviceScanner.h(config);
    }

    public void stopMonitoring() {
        this.deviceScanner.g();
        // Callbacks already posted still run but see a null listener and are dropped.
        this.listener = null;
    }

    /**
     * Each callback is posted, not delivered at once. The listener is checked when the Runnable
     * runs, not when the event arrives.
     */
    private final class ListenerForwarder implements e_2 {
        @Override
        public void a(final d_2 session) {
            DeviceMonitor.this.handler.post(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    if (DeviceMonitor.this.listener != null) {
                        DeviceMonitor.this.listener.a(session);
                    }
                }
            });
        }

        @Override
        public void b(final d_2 session, final boolean hasPermission) {
            DeviceMonitor.this.handler.post(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    if (DeviceMonitor.this.listener != null) {
                        DeviceMonitor.this.listener.b(session, hasPermission);
                    }
                }
            });
        }

        @Override
        public void c(final d_2 session, final boolean recognized) {
            DeviceMonitor.this.handler.post(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    if (DeviceMonitor.this.listener != null) {
                        DeviceMonitor.this.listener.c(session, recognized);
                    }
                }
            });
        }
    }
}
