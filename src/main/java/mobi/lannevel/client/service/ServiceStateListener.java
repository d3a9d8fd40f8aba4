package mobi.lannevel.client.service;

import activity.ActivityGroupMonitor;

import hyp.Loader;

/**
 * Holds only the service given at construction; tells it when the app's screens come to the front
 * (onActive) and when the last of them leaves (onInactive).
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
    public void onActive() {
        service.registerSensors();
    }

    @Override
    public void onInactive() {
        service.P();
    }
}
