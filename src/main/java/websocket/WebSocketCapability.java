/*
 * Singleton marker Capability for WebSocket support. Equality goes by type, so any
 * WebSocketCapability equals INSTANCE.
 */
package websocket;

import capability.Capability;

public final class WebSocketCapability implements Capability {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    private WebSocketCapability() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebSocketCapability)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant, so every instance hashes alike; this matches equals returning true for
        // any WebSocketCapability.
        return -1146563391;
    }

    @Override
    public String toString() {
        return "WebSocketCapability";
    }
}
