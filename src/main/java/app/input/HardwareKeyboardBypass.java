/*
 * Turns Android key callbacks into keyboard messages for the InputHubManager it is given. Each
 * press or release goes out wrapped in its own DeviceEvent. A plugged event is sent before the
 * first key, so the receiving side sees the keyboard attached, and unpair lets the next key send
 * it again. Press codes are the translated code with the high bit set, and releases are the bare
 * code. A timestamp recorded on a delete-key release lets a shift press that follows within a
 * second be released at once.
 */
package app.input;

import app.diag.DebugLog;

import android.view.KeyEvent;

import app.settings3.DeviceEvent;

import mobi.lannevel.client.DCClientApplication;

public class HardwareKeyboardBypass {
    /**
     * Receives every message built here; it is set once by the public constructor.
     */
    private InputHubManager hub;
    /**
     * True once a plugged event has gone out; onKeyUp drops keys while it is false.
     */
    private boolean paired;
    /**
     * Time in ms of the last tracked delete-key release, or 0 when none is pending. Every key down
     * that gets past translation clears it.
     */
    private long lastBackPressTime;
    /**
     * When true, onKeyUp records delete-key releases into lastBackPressTime.
     */
    private boolean trackingKeyUp;

    private HardwareKeyboardBypass() {
        this.paired = false;
        this.lastBackPressTime = 0L;
        this.trackingKeyUp = false;
    }

    public HardwareKeyboardBypass(InputHubManager hub) {
        this();
        this.hub = hub;
    }

    private void sendPluggedEvent() {
        DebugLog.debug("HardwareKeyboardBypass", "Will send hardware keyboard plugged");
        DeviceEvent.DeviceEventBuilder deviceEventBuilder = DeviceEvent.newBuilder();
        deviceEventBuilder.setAction(DeviceEvent.PlugAction.PLUGGED_EVDEV);
        this.hub.sendKeyboardEvent((DeviceEvent)deviceEventBuilder.build());
    }

    private void sendUnpluggedEvent() {
        DebugLog.debug("HardwareKeyboardBypass", "Will send hardware keyboard unplugged");
        DeviceEvent.DeviceEventBuilder deviceEventBuilder = DeviceEvent.newBuilder();
        deviceEventBuilder.setAction(DeviceEvent.PlugAction.UNPLUGGED);
        this.hub.sendKeyboardEvent((DeviceEvent)deviceEventBuilder.build());
    }

    public boolean onKeyDown(int n, KeyEvent keyEvent) {
        // Some devices report no keyboard configuration change, so the first key down pairs on the
        // spot. setPaired sends the plugged event before this key goes out.
        if (!this.paired) {
            DebugLog.debug("HardwareKeyboardBypass", "Will send an emergency pairing event because this device (most likely a Samsung) does not report keyboard configuration changes");
            this.setPaired(true);
        }
        int n2 = KeyCodeMapper.translate(n);
        // Translated codes must fit in one byte. Anything above 255 is returned as unhandled and
        // nothing is sent.
        if (n2 > 255) {
            DebugLog.error("HardwareKeyboardBypass", "onKeyDown rejected");
            return false;
        }
        // the high bit marks a key press, a plain code a key release
        DeviceEvent.KeyEvent2.KeyEventBuilder keyEventBuilder = DeviceEvent.KeyEvent2.newBuilder();
        keyEventBuilder.setKeyCode(0x80000000 | n2);
        keyEventBuilder.setDeltaTimeMillis(0);
        keyEventBuilder.setEventTransitTimestamps(DeviceEvent.ClientTimestamp.newBuilder().setEventCreatedClientTime(keyEvent.getEventTime()));
        DeviceEvent.DeviceEventBuilder deviceEventBuilder = DeviceEvent.newBuilder();
        deviceEventBuilder.addKey(keyEventBuilder);
        this.hub.sendKeyboardEvent((DeviceEvent)deviceEventBuilder.build());
        // && binds tighter than ||, so the branch runs for a shift key (59 or 60) after a tracked
        // delete release, or for delete (67) when auto-release is on. Example: delete released at
        // 5000 ms and shift pressed at 5600 ms gives 600 ≤ 1000, so a release follows the press at
        // once. At 6200 ms only the press is sent.
        if ((n == 59 || n == 60) && this.lastBackPressTime > 0L || DCClientApplication.shouldAutoReleaseDeleteKey() && n == 67) {
            // With auto-release on, the release is sent whatever the elapsed time.
            if (DCClientApplication.shouldAutoReleaseDeleteKey() || System.currentTimeMillis() - this.lastBackPressTime <= 1000L) {
                DeviceEvent.KeyEvent2.KeyEventBuilder keyEventBuilder2 = DeviceEvent.KeyEvent2.newBuilder();
                keyEventBuilder2.setKeyCode(n2);
                keyEventBuilder2.setDeltaTimeMillis(0);
                keyEventBuilder2.setEventTransitTimestamps(DeviceEvent.ClientTimestamp.newBuilder().setEventCreatedClientTime(keyEvent.getEventTime()));
                DeviceEvent.DeviceEventBuilder deviceEventBuilder2 = DeviceEvent.newBuilder();
                deviceEventBuilder2.addKey(keyEventBuilder2);
                this.hub.sendKeyboardEvent((DeviceEvent)deviceEventBuilder2.build());
            }
            else {
                this.lastBackPressTime = 0L;
                return true;
            }
        }
        // Any accepted key down ends the window, so only a shift pressed directly after the delete
        // release qualifies.
        this.lastBackPressTime = 0L;
        return true;
    }

    /**
     * Claims every long press as handled and sends nothing.
     */
    public boolean onKeyLongPress(int n, KeyEvent keyEvent) {
        return true;
    }

    public boolean onKeyUp(int n, KeyEvent keyEvent) {
        // A release that arrives before any press has paired the keyboard is refused and not sent.
        if (!this.paired) {
            DebugLog.debug("HardwareKeyboardBypass", "Weird... Got a key up and I' not even paired !");
            return false;
        }
        int n2 = KeyCodeMapper.translate(n);
        if (n2 > 255) {
            DebugLog.error("HardwareKeyboardBypass", "onKeyUp rejected!");
            return false;
        }
        // Only delete releases made while tracking is on start the shift auto-release window that
        // onKeyDown reads.
        if (n == 67 && this.trackingKeyUp) {
            this.lastBackPressTime = System.currentTimeMillis();
        }
        DeviceEvent.KeyEvent2.KeyEventBuilder keyEventBuilder = DeviceEvent.KeyEvent2.newBuilder();
        keyEventBuilder.setKeyCode(n2);
        keyEventBuilder.setDeltaTimeMillis(0);
        keyEventBuilder.setEventTransitTimestamps(DeviceEvent.ClientTimestamp.newBuilder().setEventCreatedClientTime(keyEvent.getEventTime()));
        DeviceEvent.DeviceEventBuilder deviceEventBuilder = DeviceEvent.newBuilder();
        deviceEventBuilder.addKey(keyEventBuilder);
        this.hub.sendKeyboardEvent((DeviceEvent)deviceEventBuilder.build());
        return true;
    }

    /**
     * Maps an axis value to one up-arrow stroke (19, negative value) or one down-arrow stroke (20,
     * zero or positive). The stroke is sent as a press then a release, with no event timestamp,
     * and the paired flag is neither checked nor set.
     */
    public boolean onArrowAxis(float f) {
        int n;
        if (f < 0.0f) {
            n = 19;
        }
        else {
            n = 20;
        }
        int n2 = KeyCodeMapper.translate(n);
        if (n2 > 255) {
            DebugLog.error("HardwareKeyboardBypass", "Can't translate arrow key");
            return false;
        }
        DeviceEvent.KeyEvent2.KeyEventBuilder keyEventBuilder = DeviceEvent.KeyEvent2.newBuilder();
        keyEventBuilder.setKeyCode(0x80000000 | n2);
        keyEventBuilder.setDeltaTimeMillis(0);
        DeviceEvent.DeviceEventBuilder deviceEventBuilder = DeviceEvent.newBuilder();
        deviceEventBuilder.addKey(keyEventBuilder);
        this.hub.sendKeyboardEvent((DeviceEvent)deviceEventBuilder.build());
        DeviceEvent.KeyEvent2.KeyEventBuilder keyEventBuilder2 = DeviceEvent.KeyEvent2.newBuilder();
        keyEventBuilder2.setKeyCode(n2);
        keyEventBuilder2.setDeltaTimeMillis(0);
        DeviceEvent.DeviceEventBuilder deviceEventBuilder2 = DeviceEvent.newBuilder();
        deviceEventBuilder2.addKey(keyEventBuilder2);
        this.hub.sendKeyboardEvent((DeviceEvent)deviceEventBuilder2.build());
        return true;
    }

    /**
     * Clears the flag without sending an unplugged event, so the next onKeyDown sends plugged
     * again.
     */
    public void unpair() {
        this.paired = false;
    }

    /**
     * Sends plugged or unplugged only when the state changes; repeated calls with the same value
     * do nothing.
     */
    public void setPaired(boolean paired) {
        if (this.paired != paired) {
            if (paired) {
                this.sendPluggedEvent();
            }
            else {
                this.sendUnpluggedEvent();
            }
            this.paired = paired;
        }
    }

    public void setKeyTracking(boolean trackingKeyUp) {
        this.trackingKeyUp = trackingKeyUp;
    }
}
