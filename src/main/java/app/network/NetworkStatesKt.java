/*
 * Helpers over NetworkState and NetworkCapabilities: a multi-line debug dump, a shallow copy into
 * NetworkStateImpl, and the rules tying connection status to the validated capability. isConnected
 * is the test NetworkQueueImpl uses to pick networks.
 */
package app.network;

import android.net.NetworkCapabilities;

import app.network.NetworkState.ConnectionStatus;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkStatesKt {
    // Default-argument bridge: bit 0 of mask selects the default tag
    public static String toDebugString$default(NetworkState np, String tag, int mask, Object unused) {
        // Example: mask 1 gives the header "NetworkProperties {" whatever tag holds; mask 0 uses
        // tag.
        return toDebugString(np, (mask & 1) != 0 ? "NetworkProperties" : tag);
    }

    public static String toDebugString(NetworkState $this$toDebugString, String tag) {
        Intrinsics.checkNotNullParameter($this$toDebugString, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        StringBuilder builder = new StringBuilder();
        // Emits the header line, then network, status, capabilities, link properties and blocked,
        // each on its own line indented four spaces with a trailing comma, then "}". Null values
        // print as "null".
        builder.append(tag).append(" {").append('\n');
        appendProperty(builder, $this$toDebugString.getNetwork());
        appendProperty(builder, $this$toDebugString.getStatus());
        appendProperty(builder, $this$toDebugString.getCapabilities());
        appendProperty(builder, $this$toDebugString.getLinkProperties());
        appendProperty(builder, $this$toDebugString.getBlocked());
        builder.append("}").append('\n');
        return builder.toString();
    }

    public static void appendProperty(StringBuilder $this$appendProperty, Object value) {
        Intrinsics.checkNotNullParameter($this$appendProperty, "<this>");
        $this$appendProperty.append("    ").append(String.valueOf(value)).append(",");
        $this$appendProperty.append('\n');
    }

    public static NetworkState copyState(NetworkState $this$copyState) {
        Intrinsics.checkNotNullParameter($this$copyState, "<this>");
        // The copy shares the same capability, link-property and flow objects; only the wrapper is
        // new.
        return new NetworkStateImpl($this$copyState.getNetwork(), $this$copyState.getStatus(),
                $this$copyState.getCapabilities(), $this$copyState.getLinkProperties(),
                $this$copyState.getBlocked(), $this$copyState.getStateFlow());
    }

    public static ConnectionStatus toConnectionStatus(NetworkCapabilities $this$toConnectionStatus) {
        Intrinsics.checkNotNullParameter($this$toConnectionStatus, "<this>");
        // Yields only Connected or Unknown, never Available or Lost.
        return isValidated($this$toConnectionStatus) ? ConnectionStatus.Connected : ConnectionStatus.Unknown;
    }

    public static boolean isConnected(NetworkState $this$isConnected) {
        Intrinsics.checkNotNullParameter($this$isConnected, "<this>");
        // A network that is merely Available does not count.
        return $this$isConnected.getStatus() == ConnectionStatus.Connected;
    }

    public static boolean isValidated(NetworkCapabilities $this$isValidated) {
        Intrinsics.checkNotNullParameter($this$isValidated, "<this>");
        return $this$isValidated.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
