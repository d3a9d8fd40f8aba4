/*
 * Mutable holder of connection options and progress flags shared by the connect steps; the steps
 * read verbose and clientCert, and one of them sets completed.
 */
package app.connect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import account.OwnershipType;

import credentials.ClientCertConfig;

import mobi.lannevel.client.service.CommService.SessionInfo;

public class ConnectSettings
{
    public List pendingActions;

    public ClientCertConfig.KeyType authCallback;
    public ClientCertConfig client;
    public String serverUrl;
    public int port;
    public String clientCert;
    public OwnershipType listener;
    public Map headerMap;
    public Map paramMap;
    public boolean paused;
    public String hostName;
    public boolean useSsl;
    public boolean useProxy;
    public String proxyHost;
    public String proxyPassword;
    public String proxyUser;
    public String userName;
    public String sessionToken;
    public boolean retryOnFailure;
    public boolean verifyHost;
    public boolean allowSelfSigned;
    public boolean keepAlive;
    public boolean autoReconnect;
    public boolean compress;
    public boolean cancelled;
    public boolean finished;
    public boolean completed;
    public boolean skipped;
    public String tag;

    public boolean legacyMode;
    public boolean strictMode;

    public boolean enableLogging;
    public int fallbackPort;
    public boolean trustAll;
    public boolean offline;
    public boolean verbose;
    public boolean debugEnabled;

    /**
     * Defaults are port 9443 with fallback 443, an empty pendingActions list, null header and
     * parameter maps, and an empty tag. enableLogging is the only flag that starts true. useSsl,
     * useProxy and debugEnabled are not set here and keep Java's default of false. String fields
     * other than tag start null.
     */
    public ConnectSettings()
    {
        retryOnFailure = false;
        port = 9443;
        verifyHost = false;
        allowSelfSigned = false;
        keepAlive = false;
        compress = false;
        fallbackPort = 443;
        autoReconnect = false;
        trustAll = false;
        tag = "";
        pendingActions = new ArrayList();
        headerMap = null;
        paramMap = null;
        paused = false;
        cancelled = false;
        finished = false;
        completed = false;
        skipped = false;
        enableLogging = true;
        offline = false;
        verbose = false;
        legacyMode = false;
        strictMode = false;
    }

    /**
     * Returns null here; the steps call it but do not keep the result.
     */
    public SessionInfo getSessionInfo()
    {
        return null;
    }
}
