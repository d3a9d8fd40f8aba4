/*
 * Queued command carrying one IME bypass message; when the worker runs it, apply hands the message
 * to the current IMEBypassEndpoint's synchronized dispatchMessage.
 */
package mobi.lannevel.client.the_informant.endpoints.ime_bypass;

import proto.geometry.Decorations.ImeBypassMessage;

import endpoints.versioning.Command;
import endpoints.versioning.Informant;

public class IMEBypassMessageHandler extends Command {

    private ImeBypassMessage event;

    IMEBypassMessageHandler(ImeBypassMessage event) {
        this.event = event;
    }

    @Override
    public void apply(Informant.Broadcaster client) {
        IMEBypassEndpoint.getInstance().dispatchMessage(event);
    }

}
