/*
 * Declares callbacks for launch actions, enabled-state changes, raw message bytes and a readiness
 * signal.
 */
package app.launcher2;

import app.ble.BleProto;

public interface ServiceCallback {
    void onAction(BleProto.ExperienceEvent.LaunchActivity.LaunchType launchType, String str);

    void onEnabledChanged(boolean z);

    void onRawMessage(byte[] bArr);

    void onReady();
}
