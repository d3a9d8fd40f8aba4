/*
 * Result saying an upgrade is required, with a download URL that may be null and a uuid that must
 * not be. equals, hashCode and toString cover both fields.
 */
package auth.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpgradeRequired implements AuthResult {
    @Nullable
    private final String downloadURL;
    @NotNull
    private final String uuid;

    public UpgradeRequired(String downloadURL, String uuid) {
        // Only uuid is checked; downloadURL is stored even when null.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.downloadURL = downloadURL;
        this.uuid = uuid;
    }

    @Nullable
    public final String getDownloadURL() {
        return this.downloadURL;
    }

    @NotNull
    public String toString() {
        return "UpgradeRequired(downloadURL=" + this.downloadURL + ", uuid=" + this.uuid + ")";
    }

    public int hashCode() {
        // A null downloadURL counts as 0, so the result is then just the uuid hash; equals matches
        // this with a null-aware comparison of the URL.
        int result = downloadURL == null ? 0 : downloadURL.hashCode();
        result = result * 31 + uuid.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpgradeRequired)) {
            return false;
        } else if (!Intrinsics.areEqual(this.downloadURL, ((UpgradeRequired) other).downloadURL)) {
            return false;
        } else {
            return this.uuid.equals(((UpgradeRequired) other).uuid);
        }
    }
}
