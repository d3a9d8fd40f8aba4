/*
 * Stages to which a provisioning failure can be attributed; checkAccount reports DBSYNC.
 */
package app.auth2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProvisioningStage {
    PROVISIONING,
    AUTH,
    DBSYNC,
    IMPORT,
    SAVE,
    OTHER;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
