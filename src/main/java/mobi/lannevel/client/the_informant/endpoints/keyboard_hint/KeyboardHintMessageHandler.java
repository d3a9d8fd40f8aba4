/*
 * Queued command carrying one keyboard hint; when the worker runs it, apply sets keyboard
 * visibility from the hint through the current KeyboardHintEndpoint.
 */
package mobi.lannevel.client.the_informant.endpoints.keyboard_hint;

import proto.geometry.Decorations.KeyboardHint;

import endpoints.versioning.Command;
import endpoints.versioning.Informant;

public class KeyboardHintMessageHandler extends Command {

    private KeyboardHint event;

    KeyboardHintMessageHandler(KeyboardHint event) {
        this.event = event;
    }

    @Override
    public void apply(Informant.Broadcaster client) {
        KeyboardHintEndpoint.getInstance().setHintVisible(event.getVisible());
    }

}
