package mobi.lannevel.client.the_informant.endpoints.bluetooth;

import app.ble.BleProto;
import app.ble.BleProto.AuthContext;
import app.ble.BleProto.AuthContext.AdapterSetBondedDevices;
import app.ble.BleProto.AuthContext.AdapterState;
import app.ble.BleProto.AuthContext.DeviceId;
import app.ble.BleProto.AuthContext.DeviceInfo2;
import app.ble.BleProto.AuthContext.DeviceInfo2.DeviceType;

import account.AceAccountManager;
import account.AccountSession;

import app.diag.DebugLog;

import app.lifecycle.Lifecycle;

import endpoints.versioning.Endpoint;
import endpoints.versioning.EndpointHost;
import endpoints.versioning.EndpointVersions;
import endpoints.versioning.InterfaceDescriptor;
import endpoints.versioning.InterfaceEntry;
import endpoints.versioning.InterfaceRegistry;
import endpoints.versioning.TypedHolder;
import endpoints.versioning.Version;
import endpoints.versioning.VersionException;

import proto.geometry.Decorations;
import proto.geometry.Decorations.Listener;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

/**
 * Dispatches adapter state and bonded devices through the host worker, and hands client Bluetooth
 * events to registered Lifecycle listeners while the agent connection is up.
 */
public class BluetoothEndpoint implements Endpoint {
	private final ClassicBluetoothService classicService;
	private final GattRequestHandler gattHandler;

	private final ArrayList<Lifecycle> listeners = new ArrayList<Lifecycle>();
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Other actions are ignored. A state change resends the current state, which is still
			// subject to the policy override.
			if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				DebugLog.debug(TAG, "Received ACTION_STATE_CHANGED intent");
				sendCurrentAdapterState();
			}
		}
	};

	/**
	 * Always taken before listeners when both are held, so keep that order. receiverRegistered
	 * stops the receiver from being registered twice or unregistered while not registered, which
	 * Context rejects.
	 */
	private final Object lock = new Object();
	// guarded by lock
	private boolean receiverRegistered = false;
	private static final String TAG = "BluetoothEndpoint";
	private final EndpointHost host;
	private final EndpointVersions versions;
	private Version negotiatedVersion = null;

	private final AtomicBoolean connected = new AtomicBoolean(false);
	private BluetoothAdapter adapter = null;

	/**
	 * Stays false until a session reports Bluetooth enabled. While false, only STATE_OFF is
	 * reported.
	 */
	private boolean bluetoothAllowed = false;

	public static final class Factory {
		private final EndpointHost host;

		Factory(EndpointHost host) {
			this.host = host;
		}

		public BluetoothEndpoint create(InterfaceRegistry registry) {
			final EndpointVersions versions = createDescriptor();
			BluetoothEndpoint result = new BluetoothEndpoint(host, versions);
			registry.addEndpoint(TheAgentConnectionEndpoint.class, versions);
			return result;
		}

	}

	/**
	 * Only version 1.1 is offered. The list is fixed, so a VersionException is rethrown unchecked.
	 */
	static EndpointVersions createDescriptor() {
		try {
			return new EndpointVersions("BluetoothEndpoint",
					Arrays.asList(new Version(1, 1))); /* supported versions */
		} catch (VersionException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Undoes onConnectionIsUp by unregistering the state receiver and starting the listeners
	 * again. Nothing happens if no adapter was obtained.
	 */
	private void onConnectionIsDown() {
		DebugLog.debug(TAG, "got onConnectionIsDown");
		connected.set(false);
		negotiatedVersion = null;

		if (adapter != null) {
			synchronized (lock) {
				if (receiverRegistered) {
					host.getContext().unregisterReceiver(receiver);
					receiverRegistered = false;
					synchronized (listeners) {
						for (Lifecycle l : listeners) {
							l.start();
						}
					}
				} else {
					DebugLog.debug(TAG,
							"Bluetooth Intent Receiver already unregistered");
				}
			}
		}
	}

	private void onConnectionIsUp(InterfaceDescriptor d)  {
		DebugLog.debug(TAG, "got onConnectionIsUp");

		EndpointVersions ed = d.findEndpoint("BluetoothEndpoint");
		try {
			negotiatedVersion = versions.negotiateWith(ed);
		} catch (VersionException e) {
			// ignored, the previous version stays
		}

		connected.set(true);

		AccountSession session = AceAccountManager.getInstance();
		// A null session leaves bluetoothAllowed at its previous value, which is initially false.
		if (session != null) {
			bluetoothAllowed = session.isBluetoothEnabled();
			// When policy forbids Bluetooth, STATE_OFF is sent, the receiver is not registered and
			// the listeners are not stopped.
			if (!bluetoothAllowed) {
				sendAdapterState(BluetoothAdapter.STATE_OFF);
				DebugLog.debug(TAG, "bluetooth disabled by policy");
				return;
			}
		}

		if (adapter != null) {
			synchronized (lock) {
				// Registering stops every listener. onConnectionIsDown starts them again.
				if (!receiverRegistered) {
					IntentFilter filter = new IntentFilter(
							BluetoothAdapter.ACTION_STATE_CHANGED);
					ContextCompat.registerReceiver(host.getContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
					receiverRegistered = true;
					synchronized (listeners) {
						for (Lifecycle l : listeners) {
							l.stop();
						}
					}
				} else {
					DebugLog.debug(TAG,
							"Bluetooth Intent Receiver already registered");
				}
			}
			// Sent after registration, so a change that arrives in between is also reported by the
			// receiver.
			sendCurrentAdapterState();
		}
	}

	private void sendAdapterState(int state) {
		BleProto.ClientEventBuilder clientEvent = BleProto.newBuilder();
		AuthContext.Builder authContext = AuthContext.newBuilder();
		AdapterState.Builder stateSecrets = AdapterState.newBuilder();
		stateSecrets.setStateSecrets(state);
		authContext.setEvent(stateSecrets);
		clientEvent.setAuthContext(authContext);
		DebugLog.debug(TAG, "Sending AdapterState message");
		host.getWorker().broadcast(clientEvent);
	}

	@Override
	public synchronized void close() {
	}

	@Override
	public synchronized void start() {
		// The default adapter is fetched only once. On a device without Bluetooth it stays null,
		// and every path guarded by adapter != null then does nothing.
		if (adapter == null) {
			adapter = BluetoothAdapter.getDefaultAdapter();
			// Device does not support Bluetooth
			if (adapter == null) {
				DebugLog.error(TAG,"Failed to initialize Bluetooth Adapter");
			}
		}
	}

	@Override
	public void send(Object message) {
		// Messages of other types, and entries for other interfaces, are ignored.
		if (message instanceof InterfaceEntry) {
			InterfaceEntry e = (InterfaceEntry) message;
			if (e.getInterfaceClass() == TheAgentConnectionEndpoint.class) {
				onConnectionIsUp(e.getDescriptor());
			}
		} else if (message instanceof TypedHolder) {
			if (((TypedHolder) message).getType() == TheAgentConnectionEndpoint.class) {
				onConnectionIsDown();
			}
		} else if (message instanceof Decorations) {
			Decorations decor = (Decorations) message;
			if (decor.hasListener()) {
				handleClientEvent(decor.getListener());
			}

		}
	}

	void handleClientEvent(Listener listener) {
		DebugLog.debug(TAG, "Received bluetooth event from client");
		// Events are dropped unless an adapter exists and the connection is up. A bonded devices
		// request is answered directly. Any other event goes to every listener.
		if (adapter != null && connected.get()) {
			if (listener.isBondedDevicesRequest()) {
				DebugLog.debug(TAG, "Received GetBondedDevices");
				Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
				sendBondedDevices(bondedDevices);
				return;
			}
			synchronized (listeners) {
				for (Lifecycle l : listeners) {
					l.setCallback(listener);
				}
			}
		}
	}

	void addListener(Lifecycle lifecycle) {
		synchronized (listeners) {
			// A listener added twice is kept once.
			if (!listeners.contains(lifecycle)) {
				listeners.add(lifecycle);
			}
		}
	}

	private BluetoothEndpoint(EndpointHost host, EndpointVersions versions) {
		this.host = host;
		this.versions = versions;
		this.classicService = new ClassicBluetoothService(host, this);
		this.gattHandler = new GattRequestHandler(host, this);
	}

	public void sendBondedDevices(
			Set<BluetoothDevice> bondedDevices) {
		DeviceInfo2.Builder deviceInfo = null;
		AdapterSetBondedDevices.Builder bd = AdapterSetBondedDevices
				.newBuilder();
		// Each device gets a fresh builder. A null name leaves the name unset.
		for (BluetoothDevice d : bondedDevices) {
			deviceInfo = DeviceInfo2.newBuilder();

			deviceInfo.setMacaddr(MacAddress.parseAddress(d.getAddress()));
			deviceInfo.setExtraClass(d.getBluetoothClass().hashCode());
			if (d.getName() != null) {
				deviceInfo.setName(d.getName());
				DebugLog.debug(TAG, "device with name " + d.getName()
						+ " has DeviceClass "
						+ d.getBluetoothClass().hashCode());
			}

			switch (d.getType()) {
			case BluetoothDevice.DEVICE_TYPE_CLASSIC:
				deviceInfo.setType(DeviceType.DEVICE_TYPE_CLASSIC);
				break;
			case BluetoothDevice.DEVICE_TYPE_DUAL:
				deviceInfo.setType(DeviceType.DEVICE_TYPE_DUAL);
				break;
			case BluetoothDevice.DEVICE_TYPE_LE:
				deviceInfo.setType(DeviceType.DEVICE_TYPE_LE);
				break;
			// Any type value outside the three known ones is reported as unknown.
			case BluetoothDevice.DEVICE_TYPE_UNKNOWN:
			default:
				deviceInfo.setType(DeviceType.DEVICE_TYPE_UNKNOWN);
				break;
			}
			bd.addDevices(deviceInfo);
		}
		// An empty set adds no devices, so the empty flag is set explicitly.
		if (bondedDevices.isEmpty()) {
			bd.setEmpty(true);
		}
		AuthContext.Builder authCtx = AuthContext.newBuilder();
		authCtx.setCommand(bd);
		BleProto.ClientEventBuilder clientEvent = BleProto.newBuilder();
		clientEvent.setAuthContext(authCtx);
		DebugLog.debug(TAG, "Sending AdapterSetBondedDevices message");
		host.getWorker().broadcast(clientEvent);
	}

	public void sendUnsetBondedDevices(
			Set<BluetoothDevice> bondedDevices) {
		// One message is sent per device, so an empty set sends nothing.
		for (BluetoothDevice d : bondedDevices) {
			DeviceId.Builder bd = DeviceId.newBuilder();
			bd.setDevId(d.getAddress());
			AuthContext.Builder authCtx = AuthContext.newBuilder();
			authCtx.setDeviceId(bd);
			BleProto.ClientEventBuilder clientEvent = BleProto.newBuilder();
			clientEvent.setAuthContext(authCtx);
			DebugLog.debug(TAG, "Sending AdapterUnSetBondedDevices message");
			host.getWorker().broadcast(clientEvent);
		}
	}

	protected void sendCurrentAdapterState() {
		int state = BluetoothAdapter.STATE_OFF;
		if (adapter != null) {
			state = adapter.getState();
		} else {
			DebugLog.error(TAG, "Adapter not initialized, but should have been, sending STATE_OFF");
		}

		// Policy overrides the real adapter state, so a disallowed adapter is always reported as
		// STATE_OFF.
		if (!bluetoothAllowed) {
			sendAdapterState(BluetoothAdapter.STATE_OFF);
			return;
		}

		sendAdapterState(state);
	}
}
