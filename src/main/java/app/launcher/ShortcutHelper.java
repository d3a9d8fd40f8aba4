package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.intent.CentralCommand;
import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.ui.EngModeActivity;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;

/**
 * Holds only static helpers and is never instantiated.
 */
public abstract class ShortcutHelper
{
    /** Create a shortcut for the home screen.
     * @param account Identifies which account to launch
     * @param launchId Identifies which app to launch
     * @param label Name of the shortcut
     * @param icon Bitmap that displays as the shortcut's icon, must not be null
     */
    public static void installShortcut(final String account, final String launchId, final String label, Bitmap icon)
    {
        // A null icon must be rejected here, because broadcastShortcut treats a null icon as a
        // request to uninstall.
        if( icon == null )
            throw new RuntimeException("When installing a home screen shortcut, the icon bitmap can not be null");

        broadcastShortcut(account, launchId, label, icon);
    }


    /** Helper to broadcast shortcut to the Launcher */
    private static void broadcastShortcut(final String account, final String launchId, final String label, Bitmap icon)
    {

        Intent shortcutIntent;

        final Context context = DCClientApplication.q();

        String encodedLaunchId = launchId;

        // DCClientApplication.z() decides which activity the shortcut opens.
        if (DCClientApplication.z()) {
            shortcutIntent = new Intent(context, EngModeActivity.class);
        } else {
            shortcutIntent = new Intent(context, ChooseAccountActivity.class);
        }

        shortcutIntent.setAction(CentralCommand.openAppAction);
        // The account and launchId go into the scheme-specific part of the vmi URI, and the label
        // goes into the fragment.
        shortcutIntent.setDataAndType(Uri.fromParts("vmi", "//launcher-host.example/" + account + "/" + encodedLaunchId, label),
                "application/ace");
        // NEW_TASK is needed because the shortcut starts the activity from the home screen,
        // outside any task of this app.
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shortcutIntent.putExtra("settings_account_arg", account);
        shortcutIntent.putExtra(CentralCommand.launchIdExtra, encodedLaunchId);
        shortcutIntent.putExtra(CentralCommand.appLabelExtra, label);

        Intent addIntent = new Intent();
        addIntent.putExtra( Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent );
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label );
        // Asks the launcher not to add a second copy of an existing shortcut.
        addIntent.putExtra( "duplicate", false );
        // The icon decides the action: present means install, null means uninstall.
        if( icon != null )
        {
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon );
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        }
        else
            addIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");

        DCClientApplication.q().sendBroadcast( addIntent );
    }


    /** Removes a shortcut from the home screen. */
    public static void uninstallShortcut(final String account, final String launchId, final String label)
    {
        // Passing a null icon selects the UNINSTALL_SHORTCUT action.
        broadcastShortcut(account, launchId, label, null);
    }
}
