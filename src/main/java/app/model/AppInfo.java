package app.model;

import android.graphics.Bitmap;

import app.model.base.MediaItem;

/**
 * One app of the virtual device as the launchers show it. The launch id is kept as the
 * description, the label as the url and the icon as the thumbnail of the media item.
 */
public class AppInfo extends MediaItem {
    /** Label the lists are sorted and filtered by. */
    public String label;
    /** Index in the provider's sorted array. */
    public int position;
    /** Set while a complete list is being merged: apps left unmarked are removed. */
    private boolean marked;
    /** Whether the app is on the account's list of published apps. */
    private boolean whitelisted;

    public AppInfo(String launchId, String label, Bitmap icon, int hash) {
        this.description = launchId;
        this.url = label;
        this.title = label;
        this.label = label;
        this.thumbnail = icon;
        this.hash = hash;
    }

    public String getLaunchId() {
        return this.description;
    }

    public String getLabel() {
        return this.label;
    }

    public Bitmap getIcon() {
        return this.thumbnail;
    }

    public boolean isMarked() {
        return this.marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isWhitelisted() {
        return this.whitelisted;
    }

    public void setWhitelisted(boolean whitelisted) {
        this.whitelisted = whitelisted;
    }
}
