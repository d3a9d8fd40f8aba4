package endpoints.versioning;

import android.content.Context;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * What every endpoint is built with: the application context, the informant's broadcaster (the
 * worker that queues jobs and delivers events to all endpoints) and the local interface versions.
 */
public class EndpointHost {
    private final Context context;
    private final Informant.Broadcaster worker;

    public EndpointHost(Context context, Informant.Broadcaster worker) {
        this.context = context;
        this.worker = worker;
    }

    public Context getContext() {
        return context;
    }

    public Informant.Broadcaster getWorker() {
        return worker;
    }

    /**
     * The versions the local endpoints offer over the given interface.
     */
    public InterfaceDescriptor getInterface(Class interfaceClass) {
        return worker.getEndpoint(interfaceClass);
    }

    /**
     * Logs an outgoing message under tag: title followed by the name of each field it has set.
     */
    public void sendRequest(String tag, String title, MessageLiteOrBuilder message) {
        Informant.logFlags(tag, title, message);
    }
}
