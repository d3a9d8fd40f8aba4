package mobi.lannevel.client.the_informant.endpoints.bluetooth;

import app.diag.DebugLog;
import app.lifecycle.Lifecycle;

import endpoints.versioning.EndpointHost;

import proto.geometry.Decorations;

/**
 * The classic (BR/EDR) side of the Bluetooth endpoint. It joins the endpoint's listeners
 * when it is made; the endpoint stops it while the agent connection uses the adapter, starts it
 * again when the connection goes down, and hands it the agent's Bluetooth requests.
 */
class ClassicBluetoothService implements Lifecycle {
    private static final String TAG = "ClassicBluetoothService";

    private boolean running = true;

    ClassicBluetoothService(EndpointHost host, BluetoothEndpoint endpoint) {
        endpoint.addListener(this);
    }

    /**
     * The agent's requests carry nothing for classic Bluetooth beyond the bonded devices request, which
     * the endpoint answers itself, so they are only logged.
     */
    @Override
    public synchronized void setCallback(Decorations.Listener listener) {
        DebugLog.debug(TAG, "Bluetooth request from the agent, running=" + running);
    }

    @Override
    public synchronized void start() {
        DebugLog.debug(TAG, "start");
        running = true;
    }

    @Override
    public synchronized void stop() {
        DebugLog.debug(TAG, "stop");
        running = false;
    }
}
