package vm;

import app.command.CommandController;
import app.intent.CentralCommand;

/**
 * What the local launcher asks of the virtual device: open one of its apps, or end the session.
 */
public final class VmController {

    /** Opens the app with this launch id on the virtual device. */
    public void launch(String launchId) {
        CommandController.getInstance().forwardEvent(CentralCommand.LaunchSource.ACTIVITY, launchId);
    }

    /** Ends the session at the user's request. */
    public void disconnect() {
        CommandController.getInstance().disconnectUser();
    }
}
