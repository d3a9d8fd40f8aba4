/*
 * Asks for the app's runtime permissions whenever the activity resumes while CommandController
 * reports them needed. requestPermissionsIfNeeded keeps the ones not yet granted and may add a
 * location permission when the account wants background location. It then shows an indefinite
 * snackbar with a header and one rationale line per missing permission, and sends a single request
 * with code 100. onRequestPermissionsResult dismisses the snackbar and calls CommandController for
 * either the background-location explanation or onPermissionsDone. Snackbar visibility and text
 * are saved in the instance bundle, read back in onCreate and shown again in onResume.
 */
package mobi.lannevel.client.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.res.StringResIds;
import app.diag.DebugLog;
import app.command.CommandController;
import account.AccountSession;
import account.AceAccountManager;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public abstract class PermissionsHandlingActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * The snackbar currently on screen, or null; dismissed and cleared in
     * onRequestPermissionsResult, replaced when onResume restores it.
     */
    private Snackbar snackbar;
    /**
     * Saved as snackbar_visible so that after recreation onResume shows the rationale snackbar
     * again.
     */
    private boolean snackbarVisible;
    /**
     * Set when a request also needs background location; onRequestPermissionsResult then asks for
     * the background-location explanation instead of reporting permissions done.
     */
    private boolean backgroundLocationPending;
    private String snackbarContent;

    // Returns the explanation line shown for a permission, or null if there is none.
    private final String permissionRationale(String permission) {
        switch (permission) {
            case "android.permission.POST_NOTIFICATIONS":
                return getResources().getString(StringResIds.permission_notifications);
            case "android.permission.ACCESS_FINE_LOCATION":
                return getResources().getString(StringResIds.permission_location);
            case "android.permission.BLUETOOTH_CONNECT":
                return getResources().getString(StringResIds.permission_bluetooth);
            case "android.permission.READ_PHONE_STATE":
                return getResources().getString(StringResIds.permission_phone);
            case "android.permission.CAMERA":
                return getResources().getString(StringResIds.permission_camera);
            case "android.permission.RECORD_AUDIO":
                return getResources().getString(StringResIds.permission_microphone);
            default:
                // ACCESS_COARSE_LOCATION and any unlisted permission end here, so they add no
                // rationale line.
                break;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.snackbarVisible = bundle.getBoolean("snackbar_visible");
            this.snackbarContent = bundle.getString("snackbar_content");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "onRequestPermissionsResult: requestCode = %d", requestCode);
        // An empty array means the request was interrupted; nothing is dismissed and
        // CommandController is not told.
        if (permissions.length == 0) {
            DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "Permissions request cancelled");
            return;
        }
        // 100 is the code requestPermissionsIfNeeded sends; any other code is only logged.
        if (requestCode != 100) {
            DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "Unknown request code: " + requestCode);
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "onRequestPermissionsResult: permission[%d] = %s, result[%d] = %d", i, permissions[i], i, grantResults[i]);
        }
        // Dismissed and cleared whatever was granted, so onSaveInstanceState stores no snackbar
        // and onResume won't restore one.
        Snackbar cancellable = this.snackbar;
        if (cancellable != null) {
            if (cancellable != null) {
                cancellable.dismiss();
            }
            this.snackbar = null;
            this.snackbarVisible = false;
            this.snackbarContent = null;
        }
        // Individual grants are not inspected; only the flag set when the request was sent picks
        // the next step.
        if (this.backgroundLocationPending) {
            DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "Background location explanation screen is being shown!!!");
            CommandController.getInstance().showBackgroundLocationExplanation();
        } else {
            CommandController.getInstance().onPermissionsDone();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume; the full list is passed each time and
        // requestPermissionsIfNeeded keeps only those not yet granted.
        if (CommandController.getInstance().arePermissionsNeeded()) {
            ArrayList arrayList = new ArrayList();
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is added only
            // there.
            if (Build.VERSION.SDK_INT >= 33) {
                arrayList.add("android.permission.POST_NOTIFICATIONS");
            }
            arrayList.add("android.permission.BLUETOOTH_CONNECT");
            arrayList.add("android.permission.READ_PHONE_STATE");
            arrayList.add("android.permission.ACCESS_COARSE_LOCATION");
            arrayList.add("android.permission.ACCESS_FINE_LOCATION");
            arrayList.add("android.permission.CAMERA");
            arrayList.add("android.permission.RECORD_AUDIO");
            Object[] array = arrayList.toArray(new String[0]);
            requestPermissionsIfNeeded((String[]) array);
        } else {
            DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "Permissions are not needed!!!");
        }
        // Restore the explanation snackbar that was visible before the activity was recreated.
        if (this.snackbarVisible) {
            Snackbar cancellableE = Snackbar.make(findViewById(android.R.id.content), this.snackbarContent, Snackbar.LENGTH_INDEFINITE);
            this.snackbar = cancellableE;
            if (cancellableE != null) {
                cancellableE.show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("snackbar_visible", this.snackbarVisible);
        outState.putString("snackbar_content", this.snackbarContent);
    }

    public final void requestPermissionsIfNeeded(String[] permissionsArray) {
        boolean backgroundNeeded;
        // Cleared first so a call that needs no background location leaves no stale flag from an
        // earlier request.
        this.backgroundLocationPending = false;
        AccountSession accountSession = AceAccountManager.getInstance();
        DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "handlePermissionsRequest: accountName = " + accountSession.getAccountName());
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED), so each
        // flag tests one state; all are read before the filtering loop.
        boolean coarseGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        boolean coarseDenied = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == -1;
        boolean fineGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean fineDenied = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == -1;
        boolean backgroundGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
        // Unboxed in the background check below, so it must not be null.
        Boolean backgroundLocationWanted = accountSession.isBackgroundLocationAllowed();
        // Empty input returns with no snackbar, no request and no onPermissionsDone call.
        if (permissionsArray.length == 0) {
            DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "No permissions provided in request!");
            return;
        }
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append(getResources().getString(StringResIds.permissions_header));
        int length = permissionsArray.length;
        int i = 0;
        while (i < length) {
            DebugLog.verbose(PermissionsHandlingActivity.class.getSimpleName(), "A permissions request for (" + permissionsArray[i] + ") has been received");
            // Only missing permissions are kept: with CAMERA granted and RECORD_AUDIO missing,
            // only RECORD_AUDIO is requested and only the microphone line follows the header.
            if (ContextCompat.checkSelfPermission(this, permissionsArray[i]) != 0) {
                String strPermissionRationale = permissionRationale(permissionsArray[i]);
                if (strPermissionRationale != null) {
                    sb.append(strPermissionRationale);
                    sb.append("\n");
                }
                arrayList.add(permissionsArray[i]);
            }
            i++;
        }
        // Background handling runs only when the account wants background location and it is not
        // granted; opting out or a denied foreground location leaves backgroundNeeded false.
        if (backgroundLocationWanted && !backgroundGranted) {
            if (AceAccountManager.getInstance().isBackgroundLocationOptedOut()) {
                DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "User has opted out of background location!!!");
                backgroundNeeded = false;
            } else if (!coarseDenied && !fineDenied) {
                if (!coarseGranted && !fineGranted) {
                    backgroundNeeded = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_BACKGROUND_LOCATION");
                } else {
                    DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "Need to re-request location permissions and background location permissions!");
                    // Re-adding an already granted location permission keeps the list non-empty,
                    // so a request is sent and its result leads to the background-location
                    // explanation.
                    if (fineGranted) {
                        arrayList.add("android.permission.ACCESS_FINE_LOCATION");
                    } else {
                        arrayList.add("android.permission.ACCESS_COARSE_LOCATION");
                    }
                    backgroundNeeded = true;
                }
            } else {
                DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "User has denied approximate or precise location permission");
                backgroundNeeded = false;
            }
        } else {
            backgroundNeeded = false;
        }
        String string = sb.toString();
        // With nothing to request, no dialog or snackbar appears and CommandController hears at
        // once that permissions are done.
        if (!arrayList.isEmpty()) {
            Snackbar cancellableE = Snackbar.make(findViewById(android.R.id.content), string, Snackbar.LENGTH_INDEFINITE);
            this.snackbar = cancellableE;
            if (cancellableE != null) {
                cancellableE.show();
            }
            // Recorded so onSaveInstanceState can carry the snackbar across recreation.
            this.snackbarVisible = true;
            this.snackbarContent = string;
            DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "Permissions list size = " + arrayList.size());
            Object[] array = arrayList.toArray(new String[0]);
            ActivityCompat.requestPermissions(this, (String[]) array, 100);
            // The flag is set after requestPermissions returns; the result arrives in a later
            // callback, which reads it.
            if (backgroundNeeded) {
                DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "Background location permission is needed!!!");
                this.backgroundLocationPending = true;
            } else {
                DebugLog.debug(PermissionsHandlingActivity.class.getSimpleName(), "Background location permission is not needed!!!");
            }
        } else {
            CommandController.getInstance().onPermissionsDone();
        }
    }

    public static final class Companion {
        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
