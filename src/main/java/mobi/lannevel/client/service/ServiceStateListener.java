package mobi.lannevel.client.service;

import activity.ActivityGroupMonitor;

import hyp.Loader;

/**
 * Holds only the service given at construction; a and b implement GroupListener natively.
 */
public final class ServiceStateListener implements ActivityGroupMonitor.GroupListener {

    static {
        Loader.l(50776690);
    }

    final CommService service;

    ServiceStateListener(CommService service) {
        this.service = service;
    }

    @Override
    public native void a();

    @Override
    public native void b();
}
