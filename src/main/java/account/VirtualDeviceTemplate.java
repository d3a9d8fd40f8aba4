/*
 * Parses a virtual device template from JSON: its template id, the launch ids of its published
 * apps and the overlay file name. It also picks the overlay hash for this device's launcher icon
 * density, falling back to the "default" key. Fields are set only by parse and read through
 * getters. density records which key supplied the hash, or "default" when neither key exists.
 */
package account;

import android.app.ActivityManager;
import android.content.Context;

import app.diag.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import mobi.lannevel.client.DCClientApplication;

public class VirtualDeviceTemplate {

    private String templateId;
    /**
     * Raw list whose entries are the launch id strings read from the publishedApps array.
     */
    private ArrayList publishedApps;
    private String overlayFileName;
    private String overlayFileHash;
    private String density;

    private VirtualDeviceTemplate() {
    }

    /**
     * Returns null for null input, or when a JSONException is thrown while reading templateId,
     * publishedApps, overlayFileName or overlayFileHashes. A missing hash for one density is only
     * logged.
     */
    public static VirtualDeviceTemplate parse(String jsonStr) {
        final VirtualDeviceTemplate virtualDeviceTemplate = new VirtualDeviceTemplate();
        if (jsonStr == null) {
            DebugLog.error("VirtualDeviceTemplate", "json string is null");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            virtualDeviceTemplate.templateId = jsonObject.getString("templateId");
            JSONArray publishedApps = jsonObject.getJSONArray("publishedApps");
            virtualDeviceTemplate.publishedApps = new ArrayList(publishedApps.length());
            for (int i = 0; i < publishedApps.length(); i++) {
                final String launchId = publishedApps.getString(i);
                virtualDeviceTemplate.publishedApps.add(launchId);
            }

            virtualDeviceTemplate.overlayFileName = jsonObject.getString("overlayFileName");
            JSONObject overlayFileHashes = jsonObject.getJSONObject("overlayFileHashes");
            // Example: a launcher density of 400 gives "xxhdpi". If that key is missing, getString
            // throws, which is only logged and leaves the hash null.
            String targetDensity = getDensityQualifier();
            try {
                virtualDeviceTemplate.overlayFileHash = overlayFileHashes.getString(targetDensity);
            }
            catch (JSONException exception) {
                DebugLog.error("VirtualDeviceTemplate", "No Overlay Icon For density=%s", targetDensity);
            }
            // no icon for this density: fall back to the default one
            if (virtualDeviceTemplate.overlayFileHash == null) {
                final String defaultDensity = "default";
                targetDensity = defaultDensity;
                try {
                    virtualDeviceTemplate.overlayFileHash = overlayFileHashes.getString(defaultDensity);
                }
                catch (JSONException exception) {
                    DebugLog.error("VirtualDeviceTemplate", "No Overlay Icon For %s density", defaultDensity);
                }
            }
            // If neither key exists, density ends as "default" and overlayFileHash stays null.
            virtualDeviceTemplate.density = targetDensity;
        } catch (JSONException jse) {
            DebugLog.error("VirtualDeviceTemplate", "Error decoding JSON: %s", jse.getMessage());
            return null;
        }

        return virtualDeviceTemplate;
    }

    /**
     * Maps getLauncherLargeIconDensity to a resource qualifier with inclusive upper bounds. 160 or
     * less gives mdpi, 161 to 240 gives hdpi, up to 320 gives xhdpi, up to 480 gives xxhdpi, and
     * anything above gives xxxhdpi.
     */
    private static String getDensityQualifier() {
        final int density = ((ActivityManager)DCClientApplication.q().getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconDensity();
        if (density <= 160) { // mdpi
            return "mdpi";
        }
        else if (density <= 240) { // hdpi
            return "hdpi";
        }
        else if (density <= 320) { // xhdpi
            return "xhdpi";
        }
        else if (density <= 480) { // xxhdpi
            return "xxhdpi";
        }
        else { // xxxhdpi
            return "xxxhdpi";
        }
    }

    /**
     * Never null on an object returned by parse, because parse returns null when the publishedApps
     * array is missing.
     */
    public ArrayList getPublishedApps() {
        return publishedApps;
    }

    public String getDensity() {
        return density;
    }

    public String getOverlayFileHash() {
        return overlayFileHash;
    }

    public String getOverlayFileName() {
        return overlayFileName;
    }

    public String getTemplateId() {
        return templateId;
    }
}
