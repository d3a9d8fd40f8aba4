package app.res;

import account.AceAccountManager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import app.diag.DebugLog;

import java.util.List;

import mobi.lannevel.client.DCClientApplication;

/**
 * Utility classes
 */
public abstract class UiUtils {

    /**
     * Finds a name for a new account. A number, starting at 1, is appended to the name and increased until the name
     * is unused.
     *
     * @param context       context for activity access
     * @param preferredName preferred name for uniqueness. Use default if null.
     * @return an unused account name
     */
    public static String uniqueAccountName(Activity context, final String preferredName) {
        // A null preferredName falls back to the default account name resource.
        var preferredName1 = preferredName;
        if (null == preferredName1) {
            preferredName1 = context.getResources().getString(StringResIds.default_account_name);
        }
        boolean isUnique = false;
        int i = 1;

        String currentName = preferredName1;
        // Existing accounts are read once, and the loop compares candidates against this snapshot.
        Account[] accounts = AccountManager.get(context.getBaseContext()).getAccountsByType(DCClientApplication.getAccountType());

        // The suffix always starts at 1, even when preferredName itself is unused. For example,
        // "Work" with "Work1" taken returns "Work2".
        while (!isUnique) {
            currentName = preferredName1 + i;
            boolean nameInUse = false;
            for (Account acct : accounts) {
                // This comparison ignores case, like accountNameExists, so an existing
                // "work1" blocks "Work1".
                if (acct.name.equalsIgnoreCase(currentName)) {
                    nameInUse = true;
                    break;
                }
            }
            if (!nameInUse) {
                return currentName;
            }
            i++;
        }
        // The loop ends only through the return above.
        return currentName; // Won't actually execute
    }

    /**
     * Sets the current activity root view's background color and adds some padding around it. If the global color is
     * set to off, the default background will be set instead and no padding added.
     *
     * @param viewRoot The current activity's root view, to have the color applied to
     */
    public static void applyBackgroundColor(View viewRoot) {
        Context context = DCClientApplication.getAppContext();

        try {
            long desiredColor = AceAccountManager.getInstance().getBorderColor();

            // A color of -1 means the border is off.
            if (desiredColor != -1L) {
                LayerDrawable borderDrawable = (LayerDrawable) androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), DrawableIds.border_background, null);
                GradientDrawable rectangleDrawable = (GradientDrawable) borderDrawable.findDrawableByLayerId(IdRes.border_rectangle);
                int paddingPx = context.getResources().getDimensionPixelOffset(DimenIds.border_padding);
                // The color is kept in a long, but the drawable takes a 32-bit int.
                rectangleDrawable.setColor((int) desiredColor);
                viewRoot.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                viewRoot.setBackground(borderDrawable);
            } else { // Set it back to the default
                // Clearing padding and background undoes a border applied earlier.
                viewRoot.setPadding(0, 0, 0, 0);
                viewRoot.setBackground(null);
            }
        } catch (NumberFormatException e) {
            DebugLog.warn("UIUtils", e, "Poorly formatted color number - should be hex/decimal");
        }
    }

    /** Same as {@link #resolveAccountName}: name, or a unique variant when an account has it already. */
    public static String getUniqueAccountName(Activity context, String name) {
        return resolveAccountName(context, name);
    }

    /**
     * Returns a uniqueAccountName if an account with the same name already exists
     *
     * @param context account name uniqueness context for access to accounts
     * @param name    desired account name that we're checking uniqueness of
     * @return unique account name
     */
    public static String resolveAccountName(Activity context, String name) {
        // An unused name is returned unchanged. A name already taken, compared ignoring case, gets
        // a numeric suffix from uniqueAccountName.
        if (accountNameExists(context, name)) {
            String newName = uniqueAccountName(context, name);
            DebugLog.debug("UIUtils",
                    "User has requested a duplicate name for new account. Using their requested name of \"%s\" for the display name," +
                            " and using \"%s\" as account name", name, newName);
            name = newName;
        }
        return name;
    }

    /**
     * Opposite of uniqueAccountName, returns true if the account name already exists (case insensitively)
     *
     * @param context the activity object for the context of the checking (as we fetch accounts using AccountManager)
     * @param name    the name of the proposed account name
     * @return if the account exists
     */
    public static boolean accountNameExists(Activity context, String name) {
        Account[] accounts = AccountManager.get(context.getBaseContext()).getAccountsByType(DCClientApplication.getAccountType());
        for (Account account : accounts) {
            // The match ignores case, so "Work" and "work" count as the same name.
            if (account.name.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if a name is in our settings list
     *
     * @param name Name to compare
     * @return true if name is in settings list
     */
    public static boolean isInSettingsList(String name) {
        for (String settingName : (List<String>) AceAccountManager.getInstance().getDisplayNames()) {
            // name must be non-null whenever the settings list has entries.
            if (name.equalsIgnoreCase(settingName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check whether user's name matches the one in settings.
     *
     * @param accountName  Account name we're checking.
     * @param settingsName Name in settings
     * @return False if the name is not in the settings list or matches settingsName only ignoring case, true otherwise.
     */
    public static boolean matchesSettingsName(String accountName, String settingsName) {
        // Outcomes: not in the list gives false; an exact match gives true; a match ignoring case
        // gives false; in the list but otherwise different gives true.
        boolean settingListName = isInSettingsList(accountName);
        if (settingListName) {
            // Found, but safe to use? (Exact match)
            if (accountName.equals(settingsName)) {
                return true;
            }

            // Found, but it's a case-insensitive match...
            if (accountName.equalsIgnoreCase(settingsName)) {
                return false;
            }
        }
        return settingListName;
    }
}
