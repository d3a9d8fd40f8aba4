package app.channel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.SocketFactory;

import app.network.NetworkQueue;

import credentials.ClientCertConfig;

import transport.Session;
import transport.SocketFactoryKt;

import app.diag.DebugLog;
import app.diag.ParamValidator;

/**
 * Owns every channel it opens. Closing the session closes them all, and any channel's connect
 * failure closes the session.
 */
public class GrpcSession implements Session {

    String host;
    int port;

    private final NetworkQueue settings;
    String sni;
    String authToken;
    ClientCertConfig securityProvider;
    String biometricToken;

    Hashtable attributes = new Hashtable();
    ArrayList channels = new ArrayList();
    MainChannel mainChannel;

    private boolean started = false;

    /**
     * This flag blocks new channels and repeated close calls until a close finishes.
     */
    private Boolean closing = false;
    private BaseChannel[] closingChannels = null;


    public GrpcSession(NetworkQueue settings, String host, int port, String sni, String authToken, ClientCertConfig securityProvider, String biometricToken) {
        this.settings = settings;
        this.host = host;
        this.port = port;
        this.sni = sni;
        this.authToken = authToken;
        this.securityProvider = securityProvider;
        this.biometricToken = biometricToken;

    }

    private void logAttribute(String name, Object newValue, Object oldValue) {
        ParamValidator.requireEntry("Session", name, newValue, oldValue);

    }


    /**
     * This connects the main channel. It returns 1 only on an exception, after closing the
     * session; a refused or failed open still returns 0.
     */
    @Override
    public int getSessionId() {
        DebugLog.info("GRpcSession", "-------------------------------------------------------------");
        DebugLog.info("GRpcSession", "Connecting to Grpc agent at host: %s port: %d sni: %s", host, port, sni);

        // This is loaded before any channel exists, because createSource reads the certificate.
        securityProvider.onSessionStart();

        TokenCallCredentials callCredentials = new TokenCallCredentials(authToken, biometricToken);
        try {
            mainChannel = new MainChannel(host, port, callCredentials, this);
            boolean connected = openChannel(mainChannel);
            if (connected) {
                DebugLog.info("GRpcSession", "Successfully connected to GRPC server");
            }else{
                DebugLog.warn("GRpcSession", "Did not connect to GRPC server");
            }
        } catch (Exception e) {
            DebugLog.error("GRpcSession", e, "Error while making GRPC connection");
            close();
            return 1;
        }
        return 0;
    }

    //Open a channel for this session
    //@return true if the channel was opened, false if session is closing and connection was not made
    public boolean openChannel(BaseChannel channel) {
        // The channel is registered before connecting so a concurrent close also closes it.
        // Connect runs outside the lock so a slow connect does not block close.
        synchronized (this) {
            if (closing) {
                return false;
            }
            channels.add(channel);
        }
        try {
            channel.connect(this);
            return true;
        } catch (IOException e){
            close();
            return false;
        }
    }

    @Override
    public void close() {
        DebugLog.warn("GRpcSession", "Closing all channels");
        synchronized (this){
            if(closing){
                DebugLog.verbose("GRpcSession", "Session is already in closing state");
                return;
            }
            DebugLog.debug("GRpcSession", "Closing Session");
            closing = true;
            int i = channels.size()-1;
            int j=0;
            closingChannels = new BaseChannel[channels.size()];

            for (; i>=0; --i){
                closingChannels[j] = (BaseChannel) channels.get(i);
                channels.toArray(closingChannels);
                j++;
            }
        }
        // Channels are closed outside the lock. A channel that calls close again from its own
        // shutdown returns early, because closing is still true.
        for (BaseChannel channel : closingChannels){
            channel.close();
        }
        channels.clear();
        attributes.clear();
        DebugLog.debug("GRpcSession", "Session Closed");
        // Once reset, openChannel accepts channels again.
        closing= false;
    }

    public ClientCertConfig getSecurityProvider() {
        return securityProvider;
    }

    public SocketFactory getSocketFactory(){
        return SocketFactoryKt.getSocketFactory(this);
    }


    @Override
    public Object getProperty(String key, Object value) {
        // This stores the value and returns the previous one. Hashtable throws
        // NullPointerException for a null key or value.
        Object oldValue = attributes.put(key, value);
        logAttribute(key, value, oldValue);
        return oldValue;

    }


    @Override
    public NetworkQueue getConfig() {
        return settings;
    }
}
