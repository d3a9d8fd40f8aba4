/*
 * Publishes account updates on two separate shared flows, one for name-and-uuid updates and one
 * for download-URL updates. Each update is wrapped in an AccountUpdateAttribute whose unused
 * fields are null. Senders use the non-suspending tryEmit, so publishing never waits on
 * collectors. Observers subscribe through the two read-only getters.
 */
package account.update;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlow;
import flow.core.SharedFlowFactory;
import kotlinx.coroutines.flow.StateFlow;

public final class AccountUpdateChannels {
    private final kotlinx.coroutines.flow.MutableSharedFlow nameChannel;
    private final kotlinx.coroutines.flow.MutableSharedFlow downloadUrlChannel;

    public AccountUpdateChannels() {
        // Both flows are built with identical arguments. On overflow they drop the oldest buffered
        // value instead of suspending the sender.
        nameChannel = SharedFlowFactory.create(
                0,
                1,
                BufferOverflow.DROP_OLDEST
        );

        downloadUrlChannel = SharedFlowFactory.create(
                0,
                1,
                BufferOverflow.DROP_OLDEST
        );
    }

    public final SharedFlow getNameChannel() {
        return nameChannel;
    }

    public final SharedFlow getDownloadUrlChannel() {
        return downloadUrlChannel;
    }

    // Kotlin: fun sendNameAndUuid(name: String? = null, uuid: String? = null)
    public final void sendNameAndUuid(String name, String uuid) {
        // Mask 4 nulls the download URL, so elements on the name flow carry only name and uuid.
        nameChannel.tryEmit(new AccountUpdateAttribute(name, uuid, null, 4, null));
    }

    // Kotlin default-argument bridge: each set bit in mask leaves that argument null
    public static void sendNameAndUuid$default(AccountUpdateChannels channels, String name, String uuid, int mask, Object marker) {
        channels.sendNameAndUuid((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : uuid);
    }

    public final void sendDownloadUrl(String downloadURL) {
        // Mask 3 nulls name and uuid, so elements on this flow carry only the URL.
        downloadUrlChannel.tryEmit(new AccountUpdateAttribute(null, null, downloadURL, 3, null));
    }
}
