/*
 * Holds the state of one connection: host, port, credentials, a typed attribute table and the list
 * of channels. Channels join through addChannel, which lists and starts each under closeLock, and
 * getSessionId adds the main channel as a side effect. close takes a snapshot under the same lock,
 * closes each channel outside it, writes per-channel traffic totals to a private file, then
 * empties the lists and resets the closing flag so the session can take channels again.
 * getElapsedTime supplies the timestamps channels put on their messages.
 */
package channel;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.Time;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Hashtable;

import app.diag.DebugLog;
import app.diag.ParamValidator;
import app.diag.RollingStats;
import app.network.NetworkQueue;
import credentials.ClientCertConfig;
import mobi.lannevel.client.DCClientApplication;
import transport.Session;

/**
 * Session holding the channels of one connection.
 */
public class SpiceSession implements Session {
    /**
     * custom SpiceSession attributes.
     */
    Hashtable attributes = new Hashtable();

    /**
     * network transport.
     */
    final NetworkQueue transport;

    /**
     * server host.
     */
    String host;

    /**
     * server port.
     */
    int port;

    /**
     * session name.
     */
    String name;

    String tag;

    String token;

    byte[] uuid;
    /**
     * Passed to every channel's start2 as its channel id argument.
     */
    int type;
    ClientCertConfig listener;

    
    /**
     * List of sub-channels created with this session.
     */
    ArrayList channels = new ArrayList();

    /**
     * main channel handle.
     */
    MainChannel stats;

    /**
     * Whether session is active.
     */
    private boolean active = false;
    /**
     * Guarded by closeLock; true while close runs, during which addChannel refuses channels and a
     * second close returns at once.
     */
    private Boolean closing = false;
    private final Object closeLock = new Object();

    /**
     * Uptime at the last setTimeOffset and the offset it set, which together drive getElapsedTime.
     */
    private long baseUptime;
    private long timeOffset;

    public SpiceSession(NetworkQueue transport, String host, int port, String tag, String token, ClientCertConfig listener) {
        super();
        this.transport = transport;
        this.host = host;
        this.port = port;
        this.tag = tag;
        this.token = token;
        this.listener = listener;
    }

    /**
     * Formats five indented lines for one RollingStats into sb; if a getter or format fails, the
     * name and error text follow whatever lines were already written. Closing the Formatter leaves
     * sb usable, since StringBuilder is not Closeable.
     */
    private void appendStats(RollingStats stats, StringBuilder sb) {

        Formatter fmt = new Formatter(sb);
        final String indent = "  ";
        try {
            fmt.format("%s - %s total=%.0f, msgCount=%d\n", indent, stats.getName(), stats.getSum(), stats.getCount());
            fmt.format("%s%savgMsgSize=%.0f, stdevMsgSize=%.0f\n", indent, indent,  stats.getMean(), stats.getStdDev());
            fmt.format("%s%sminMsgSize=%.0f @ msgIndex=%d\n", indent, indent, stats.getMin(), stats.getMinIndex());
            fmt.format("%s%smaxMsgSize=%.0f @ msgIndex=%d\n", indent, indent, stats.getMax(), stats.getMaxIndex());
            fmt.format("%s%slastMsgTime=%s\n", indent, indent, stats.getTime().format("%m/%d/%Y %H:%M:%S"));

        } catch (Exception e) {
            sb.append(stats.getName()).append(": ").append(e.getLocalizedMessage());
        } finally {
            fmt.close();
        }

    }

    private void logChange(String attString, Object next, Object last) {
        ParamValidator.requireEntry("Session", attString, next, last);
    }

    /**
     * Writes a header with rx and tx totals across all channels and the start time, followed by
     * each channel's rx and tx stats. Example: 3145728 rx bytes print as 3145728, 3072.00K, 3.00M.
     */
    private void logNetworkUsage(BaseChannel[] pChannels) {
        if (pChannels == null || pChannels.length == 0) {
            DebugLog.debug("SpiceSession", "No stats to log");
            return;
        }

        StringBuilder sb = new StringBuilder();

        double totalRxBytes = 0;
        double totalTxBytes = 0;
        // The first channel's rx stats creation time stands for the connection start.
        Time connectedTime = pChannels[0].getRxBytes().getCreatedTime();

        for (BaseChannel channel : pChannels) {
            RollingStats rx = channel.getRxBytes();
            RollingStats tx = channel.getTxBytes();

            sb.append("*** Channel: ").append(channel.getDisplayName()).append('\n');
            appendStats(rx, sb);
            appendStats(tx, sb);
            sb.append('\n');

            totalRxBytes += rx.getSum();
            totalTxBytes += tx.getSum();
        }

        // Write the log output to a file

        // Set up header section
        StringBuilder headerSection = new StringBuilder();
        String filename = "network_usage.log";
        // MODE_PRIVATE replaces any earlier file of this name, so only the last closed session's
        // usage is kept; both resources close when the block ends.
        try (Formatter fmt = new Formatter(headerSection);
             FileOutputStream fos = DCClientApplication.getInstance().openFileOutput(filename, Context.MODE_PRIVATE)) {
            fmt.format("Total Rx Bytes:\n  %.0f, %.2fK, %.2fM\nTotal Tx Bytes:\n  %.0f, %.2fK, %.2fM\n", 
                    totalRxBytes, totalRxBytes / 1024, totalRxBytes / 1024 / 1024,
                    totalTxBytes, totalTxBytes / 1024, totalTxBytes / 1024 / 1024);
            fmt.format("Connection Start Time:\n  %s\n\n", connectedTime.format("%m/%d/%Y %H:%M:%S"));
            
            // Log the header and channel data
            fos.write(headerSection.toString().getBytes());
            fos.write(sb.toString().getBytes());
        } catch (FileNotFoundException e) {
            DebugLog.error("SpiceSession", "Log file not found: " + e.getMessage() + ", file: " + filename);
        } catch (IOException e) {
            DebugLog.error("SpiceSession", "Error writing to log file: " + e.getMessage() + ", file: " + filename);
        } catch (Exception e) {
            DebugLog.error("SpiceSession", "Unexpected error during logging: " + e.getMessage());
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * 
     * @param uuid
     *            The uuid to set.
     */
    public void setUuid(byte[] uuid) {
        byte[] last = this.uuid;
        this.uuid = uuid;
        logChange("uuid", uuid, last);
    }

    /**
     * 
     * @param defVal
     *            default value if nothing is stored for name.
     */
    public long getLong(String name, long defVal) {
        // A missing name gives defVal; a stored value of another type, such as an Integer, throws
        // ClassCastException, and getBoolean and getInt behave the same way.
        Long val = (Long) attributes.get(name);
        return (val == null) ? defVal : val.longValue();
    }

    /**
     * Each call notifies the listener, creates a new main channel with instance 1, passes it to
     * addChannel and returns 0; if a close is under way the channel is created but not listed.
     */
    @Override
    public int getSessionId() {
        listener.onSessionStart();
        stats = new MainChannel((byte) 1);
        addChannel(stats);
        return 0;
    }

    public String getToken() {
        return token;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Closes all registered channels. After the call to this method, the channel queue will be empty.
     */
    @Override
    public void close() {
        BaseChannel[] pChannels = null;
        synchronized (closeLock) {
            // A close already in progress makes this call return at once instead of closing
            // channels twice; the stack trace records the second caller.
            if (closing.booleanValue()) {
                DebugLog.verbose("SpiceSession", new Throwable().fillInStackTrace(), "Session is already in closing state");
                return;
            }
            DebugLog.debug("SpiceSession", "Closing Session");
            closing = Boolean.TRUE;
            // Copied under the lock so the loop below closes channels without holding closeLock,
            // while the closing flag keeps addChannel out.
            int m = channels.size();
            pChannels = new BaseChannel[m];
            channels.toArray(pChannels);
        }
        for (int i = 0; i < pChannels.length; i++) {
            BaseChannel channel = pChannels[i];
            channel.close();
        }
        // Runs after every channel is closed, from the snapshot, so the counters cover the whole
        // session.
        this.logNetworkUsage(pChannels); //Log channel network usage to a file
        channels.clear();


        attributes.clear();
        DebugLog.debug("SpiceSession", "Session Closed");
        // Resetting the flag lets the session accept channels and be closed again.
        synchronized (closeLock) {
            closing = Boolean.FALSE;
        }

    }

    /**
     * 
     * @param channel
     *            new channel for this session.
     */
    public boolean addChannel(BaseChannel channel) {
        // Returns false without listing or starting the channel while a close is under way.
        synchronized (closeLock) {
            if (closing.booleanValue()) {
                return false;
            }
            channels.add(channel);
            // start2 runs under the lock, after the channel is already listed.
            channel.start2(this, this.host, this.port, this.type);
        }
        return true;
    }

    public ClientCertConfig getListener() {
        return listener;
    }

    /**
     * Resets the base to now, so getElapsedTime counts on from newOffset. Example: offset 5000 set
     * at uptime 100000 reads 5250 ms at uptime 100250.
     */
    public void setTimeOffset(long newOffset) {
        timeOffset = newOffset;
        baseUptime = SystemClock.uptimeMillis();
    }

    public long getElapsedTime() {
        // uptimeMillis stops during deep sleep, so such time is not counted; before any
        // setTimeOffset the base is 0 and the result is plain uptime.
        return timeOffset + (SystemClock.uptimeMillis() - baseUptime);
    }

    @Override
    public Object getProperty(String key, Object defaultvalue) {
        Object last = attributes.put(key, defaultvalue);
        logChange(key, defaultvalue, last);
        return last;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    @Override
    public NetworkQueue getConfig() {
        return transport;
    }

    public void setName(String name) {
        String last = this.name;
        this.name = name;
        logChange("name", name, last);
    }

    /**
     * RecordChannel reads the opus-encode flag through this; a missing name gives defVal.
     */
    public boolean getBoolean(String name, boolean defVal) {
        Boolean val = (Boolean) attributes.get(name);
        return (val == null) ? defVal : val.booleanValue();
    }

    /**
     * Returns the previous value when one existed, otherwise val itself; a previous non-Long value
     * throws ClassCastException after the new value is already stored.
     */
    public long putLong(String name, long val) {
        Object last = attributes.put(name, Long.valueOf(val));
        logChange(name, Long.valueOf(val), last);
        // default value if nothing is stored for name.
        return (last == null) ? val : ((Long) last).longValue();
    }

    public int getInt(String name, int defVal) {
        Integer val = (Integer) attributes.get(name);
        return (val == null) ? defVal : val.intValue();
    }
}
