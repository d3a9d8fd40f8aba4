/*
 * Supplies the Koin parameters for the Logger handed to the ServiceStatus2 singleton, holding one
 * value taken from the Kotlin class of the concrete NetworkStatusMonitor rather than the
 * ServiceStatus2 interface.
 */
package app.di.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.network2.NetworkStatusMonitor;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

// Parameters passed when resolving the logger for the network status monitor.
public final class NetworkStatusMonitorLoggerParameters implements Function0<ParametersHolder> {
    /**
     * One stateless shared instance.
     */
    public static final NetworkStatusMonitorLoggerParameters INSTANCE = new NetworkStatusMonitorLoggerParameters();

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Reflection.getOrCreateKotlinClass(NetworkStatusMonitor.class).D());
    }
}
