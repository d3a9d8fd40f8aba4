/*
 * Immutable snapshot of one AppItem row, linked to its account through accountId and built by
 * IconCacheDatabase from query results.
 */
package app.cache;

public class CachedAppItem {
    private long accountId;
    private long id;
    private String displayName;
    private String launchId;
    /**
     * Value of the iconFileHash column; null when the row was written without one.
     */
    private String iconFileHash;

    /**
     * Parameter order differs from field order: id comes before accountId, and launchId before
     * displayName.
     */
    public CachedAppItem(long id,
                         long accountId,
                         String launchId,
                         String displayName,
                         String iconFileHash) {
        this.id = id;
        this.accountId = accountId;
        this.launchId = launchId;
        this.displayName = displayName;
        this.iconFileHash = iconFileHash;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconFileHash() {
        return iconFileHash;
    }

    public String getLaunchId() {
        return launchId;
    }
}
