/*
 * Carries one channel's transport, state, numeric code and optional error, and hands them to a
 * ChannelListener. As an EventSubscriber, it treats each event object as the listener to notify.
 * The code can be set directly or mapped from a raw value by withCode, which returns this so calls
 * can be chained.
 */
package spice.channel;

import app.events.EventSubscriber;
import transport.Transport;

public class SpiceChannel implements EventSubscriber {

    public enum ChannelState{
        SPICE_CHANNEL_NONE, SPICE_CHANNEL_OPENED, SPICE_CHANNEL_SWITCHING,
        SPICE_CHANNEL_CLOSED, SPICE_CHANNEL_ERROR_CONNECT,
        SPICE_CHANNEL_ERROR_TLS, SPICE_CHANNEL_ERROR_LINK, SPICE_CHANNEL_ERROR_AUTH,
        SPICE_CHANNEL_ERROR_IO,
    };

    private int code = 0;
    private Throwable error = null;
    private ChannelState state;
    private Transport channel;

    public SpiceChannel(Transport channel, ChannelState state) {
        this.state = state;
        this.channel = channel;
    }

    @Override
    public void onEvent(Object cmd) {
        this.notifyListener((ChannelListener) cmd);
    }

    // Translates a raw error code into the channel's own code; other values leave it unchanged.
    public SpiceChannel withCode(int code) {
        // For example, withCode(5) stores 2 and withCode(7) stores 5, while withCode(9) on a new
        // channel keeps the initial 0.
        switch (code){
            case 3: {
                this.code =  1;
                break;
            }

            case 4: {
                this.code =  4;
                break;
            }

            case 5: {
                this.code =  2;
                break;
            }

            case 6: {
                this.code =  3;
                break;
            }

            case 7: {
                this.code =  5;
                break;
            }
        }

        return this;
    }

    public int getCode(){
        return this.code;
    }

    public Throwable getError(){ return this.error;}

    public void notifyListener(ChannelListener listener){
        listener.onChannelStateChanged(this.channel, this.state, this);
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
