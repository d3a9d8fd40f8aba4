/*
 * Immutable snapshot of one connection: its network queue, connection flag, user-facing error
 * notice, user-cancel flag, token-invalidation flag and error details. Callers change it only by
 * copying it with toBuilder, setting some fields and calling build. Fields that are not set carry
 * over unchanged. build replaces a null network with the shared EmptyNetwork, so built snapshots
 * always have a network. hashCode and hasLostNetwork rely on that.
 */
package app.network;

import app.intent.CentralCommand.ConnectionError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionState {

    /**
     * Non-null for every instance made by Builder.build. The public constructor itself does not
     * check this.
     */
    private final NetworkQueue network;
    private final boolean connected;
    private final ConnectionError userNotice;
    private final boolean userDisconnect;
    private final boolean invalidateToken;
    private final String lastErrorDetails;
    /**
     * Holds createDefault, the source of getDefaultState.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public ConnectionState(NetworkQueue network, boolean connected,ConnectionError userNotice, boolean userDisconnect, boolean invalidateToken, String lastErrorDetails) {
        super();

        this.network = network;
        this.connected = connected;
        this.userNotice = userNotice;
        this.userDisconnect = userDisconnect;
        this.invalidateToken = invalidateToken;
        this.lastErrorDetails = lastErrorDetails;
    }

    public final NetworkQueue getNetwork() {
        return this.network;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final ConnectionError getUserNotice() {
        return this.userNotice;
    }

    public final boolean isUserDisconnect() {
        return this.userDisconnect;
    }

    public final boolean isInvalidateToken() {
        return this.invalidateToken;
    }

    public final String getLastErrorDetails() {
        return this.lastErrorDetails;
    }


    public String toString() {
        return "ConnectionState(network=" + this.network + ", connected=" + this.connected + ", userNotice=" + this.userNotice + ", userDisconnect=" + this.userDisconnect + ", invalidateToken=" + this.invalidateToken + ", lastErrorDetails=" + this.lastErrorDetails + ")";
    }

    public int hashCode() {
        // Uses the usual 31-multiplier fold, with null notice or null details contributing 0. It
        // assumes a non-null network.
        int result = this.network.hashCode();
        result = result * 31 + Boolean.hashCode(this.connected);
        ConnectionError notice = this.userNotice;
        result = result * 31 + (notice == null ? 0 : notice.hashCode());
        result = result * 31 + Boolean.hashCode(this.userDisconnect);
        result = result * 31 + Boolean.hashCode(this.invalidateToken);
        String details = this.lastErrorDetails;
        result = result * 31 + (details == null ? 0 : details.hashCode());
        return result;
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectionState)) {
            return false;
        } else {
            ConnectionState that =  (ConnectionState)other;
            if (!Intrinsics.areEqual(this.network, that.network)) {
                return false;
            } else if (this.connected != that.connected) {
                return false;
            } else if (this.userNotice != that.userNotice) {
                return false;
            } else if (this.userDisconnect != that.userDisconnect) {
                return false;
            } else if (this.invalidateToken != that.invalidateToken) {
                return false;
            } else {
                return Intrinsics.areEqual(this.lastErrorDetails, that.lastErrorDetails);
            }
        }
    }

    public final boolean hasLostNetwork() {
        NetworkState current = this.network.getCurrent();
        // False when there is no current network, as with EmptyNetwork, or when the status is
        // anything but Lost.
        return current != null && current.getStatus() == NetworkState.ConnectionStatus.Lost;
    }

    public final Builder toBuilder() {
        // Copies all six fields, so a caller that sets only the connected flag keeps the notice,
        // details and network.
        return new Builder(network, connected, userNotice, userDisconnect, invalidateToken, lastErrorDetails);
    }

    public static final class Companion {

        public final ConnectionState createDefault() {
            // Mask 63 is binary 111111, which covers all six argument bits, so every field takes
            // its default of null or false. The null network then becomes EmptyNetwork in build.
            return new Builder((NetworkQueue)null, false, (ConnectionError) null, false, false, (String)null, 63, (DefaultConstructorMarker)null).build();
        }

        private Companion() {
        }

        public Companion( DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Mutable, single-use staging area. Each setter returns the same builder for chaining.
     */
    public static final class Builder {

        private NetworkQueue network;
        private boolean connected;
        private ConnectionError userNotice;
        private boolean userDisconnect;
        private boolean invalidateToken;
        private String lastErrorDetails;

        public Builder(NetworkQueue network, boolean connected, ConnectionError userNotice, boolean userDisconnect, boolean invalidateToken, String lastErrorDetails) {
            super();
            this.network = network;
            this.connected = connected;
            this.userNotice = userNotice;
            this.userDisconnect = userDisconnect;
            this.invalidateToken = invalidateToken;
            this.lastErrorDetails = lastErrorDetails;
        }

        public final Builder setNetwork(NetworkQueue network) {
            this.network = network;
            return this;
        }

        public final Builder setConnected(boolean connected) {
            this.connected = connected;
            return this;
        }

        public final Builder setUserNotice(ConnectionError userNotice) {
            this.userNotice = userNotice;
            return this;
        }

        public final Builder setUserDisconnect(boolean userDisconnect) {
            this.userDisconnect = userDisconnect;
            return this;
        }

        public final Builder setInvalidateToken(boolean invalidateToken) {
            this.invalidateToken = invalidateToken;
            return this;
        }

        public final Builder setLastErrorDetails(String lastErrorDetails) {
            this.lastErrorDetails = lastErrorDetails;
            return this;
        }

        public final ConnectionState build() {
            NetworkQueue current = this.network;
            if (current == null) {
                // Substitutes the shared null-object so readers never have to null-check the
                // network.
                current = (NetworkQueue) EmptyNetwork.INSTANCE;
            }

            return new ConnectionState(current, this.connected, this.userNotice, this.userDisconnect, this.invalidateToken, this.lastErrorDetails);
        }

        // Applies default values to the arguments whose bits are set in mask.
        public Builder(NetworkQueue network, boolean connected, ConnectionError userNotice, boolean userDisconnect, boolean invalidateToken, String lastErrorDetails, int mask, DefaultConstructorMarker marker) {
            // For example, mask 5 is 1 plus 4, so only the network and the notice are reset while
            // the other four arguments are kept.
            this((mask & 1) != 0 ? null : network,
                    (mask & 2) != 0 ? false : connected,
                    (mask & 4) != 0 ? null : userNotice,
                    (mask & 8) != 0 ? false : userDisconnect,
                    (mask & 16) != 0 ? false : invalidateToken,
                    (mask & 32) != 0 ? null : lastErrorDetails);
        }
    }

    public static final ConnectionState getDefaultState() {
        // Builds a new default snapshot on every call.
        return Companion.createDefault();
    }
}
