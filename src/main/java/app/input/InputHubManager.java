/*
 * Process-wide singleton through which keyboard, touch and headset input reaches the remote side
 * over an RpcChannel, with headset state alternatively sent over an InputChannel. Incoming bytes
 * go through handleMessage to onVersionReceived, which turns the server's capabilities into three
 * enable flags, replies with this client's capabilities and marks the handshake done.
 * registerMainChannel sets the same flags without a handshake. The bypass objects are created
 * lazily, call back into the send methods, and live until reset. Touches that arrive before the
 * handshake are queued and flushed with the next touch after it.
 */
package app.input;

import app.diag.DebugLog;

import android.content.Context;
import android.os.SystemClock;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.channel.MainChannel;

import app.settings3.AudioState;
import app.settings3.DeviceEvent;
import app.settings3.DeviceVersion;
import app.settings3.InputHubMessage;
import app.settings3.InputSettings;
import app.settings3.RpcTouchEventList;
import app.settings3.SettingsVersion;

import channel.InputChannel;

import channel.protocol.ChannelRegistry;

import transport.RpcChannel;

public class InputHubManager {
    /**
     * Created on the first getInstance call; volatile so the reference is visible across threads.
     */
    private static volatile InputHubManager instance;
    /**
     * Touch lists held back until handshakeDone. Only sendTouchEvent adds to or clears it, under
     * the instance lock.
     */
    private final LinkedList<RpcTouchEventList> pendingTouches;
    private volatile RpcChannel channel;
    /**
     * When set, headset state goes through this channel instead of the RPC one, and headset
     * handling is forced on.
     */
    private volatile InputChannel remoteChannel;
    private HardwareKeyboardBypass keyboardBypass;
    private TouchEventBypass touchBypass;
    private HeadsetEventBypass headsetBypass;
    private boolean handshakeDone;
    private boolean touchEnabled;
    private boolean headsetEnabled;
    private boolean keyboardEnabled;
    /**
     * Set in setChannel. It selects TouchEventBypassOld, makes handleMessage ignore incoming data,
     * and enables touch without a handshake.
     */
    private boolean compatibilityMode;
    private Context context;
    private final List<InputHubListener> listeners;

    private InputHubManager() {
        this.handshakeDone = false;
        this.pendingTouches = new LinkedList();
        this.touchEnabled = false;
        this.headsetEnabled = false;
        this.keyboardEnabled = false;
        this.compatibilityMode = false;
        this.listeners = new ArrayList();
    }

    public static synchronized InputHubManager getInstance() {
        if (instance == null) {
            instance = new InputHubManager();
        }
        return instance;
    }

    /**
     * Each missing or mismatched field disables all three kinds and returns before handshakeDone
     * is set, so touches keep queueing. Only major 1 is accepted; the minor version just has to be
     * present. Example: a server sending 1.3 with touch and keyboard but no switch enables touch
     * and keyboard and leaves headset off.
     */
    private synchronized void onVersionReceived(DeviceVersion deviceVersion) {
        if (!deviceVersion.hasMajor()) {
            this.touchEnabled = false;
            this.headsetEnabled = false;
            this.keyboardEnabled = false;
            DebugLog.error("InputHubMgr", "Disabling all input events because server doesn't have a major version!");
            return;
        }
        if (deviceVersion.getMajor() != 1) {
            this.touchEnabled = false;
            this.headsetEnabled = false;
            this.keyboardEnabled = false;
            DebugLog.error("InputHubMgr", "Disabling all input events because major versions don't match!server major=%d, client major=%d", deviceVersion.getMajor(), 1);
            return;
        }
        if (!deviceVersion.hasMinor()) {
            this.touchEnabled = false;
            this.headsetEnabled = false;
            this.keyboardEnabled = false;
            DebugLog.error("InputHubMgr", "Disabling all input events because server doesn't have a minor version!");
            return;
        }
        DebugLog.debug("InputHubMgr", "Server version %d.%d, Client version %d.%d", deviceVersion.getMajor(), deviceVersion.getMinor(), 1, 0);
        if (!deviceVersion.hasCapabilities()) {
            this.touchEnabled = false;
            this.headsetEnabled = false;
            this.keyboardEnabled = false;
            DebugLog.error("InputHubMgr", "Disabling all input events because server doesn't support capabilities!");
            return;
        }
        InputSettings inputSettings = deviceVersion.getCapabilities();
        if (inputSettings.hasTouch() && inputSettings.getTouch()) {
            this.touchEnabled = true;
        } else {
            this.touchEnabled = false;
            DebugLog.error("InputHubMgr", "The server doesn't support touch capabilities");
        }
        if (inputSettings.hasSwitch() && inputSettings.getSwitch()) {
            this.headsetEnabled = true;
            // With switch support, the keyboard bypass is unpaired so its next key down sends a
            // fresh plugged event.
            if (this.keyboardBypass != null) {
                this.keyboardBypass.unpair();
            }
        } else {
            this.headsetEnabled = false;
            DebugLog.error("InputHubMgr", "The server doesn't support switch capabilities");
        }
        if (inputSettings.hasKeyboard() && inputSettings.getKeyboard()) {
            this.keyboardEnabled = true;
        } else {
            this.keyboardEnabled = false;
            DebugLog.error("InputHubMgr", "The server doesn't support keyboard capabilities");
        }
        // The reply always advertises all three capabilities, whatever the server enabled. A
        // headset receiver is registered only if a Context is attached and none exists yet.
        this.sendCapabilities();
        this.handshakeDone = true;
        if (this.headsetEnabled && this.context != null && this.headsetBypass == null) {
            this.headsetBypass = new HeadsetEventBypass(this);
            this.headsetBypass.register(this.context);
        }
    }

    /**
     * Listeners are copied under their own lock and called outside it, so a callback may add or
     * remove listeners. Callers in this class still hold the manager's monitor while the callbacks
     * run.
     */
    private void notifyListeners() {
        List<InputHubListener> snapshot;
        synchronized (this.listeners) {
            snapshot = new ArrayList<InputHubListener>(this.listeners);
        }
        for (InputHubListener inputHubListener : snapshot) {
            inputHubListener.onStateChanged();
        }
    }

    /**
     * Builds the client version message: major 1, minor 0, with touch, switch and keyboard all
     * true.
     */
    private void sendCapabilities() {
        InputSettings.InputSettingsBuilder inputSettingsBuilder = InputSettings.newBuilder();
        inputSettingsBuilder.setTouch(true);
        inputSettingsBuilder.setSwitch(true);
        inputSettingsBuilder.setKeyboard(true);
        DeviceVersion.DeviceVersionBuilder deviceVersionBuilder = DeviceVersion.newBuilder();
        deviceVersionBuilder.setMajor(1);
        deviceVersionBuilder.setMinor(0);
        deviceVersionBuilder.setCapabilities(inputSettingsBuilder);
        InputHubMessage.InputHubMessageBuilder inputHubMessageBuilder = InputHubMessage.newBuilder();
        inputHubMessageBuilder.setDeviceVersion(deviceVersionBuilder);
        this.channel.sendRpcMessage(RpcChannel.RpcType.InputHub, inputHubMessageBuilder.build());
    }

    /**
     * Created on the first call made while a channel exists. After that, the same object is
     * returned even if the channel is gone, until reset drops it. Throws when no object exists and
     * no channel is set.
     */
    public synchronized HardwareKeyboardBypass getKeyboardBypass() {
        if (this.keyboardBypass != null) {
            return this.keyboardBypass;
        }
        if (this.channel == null) {
            throw new RuntimeException("Nobody is allowed to get the hardware keyboard bypass object when the channel is invalid");
        }
        this.keyboardBypass = new HardwareKeyboardBypass(this);
        return this.keyboardBypass;
    }

    public synchronized TouchEventBypass getTouchBypass() {
        if (this.touchBypass != null) {
            return this.touchBypass;
        }
        if (this.channel == null) {
            throw new RuntimeException("Nobody is allowed to get a touch event bypass object when the channel is invalid");
        }
        // The compatibility flag is read only at creation; changing it later keeps the existing
        // object.
        this.touchBypass = this.compatibilityMode ? new TouchEventBypassOld(this) : new TouchEventBypass(this);
        return this.touchBypass;
    }

    /**
     * Not synchronized itself; state changes happen in the synchronized onVersionReceived. Empty
     * payloads and parse failures are dropped, and anything other than a version message is only
     * logged.
     */
    public void handleMessage(ChannelRegistry.RawDataMessage rawDataMessage) {
        DebugLog.verbose("InputHubMgr", "handleMsg: The SpiceMsg is %d bytes long", new Object[]{rawDataMessage.data.getLength()});
        if (rawDataMessage.data.getLength() < 1) {
            DebugLog.error("InputHubMgr", "handleMsg: received a zero length message??");
            return;
        }
        if (this.compatibilityMode) {
            DebugLog.warn("InputHubMgr", "In compatibility mode we do not handle messages!");
            return;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(rawDataMessage.data.toBytes());
        SettingsVersion settingsVersion = null;
        try {
            settingsVersion = SettingsVersion.parseFrom(byteArrayInputStream);
        }
        catch (IOException IOException) {
            DebugLog.error("InputHubMgr", "ERROR Parsing HypInputHub message: %s", IOException.getLocalizedMessage());
            return;
        }
        if (settingsVersion.hasVersion()) {
            this.onVersionReceived(settingsVersion.getVersion());
        } else {
            DebugLog.error("InputHubMgr", "handleMsg: So far we only expect to get a version message a nothing else !");
        }
    }

    /**
     * With a remote channel, the headset receivers move: they are unregistered from the previous
     * Context, recreated and registered on the new one, and headset is forced on. Without a remote
     * channel, receivers are created only if headset is already enabled and none exist, which
     * covers a handshake that finished before any Context was attached.
     */
    public synchronized void attachContext(Context context) {
        Context previousContext = this.context;
        this.context = context;
        if (this.remoteChannel != null) {
            if (this.headsetBypass != null) {
                this.headsetBypass.unregister(previousContext);
            }
            this.headsetEnabled = true;
            this.headsetBypass = new HeadsetEventBypass(this);
            this.headsetBypass.register(context);
        } else if (this.headsetEnabled && this.headsetBypass == null) {
            this.headsetBypass = new HeadsetEventBypass(this);
            this.headsetBypass.register(this.context);
        }
    }

    public synchronized void reset() {
        // Unregistering comes before the Context is cleared, because receivers must be removed
        // from the Context they were registered on. Queued touches and listeners are kept.
        if (this.headsetBypass != null) {
            this.headsetBypass.unregister(this.context);
            this.headsetBypass = null;
        }
        this.channel = null;
        this.remoteChannel = null;
        this.context = null;
        this.handshakeDone = false;
        this.touchEnabled = false;
        this.headsetEnabled = false;
        this.keyboardEnabled = false;
        this.compatibilityMode = false;
        if (this.touchBypass != null) {
            this.touchBypass = null;
        }
        this.keyboardBypass = null;
    }

    public void addListener(InputHubListener inputHubListener) {
        List<InputHubListener> list = this.listeners;
        synchronized (list) {
            this.listeners.add(inputHubListener);
        }
    }

    public synchronized void sendHeadsetEvent(boolean bl, boolean bl2) {
        // The order matters: a remote channel takes every headset event even while headsetEnabled
        // is false. Otherwise the RPC channel must exist and headset must be enabled for an
        // AudioState message to go out.
        if (this.remoteChannel != null) {
            this.remoteChannel.sendMouseFlags(bl, bl2);
        } else if (this.channel == null) {
            DebugLog.error("InputHubMgr", "Skipping headset event because we are disconnected");
        } else if (!this.headsetEnabled) {
            DebugLog.error("InputHubMgr", "WTF! Headset events are disabled");
        } else {
            AudioState.AudioStateBuilder audioStateBuilder = AudioState.newBuilder();
            audioStateBuilder.setHeadphone(bl);
            audioStateBuilder.setMicrophone(bl2);
            InputHubMessage.InputHubMessageBuilder inputHubMessageBuilder = InputHubMessage.newBuilder();
            inputHubMessageBuilder.setAudioState(audioStateBuilder);
            this.channel.sendRpcMessage(RpcChannel.RpcType.InputHub, inputHubMessageBuilder.build());
        }
    }

    public synchronized void sendKeyboardEvent(DeviceEvent deviceEvent) {
        if (this.channel == null) {
            DebugLog.error("InputHubMgr", "Skipping keyboard event because we are disconnected");
        } else if (!this.keyboardEnabled) {
            DebugLog.error("InputHubMgr", "The current connection doesn't support keyboard events");
        } else {
            // The message timestamp is uptime at send time, separate from the event-created time
            // set by the bypass.
            long l = SystemClock.uptimeMillis();
            InputHubMessage.InputHubMessageBuilder inputHubMessageBuilder = InputHubMessage.newBuilder();
            inputHubMessageBuilder.setKeyboardEvent(deviceEvent);
            inputHubMessageBuilder.setTimestamp(l);
            this.channel.sendRpcMessage(RpcChannel.RpcType.InputHub, inputHubMessageBuilder.build());
        }
    }

    public synchronized void sendEhrTouchEvent(RpcTouchEventList ehrTouchEvent) {
        if (this.channel == null) {
            DebugLog.error("InputHubMgr", "Skipping ehr touch event because we are disconnected");
        } else {
            // Sent as the bare touch list, with no InputHubMessage wrapping, no timestamp, and no
            // handshake or touch-enabled check.
            this.channel.sendRpcMessage(RpcChannel.RpcType.InputHub, ehrTouchEvent);
        }
    }

    public synchronized void sendTouchEvent(RpcTouchEventList touchEvent) {
        if (this.channel == null) {
            DebugLog.error("InputHubMgr", "Skipping ih touch event because we are disconnected");
        } else if (!this.handshakeDone) {
            // queue the event until the version handshake has completed
            this.pendingTouches.add(touchEvent);
            // Capabilities are re-sent with every queued touch, so the server may receive several
            // in a row before it answers.
            this.sendCapabilities();
        } else {
            long l = SystemClock.uptimeMillis();
            // Queued touches are sent only if touch ended up enabled; otherwise they are
            // discarded. All share the timestamp taken above. Example: three queued touches plus
            // this one give four messages with the same timestamp and four listener notifications.
            if (!this.pendingTouches.isEmpty()) {
                if (this.touchEnabled) {
                    for (RpcTouchEventList ti : this.pendingTouches) {
                        InputHubMessage.InputHubMessageBuilder pendingBuilder = InputHubMessage.newBuilder().setTimestamp(l);
                        pendingBuilder.setTouchEvent(ti);
                        this.notifyListeners();
                        this.channel.sendRpcMessage(RpcChannel.RpcType.InputHub, pendingBuilder.build());
                    }
                }
                this.pendingTouches.clear();
            }
            // With touch disabled, the current event is dropped after the queue has been cleared.
            if (!this.touchEnabled) {
                return;
            }
            InputHubMessage.InputHubMessageBuilder inputHubMessageBuilder = InputHubMessage.newBuilder();
            inputHubMessageBuilder.setTimestamp(l);
            inputHubMessageBuilder.setTouchEvent(touchEvent);
            this.notifyListeners();
            this.channel.sendRpcMessage(RpcChannel.RpcType.InputHub, inputHubMessageBuilder.build());
        }
    }

    /**
     * touchEnabled mirrors the compatibility flag: it is on at once in compatibility mode, and
     * otherwise off until the server's capabilities arrive. Headset, keyboard and handshake state
     * are left as they were.
     */
    public synchronized void setChannel(RpcChannel rpcChannel, boolean bl) {
        this.channel = rpcChannel;
        this.compatibilityMode = bl;
        this.touchEnabled = this.compatibilityMode;
    }

    /**
     * Headset is enabled even when null is passed.
     */
    public synchronized void setRemoteChannel(InputChannel inputChannel) {
        this.remoteChannel = inputChannel;
        this.headsetEnabled = true;
    }

    /**
     * Skips the version exchange. A non-null channel marks the handshake done and enables all
     * three kinds; null disables them. compatibilityMode is left unchanged.
     */
    public synchronized void registerMainChannel(MainChannel mainChannel) {
        DebugLog.info("InputHubMgr", "Registering mainGRPChannel and setting handshake to true");
        this.channel = mainChannel;
        boolean bl = this.channel != null;
        this.handshakeDone = bl;
        this.touchEnabled = bl;
        this.headsetEnabled = bl;
        this.keyboardEnabled = bl;
    }

    public void removeListener(InputHubListener inputHubListener) {
        List<InputHubListener> list = this.listeners;
        synchronized (list) {
            this.listeners.remove(inputHubListener);
        }
    }

    /**
     * Notified before each touch message is sent.
     */
    public interface InputHubListener {
        void onStateChanged();
    }

}
