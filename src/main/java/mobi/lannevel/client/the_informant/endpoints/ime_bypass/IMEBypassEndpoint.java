/*
 * Bridges a remote input-method session to local listeners and sends local keyboard edits back to
 * the peer. Inbound decoration messages arrive through send and are queued on the connection
 * worker as IMEBypassMessageHandler tasks. Those tasks return through getInstance to the
 * synchronized dispatchMessage, which routes ime state, dismissal and text-and-cursor messages to
 * the registered ImeBypassListener objects. Outbound methods build BleProto events and broadcast
 * them on the same worker. Version negotiation in onVersionBagReceived must run before addListener
 * accepts anything, because enabled stays false until then; expectTextAndCursorMsg is shared by
 * the outbound edit path, the touch listener and the inbound handler.
 */
package mobi.lannevel.client.the_informant.endpoints.ime_bypass;

import ime.ImeBypass;
import ime.ImeBypassListener;

import app.ble.AdapterUnsetBondedDevices;
import app.ble.BleProto;
import app.ble.BleProto.EventInfo;
import app.ble.BleProto.EventInfo.HideIme;
import app.ble.BleProto.EventInfo.InsertText;
import app.ble.BluetoothCapabilities;
import app.ble.Rotation;

import account.AceAccountManager;

import app.diag.DebugLog;

import app.input.InputHubManager;
import app.input.InputHubManager.InputHubListener;

import endpoints.versioning.Endpoint;
import endpoints.versioning.EndpointHost;
import endpoints.versioning.EndpointVersions;
import endpoints.versioning.InterfaceDescriptor;
import endpoints.versioning.InterfaceEntry;
import endpoints.versioning.InterfaceRegistry;
import endpoints.versioning.TypedHolder;
import endpoints.versioning.Version;
import endpoints.versioning.VersionException;

import android.graphics.RectF;
import android.os.SystemClock;

import proto.geometry.Decorations;
import proto.geometry.Decorations.ImeBypassMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

public class IMEBypassEndpoint implements Endpoint, ImeBypass {

    private static final String TAG = "IMEBypassEndpoint";

    /**
     * Host whose worker both queues inbound handler tasks and broadcasts outbound events.
     */
    private final EndpointHost connection;
    /**
     * Versions this side offers; fixed at creation and matched against the peer's list on each
     * negotiation.
     */
    private final EndpointVersions versionBag;

    /**
     * Result of the last negotiation; null before the first one, after a failure and after
     * connection loss.
     */
    private Version protocolVersion;
    /**
     * True only when the negotiated version is at least 1.2; recomputed on every version bag.
     */
    private boolean versionSupported;
    /**
     * Gates addListener and getBypassListener; true only when a version was negotiated and the
     * account reports that the soft keyboard is local.
     */
    private boolean enabled;
    /**
     * Set when a text-and-cursor reply is awaited, either after a deletion-style replace or after
     * a touch state change; handleTextAndCursor drops the message otherwise. Only sendReplaceText
     * clears it.
     */
    private boolean expectTextAndCursorMsg;

    // Last ImeState that no listener has taken yet; handed to the next listener added.
    private ImeBypassMessage.ImeState pendingImeMessage;
    /**
     * Registered ImeBypassListener objects, without duplicates; it is read and written from
     * synchronized methods.
     */
    private final List listeners = new ArrayList();

    /**
     * Drops any undelivered state so that a listener added later is not handed a keyboard that has
     * already closed, then notifies every listener.
     */
    private void onImeDismissed(ImeBypassMessage.ImeDismissed message) {
        pendingImeMessage = null;

        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ImeBypassListener listener = (ImeBypassListener) i.next();
            listener.onImeDismissed();
        }
    }

    /**
     * Stores the state as pending first; it is cleared inside the loop, so it survives only when
     * no listener is registered, and addListener then replays it.
     */
    private void handleImeState(ImeBypassMessage.ImeState message) {
        pendingImeMessage = message;

        // Absent fields fall back to empty text, position 0 and fetch size 0; the fetch size is
        // read only when a cursor position is present.
        String str = "";
        int pos = 0;
        int fetchSize = 0;
        if (message.hasTextAndCursor()) {
            ImeBypassMessage.TextAndCursor msg = message.getTextAndCursor();
            if (msg.hasText()) {
                str = msg.getText();
            }
            boolean hasCursorPos = msg.hasCursorPos();
            pos = (hasCursorPos) ? msg.getCursorPos() : 0;
            fetchSize = (hasCursorPos) ? msg.getFetchSize() : 0;
        }

        // -1 tells listeners that the selection gave no cursor end.
        int selEnd = -1;
        if (message.hasSelection()) {
            if (message.getSelection().hasCursor()) {
                selEnd = message.getSelection().getCursor();
            }
        }

        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ImeBypassListener listener = (ImeBypassListener) i.next();
            listener.onImeState(message.getSelection().getStart(), selEnd, str, pos, fetchSize);
            pendingImeMessage = null;
        }

    }

    /**
     * Accepts the message only while a reply is expected. Missing text gives null, not the empty
     * string used in handleImeState. Cursor length and fetch size are read only when a cursor
     * position is present; otherwise all the numbers stay 0 and an error is logged.
     */
    private void handleTextAndCursor(ImeBypassMessage.TextAndCursor message) {
        if (!expectTextAndCursorMsg) {
            DebugLog.warn(TAG, "Ignoring unexpected text and cursor message");
            return;
        }
        String ime_text = null;
        int ime_pos = 0;
        int ime_cursorLength = 0;
        int ime_size = 0;
        if (message.hasText()) {
            ime_text = message.getText();
        }
        if (message.hasCursorPos()) {
            ime_pos = message.getCursorPos();
            if (message.hasCursorLength()) {
                ime_cursorLength = message.getCursorLength();
            }
            if (message.hasFetchSize()) {
                ime_size = message.getFetchSize();
            } else {
                DebugLog.error(TAG, "handleTextAndCursorLocked() no fetch size??");
            }
        } else {
            DebugLog.error(TAG, "handleTextAndCursorLocked() no cursor pos??");
        }

        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ImeBypassListener listener = (ImeBypassListener) i.next();
            listener.onTextAndCursor(ime_text, ime_pos, ime_cursorLength, ime_size);
        }
    }

    @Override
    public void sendText(String text) {
        EventInfo.Builder device;
        BleProto.ClientEventBuilder payload;

        // Wraps the text in an InsertText event stamped with uptime creation time and broadcasts
        // it through the connection worker.
        InsertText.Builder builder = InsertText.newBuilder();
        builder.setText(text);
        device = EventInfo.newBuilder();
        device.setDevice(builder.build());
        device.setEventTransitTimestamps(EventInfo.EventTimes.newBuilder().setCreatedTime(SystemClock.uptimeMillis()));
        payload = BleProto.newBuilder();
        payload.setEventInfo(device.build());
        connection.getWorker().broadcast(payload);
    }

    @Override
    public void sendReplaceText(String text, int start, int lengthBefore, int lengthAfter) {
        // Decide whether a text and cursor message is expected back.
        if (lengthBefore > 0) {
            // A reply is expected in two cases: non-empty text shrinks the span by exactly one
            // (text "a", before 2, after 1), or empty text shrinks it at all (text "", before 3,
            // after 2). Calls with lengthBefore 0 never expect one.
            if ((text.length() > 0 && lengthBefore == lengthAfter+1) || (text.length() == 0 && lengthBefore > lengthAfter)) {
                DebugLog.verbose(TAG, "sendReplaceString() Setting expectTextAndCursorMsg to true");
                expectTextAndCursorMsg = true;
            } else {
                DebugLog.verbose(TAG, "sendReplaceString() Setting expectTextAndCursorMsg to false");
                expectTextAndCursorMsg = false;
            }
        } else {
            DebugLog.verbose(TAG, "sendReplaceString() Setting expectTextAndCursorMsg to false");
            expectTextAndCursorMsg = false;
        }
        // All four arguments are carried unchanged in a TextSpan.
        BleProto.EventInfo.TextSpan.Builder builder = BleProto.EventInfo.TextSpan.newBuilder();
        builder.setText(text);
        builder.setStart(start);
        builder.setLengthBefore(lengthBefore);
        builder.setLengthAfter(lengthAfter);

        BleProto.EventInfo.Builder device = BleProto.EventInfo.newBuilder();
        device.setReplaceText(builder.build());
        device.setEventTransitTimestamps(EventInfo.EventTimes.newBuilder().setCreatedTime(SystemClock.uptimeMillis()));
        BleProto.ClientEventBuilder payload = BleProto.newBuilder();
        payload.setEventInfo(device.build());
        connection.getWorker().broadcast(payload);
    }

    /**
     * Converts a RectF to left, top, width and height, and adds it as one layout entry tagged with
     * the rotation.
     */
    private void appendRect(EventInfo.KeyboardLayoutState.Builder state, Rotation rotation, RectF rect) {
        BluetoothCapabilities.Builder size;
        AdapterUnsetBondedDevices.Builder layout;

        size = BluetoothCapabilities.newBuilder();
        size.setLeft(rect.left);
        size.setTop(rect.top);
        size.setWidth(rect.width());
        size.setHeight(rect.height());

        layout = AdapterUnsetBondedDevices.newBuilder();
        layout.setRotation(rotation);
        layout.setRect(size.build());
        state.addLayouts(layout.build());
    }

    /**
     * Sends the keyboard visibility; when visible, adds two layouts, one for rotation 0 and one
     * for rotation 90. The rectangles are read only when visible, so callers may pass null
     * together with false, as onVersionBagReceived does.
     */
    @Override
    public void sendKeyboardLayout(boolean visible, RectF rect0, RectF rect90) {
        EventInfo.Builder device;
        BleProto.ClientEventBuilder payload;

        EventInfo.KeyboardLayoutState.Builder state;
        state = EventInfo.KeyboardLayoutState.newBuilder();

        state.setEnabled(visible);
        if (visible) {
            appendRect(state, Rotation.Rotation_0, rect0);
            appendRect(state, Rotation.Rotation_90, rect90);
        }

        device = EventInfo.newBuilder();
        device.setExtra(state.build());

        payload = BleProto.newBuilder();
        payload.setEventInfo(device.build());
        connection.getWorker().broadcast(payload);
    }

    @Override
    public synchronized void close() {
    }

    /**
     * Routes host notifications. An interface entry for the agent connection carries the peer's
     * version bag, and a typed holder for it signals connection loss. Decorations with an IME
     * bypass part are queued on the worker instead of being handled on the calling thread.
     */
    @Override
    public void send(Object obj) {
        if (obj instanceof InterfaceEntry) {
            InterfaceEntry entry = (InterfaceEntry) obj;
            if (entry.getInterfaceClass() == TheAgentConnectionEndpoint.class) {
                onVersionBagReceived(entry.getDescriptor());
            }
        } else if (obj instanceof TypedHolder) {
            TypedHolder typedMsg = (TypedHolder) obj;
            if (typedMsg.getType() == TheAgentConnectionEndpoint.class) {
                onConnectionLost();
            }
        } else if (obj instanceof Decorations) {
            Decorations decorations = (Decorations) obj;
            if (decorations.hasImeBypass()) {
                IMEBypassMessageHandler task = new IMEBypassMessageHandler(decorations.getImeBypass());
                connection.getWorker().enqueue(task);
            }
        }
    }

    /**
     * Asks the peer to hide its input method; the dummy flag is the only field set, and unlike the
     * other events this one carries no creation timestamp.
     */
    @Override
    public void hideIme() {
        EventInfo.Builder device;
        BleProto.ClientEventBuilder payload;

        HideIme.Builder hIBuilder = HideIme.newBuilder();
        hIBuilder.setDummy(true);
        device = EventInfo.newBuilder();
        device.setHideIme(hIBuilder.build());
        payload = BleProto.newBuilder();
        payload.setEventInfo(device.build());
        connection.getWorker().broadcast(payload);
    }

    /**
     * Returns this endpoint as the ImeBypass sink only while enabled and null otherwise, so
     * callers must check for null.
     */
    public ImeBypass getBypassListener() {
        return enabled ? this : null;
    }

    public boolean isVersionSupported() {
        return versionSupported;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Added to InputHubManager after each negotiation that does not throw, and removed on
     * connection loss.
     */
    private final InputHubListener touchListener = new InputHubListener() {
        @Override
        public void onStateChanged() {
            // Set expectTextAndCursorMsg to indicate that TheAgent should
            // send a text and cursor message back.
            DebugLog.verbose(TAG, "onTouchEvent() Setting expectTextAndCursorMsg to true");
            expectTextAndCursorMsg = true;
        }
    };

    /**
     * Checks the three message kinds in order and handles only the first one present. It is
     * synchronized with addListener and removeListener, so the listener list and the pending state
     * change together.
     */
    synchronized void dispatchMessage(ImeBypassMessage msg) {
        if (msg.hasImeState()) {
            handleImeState(msg.getImeState());
        } else if (msg.hasImeDismissed()) {
            onImeDismissed(msg.getImeDismissed());
        } else if (msg.hasTextAndCursor()) {
            handleTextAndCursor(msg.getTextAndCursor());
        } else {
            DebugLog.error(TAG, "onIMEBypassEvent() Don't know what to do with message: " + msg);
        }
    }

    /**
     * Negotiates against the peer's list for this endpoint's name. A null bag clears the version
     * but leaves enabled unchanged. On success the touch listener is added even when the endpoint
     * ends up disabled, and a disabled endpoint tells the peer that the keyboard is hidden.
     */
    public void onVersionBagReceived(InterfaceDescriptor bag) {
        if (bag == null) {
            DebugLog.error(TAG, "No VersionBag received. ");
            protocolVersion = null;
            versionSupported = false;

        } else {
            EndpointVersions peerVersions = bag.findEndpoint("IMEBypassEndpoint");
            try {
                protocolVersion = versionBag.negotiateWith(peerVersions);
                Boolean useChromeIME = AceAccountManager.getInstance().isSoftKeyboardLocal();
                enabled = protocolVersion != null && useChromeIME;
                if (!enabled) {
                    sendKeyboardLayout(false, null, null);
                }
                InputHubManager.getInstance().addListener(touchListener);
            } catch (VersionException ex) {
                // Negotiation failed; the protocol version is cleared and the endpoint disabled.
                DebugLog.error(TAG, "Version negotiation failed: " + ex);
                protocolVersion = null;
                enabled = false;
            }
        }

        DebugLog.verbose(TAG, "Well then, it's settled.  We will use protocol version " + protocolVersion);
        // Version 1.2 or later counts as supported: 1.2 and 2.0 pass, while 1.1 and null fail.
        if (protocolVersion != null && (
                protocolVersion.getMajor() > 1 || (
                        protocolVersion.getMajor() == 1 && protocolVersion.getMinor() >= 2))) {
            versionSupported = true;
        } else {
            versionSupported = false;
        }
    }

    /**
     * Disables the endpoint and stops touch tracking; registered listeners and versionSupported
     * are left as they are.
     */
    public void onConnectionLost() {
        enabled = false;
        protocolVersion = null;
        InputHubManager.getInstance().removeListener(touchListener);
    }

    /**
     * Ignored while disabled and for a listener that is already registered. A newly added listener
     * receives the pending state, if any, with only selection start and end: the text is empty and
     * position and fetch size are 0. Clearing the state afterwards means only the first new
     * listener gets that replay.
     */
    public synchronized void addListener(ImeBypassListener listener) {
        if (!enabled) {
            return;
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);

        if (pendingImeMessage == null) {
            return;
        }
        int selEnd = -1;
        if (pendingImeMessage.getSelection().hasCursor()) {
            selEnd = pendingImeMessage.getSelection().getCursor();
        }
        listener.onImeState(
                pendingImeMessage.getSelection().getStart(),
                selEnd,
                "", 0, 0);
        pendingImeMessage = null;
    }

    /**
     * Returns whether the listener was registered.
     */
    public synchronized boolean removeListener(ImeBypassListener listener) {
        return listeners.remove(listener);
    }

    /**
     * Only the creator builds instances, so registering the version bag always goes with
     * construction.
     */
    private IMEBypassEndpoint(EndpointHost connection, EndpointVersions bag) {
        this.connection = connection;
        this.versionBag = bag;
    }

    /**
     * Offers only version 1.2 under this endpoint's name; a VersionException here is rethrown
     * unchecked.
     */
    static EndpointVersions createVersionBag() {
        try {
            return new EndpointVersions("IMEBypassEndpoint", Arrays.asList(
                    new Version(1,2)));
        } catch (VersionException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Looks the endpoint up through the application's informant; IMEBypassMessageHandler uses it
     * to reach dispatchMessage.
     */
    public static IMEBypassEndpoint getInstance() {
        return DCClientApplication.getInstance().getInformant().getEndpoints().getImeBypassEndpoint();
    }


    /**
     * Binds a host so that create can build the endpoint and register its version bag in one step.
     */
    public static final class IMEBypassEndpointCreator {
        private final EndpointHost connection;

        IMEBypassEndpointCreator(EndpointHost conn) {
            this.connection = conn;
        }

        public IMEBypassEndpoint create(InterfaceRegistry registry) {
            EndpointVersions bag = createVersionBag();
            IMEBypassEndpoint endpt = new IMEBypassEndpoint(connection, bag);
            // The bag is registered under the agent connection class key, which is the key send
            // checks for incoming interface entries.
            registry.addEndpoint(TheAgentConnectionEndpoint.class, bag);
            return endpt;
        }

    }

}
