package app.remote.notifications;

import app.diag.DebugLog;
import app.res.StringResIds;
import mobi.lannevel.client.DCClientApplication;

public abstract class NotificationUnids {

    /**
     * Parses out the numeric id out of the notification unid. Returns 0 if it cannot parse.
     * 
     * @param notificationUnid The unid to parse.
     * @return The numeric id of the notification.
     */
    
    public static int getIdFromUnid(final String notificationUnid) {
        int nId = 0;

        // The last '^' is used, so the prefix may itself contain '^'. For example, "pkg^tag^42"
        // gives id 42 and prefix "pkg^tag". A null unid throws NullPointerException.
        final int idx = notificationUnid.lastIndexOf("^");

        // A missing '^' or a non-numeric suffix both give 0. For example, "pkg^" gives 0 because
        // parsing "" fails.
        if (idx == -1) {
            DebugLog.warn(DCClientApplication.getContext().getString(
                    StringResIds.notificationLogTag),
                    "Poorly formatted notification unid - missing '^'");
        } else {
            try {
                final int startIdx = idx + 1;
                nId = Integer.parseInt(notificationUnid.substring(startIdx));
            } catch (final NumberFormatException e) {
                DebugLog.warn(DCClientApplication.getContext().getString(
                        StringResIds.notificationLogTag),
                        "Poorly formatted notification id - no numeric id: %s",
                        notificationUnid);
            }
        }

        return nId;
    }
    
    /**
     * Parses out the prefix of the notification unid, the part before the last '^'.
     * Returns the unid argument itself if the '^' character is missing.
     * 
     * @param notificationUnid The unid to parse.
     * @return The prefix of the notification unid.
     */
    
    public static String getUnidPrefix(final String notificationUnid) {

        final int idx = notificationUnid.lastIndexOf("^");

        if (idx == -1) {
            DebugLog.debug(DCClientApplication.getContext().getString(
                    StringResIds.notificationLogTag),
                    "Poorly formatted notification unid - missing '^'");
            // Without '^' the whole unid is the prefix, while getIdFromUnid returns 0 for the same
            // input.
            return notificationUnid;
        } else {
            return notificationUnid.substring(0, idx);
        }
    }
    
}
