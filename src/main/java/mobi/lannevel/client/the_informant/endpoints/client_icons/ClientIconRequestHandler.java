package mobi.lannevel.client.the_informant.endpoints.client_icons;

import endpoints.versioning.Command;
import endpoints.versioning.Informant;

/**
 * Command that makes the {@link ClientIconEndpoint} send the current device status.
 */
class ClientIconRequestHandler extends Command {

    /**
     * Default constructor for the {@link ClientIconRequestHandler}
     */
    ClientIconRequestHandler() {
    }

    @Override
    public void apply( Informant.Broadcaster eventBus ) {
        // Send the current device status to the client.
        ClientIconEndpoint.getInstance().sendStatus();
    }

}
