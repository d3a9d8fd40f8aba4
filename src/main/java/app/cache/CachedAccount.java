/*
 * Immutable snapshot of one Account row, filled by IconCacheDatabase from cursor columns; fields
 * are set only in the constructor.
 */
package app.cache;

public class CachedAccount {
    private long id;
    private String name;
    private String virtualDeviceType;
    /**
     * Last access in whole seconds since the epoch, as written by
     * IconCacheDatabase.currentTimeSeconds.
     */
    private int accessTime;
    private String overlayIconFileHash;

    public CachedAccount(long id,
                         String name,
                         String virtualDeviceType,
                         int accessTime,
                         String overlayIconFileHash) {
        this.id = id;
        this.name = name;
        this.virtualDeviceType = virtualDeviceType;
        this.accessTime = accessTime;
        this.overlayIconFileHash = overlayIconFileHash;
    }

    public int getAccessTime() {
        return accessTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOverlayIconFileHash() {
        return overlayIconFileHash;
    }

    public String getVirtualDeviceType() {
        return virtualDeviceType;
    }

    /**
     * Calls equals on the stored type, so virtualDeviceType must be non-null; deleteAccount uses
     * the result to decide whether shortcuts are uninstalled.
     */
    public boolean isPublished() {
        return virtualDeviceType.equals("PublishedApp");
    }
}
