/*
 * Immutable value holding an optional name, uuid and download URL, any of which may be null.
 * Equality and hashing compare all three fields null-safely, so two instances with the same three
 * values are interchangeable as map keys or as flow elements.
 */
package account.update;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountUpdateAttribute {
    private final String name;
    private final String uuid;
    private final String downloadURL;

    public AccountUpdateAttribute(String name, String uuid, String downloadURL) {
        this.name = name;
        this.uuid = uuid;
        this.downloadURL = downloadURL;
    }

    public final String getName() {
        return name;
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getDownloadUrl() {
        return downloadURL;
    }

    @Override
    public String toString() {
        return "AccountUpdateAttribute(name=" + name + ", uuid=" + uuid + ", downloadURL=" + downloadURL + ")";
    }

    @Override
    public int hashCode() {
        int nameHash = name == null ? 0 : name.hashCode();
        int uuidHash = uuid == null ? 0 : uuid.hashCode();
        int urlHash = downloadURL == null ? 0 : downloadURL.hashCode();
        // This is the usual multiply-by-31 combination. For example, when all three fields are
        // null the result is (0*31+0)*31+0 = 0.
        return (((nameHash * 31) + uuidHash) * 31) + urlHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountUpdateAttribute)) return false;
        AccountUpdateAttribute that = (AccountUpdateAttribute) other;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(uuid, that.uuid)) return false;
        if (!Intrinsics.areEqual(downloadURL, that.downloadURL)) return false;
        return true;
    }

    // Kotlin default-argument constructor: each set bit in mask leaves that argument null
    public AccountUpdateAttribute(String name, String uuid, String downloadURL, int mask, DefaultConstructorMarker marker) {
        // Mask 4 keeps name and uuid and drops downloadURL. Mask 3 keeps only downloadURL. Mask 0
        // keeps all three.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : uuid, (mask & 4) != 0 ? null : downloadURL);
    }
}
