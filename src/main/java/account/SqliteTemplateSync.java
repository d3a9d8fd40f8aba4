/*
 * Keeps the local icon cache database in line with a virtual device template fetched from the
 * server. syncDeviceTemplate first gets or creates the cached account row. Only for the
 * PublishedApp account type, it then fetches the template and reconciles the app rows with its
 * published launch ids. It downloads a new overlay icon when the stored hash differs from the
 * template's. Helpers report failure by returning null or false, which syncDeviceTemplate turns
 * into an Exception with a localized message.
 */
package account;

import android.content.Context;

import api.ApiClient;
import app.cache.CachedAccount;
import app.cache.CachedAppItem;
import app.cache.IconCacheDatabase;
import credentials.ClientCertConfig;
import app.diag.DebugLog;
import app.res.StringResIds;

import java.util.ArrayList;
import java.util.HashSet;

import mobi.lannevel.client.DCClientApplication;

/**
 * Syncs account & icons against a Sqlite database.
 */
public abstract class SqliteTemplateSync {

    /**
     * Returns the account row for syncAccountName, creating it when absent. A device account is
     * always deleted and recreated, and a row whose stored type differs from syncAccountType is
     * recreated with the new type. Returns null when an insert gives a negative id or the row
     * cannot be read back.
     */
    private static CachedAccount getOrCreateAccount(
        IconCacheDatabase iconCacheDb,
        String syncAccountName,
        String syncAccountType,
        boolean isDeviceAccount) {


        // check if we already have this
        CachedAccount account = iconCacheDb.getAccountByName(syncAccountName);
        if (account != null) {
            if (isDeviceAccount) {
                DebugLog.debug("SqliteDeviceTemplateSync", "Account %s will be delete from sqlite", syncAccountName);
                iconCacheDb.deleteAccount(account);
                account = null;
            }
        }

        if (account == null) {
            // we don't, need to create it
            final long createdAccountId = iconCacheDb.insertAccount(syncAccountName, syncAccountType, null, null);
            if (createdAccountId < 0) {
                DebugLog.error("SqliteDeviceTemplateSync", "Failed to insert account = %s of type = %s", syncAccountName, syncAccountType);
                return null;
            }

            // The row is read back by name because insertAccount yields only a numeric id, while
            // callers need the full CachedAccount.
            account = iconCacheDb.getAccountByName(syncAccountName);
            if (account == null) {
                DebugLog.error("SqliteDeviceTemplateSync", "Failed to fetch recently created account = %s of type = %s", syncAccountName, syncAccountType);
                return null;
            }
        }

        // next, verify the types match
        if (!account.getVirtualDeviceType().equals(syncAccountType)) {
            // The stale row is deleted before the insert, so the new type goes onto a fresh row
            // rather than being updated in place.
            iconCacheDb.deleteAccount(account);

            final long createdAccountId = iconCacheDb.insertAccount(syncAccountName, syncAccountType, null, null);
            if (createdAccountId < 0) {
                DebugLog.error("SqliteDeviceTemplateSync", "Failed to insert account = %s of type = %s, after previous wipe", syncAccountName, syncAccountType);
                return null;
            }

            account = iconCacheDb.getAccountByName(syncAccountName);
            if (account == null) {
                DebugLog.error("SqliteDeviceTemplateSync", "Failed to fetch recently created account = %s of type = %s", syncAccountName, syncAccountType);
                return null;
            }
        }

        return account;
    }

    /**
     * Deletes the rows whose launch id is not in the template, then inserts rows for template
     * launch ids that have none. Existing matching rows are left as they are. Returns false at the
     * first failed insert.
     */
    private static boolean syncApps(
        CachedAccount account,
        VirtualDeviceTemplate vdTemplate) {

        // creates all the apps as records, remove the ones
        // no longer contained in the list the user has access
        final IconCacheDatabase iconCacheDb = IconCacheDatabase.getInstance(DCClientApplication.q());
        ArrayList<CachedAppItem> persistedAppItems = iconCacheDb.getAppItems(account.getId());

        // The set gives constant-time membership checks for each persisted app.
        final HashSet<String> cachedAppsLaunchIds = collectLaunchIds(vdTemplate);

        // remove apps no longer present
        for (CachedAppItem appItem : persistedAppItems) {
            String launchId = appItem.getLaunchId();
            if (!cachedAppsLaunchIds.contains(launchId)) {
                // remove
                iconCacheDb.deleteAppItem(account.getId(), appItem.getId());
                DebugLog.debug("SqliteDeviceTemplateSync", "Removed app named %s for account %s", appItem.getDisplayName(), account.getName());
            }
        }

        // add apps, if needed
        final ArrayList<String> apps = vdTemplate.getPublishedApps();
        for (String launchId : apps) {
            CachedAppItem cachedApp = iconCacheDb.getAppItem(account.getId(), launchId);
            if (cachedApp == null) {
                // add it
                final long createdAppId = iconCacheDb.insertAppItem(account.getId(), launchId, null, null, null);
                if (createdAppId < 0) {
                    DebugLog.error("SqliteDeviceTemplateSync", "Failed to add application with launchId=%s to account=%s", launchId, account.getName());
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Stores the overlay hash and the icon bytes together on the account row; the database call's
     * boolean decides the result.
     */
    private static boolean updateOverlayIcon(long accountId, String overlayCloudHash, byte[] overlayBytes) {
        final IconCacheDatabase iconCacheDatabase = IconCacheDatabase.getInstance(DCClientApplication.q());
        if (iconCacheDatabase.updateAccountOverlayIcon(accountId, overlayCloudHash, overlayBytes)) {
            DebugLog.debug("SqliteDeviceTemplateSync", "Successfully updated overlay icon hash & blob");
            return true;
        }
        DebugLog.debug("SqliteDeviceTemplateSync", "Failed to updated overlay icon hash & blob");
        return false;
    }

    /**
     * Returns null when getOrCreateAccount fails.
     */
    public static CachedAccount getAccount(String syncAccountName,
                                           String syncAccountType,
                                           boolean isDeviceAccount) {
        final IconCacheDatabase iconCacheDb = IconCacheDatabase.getInstance(DCClientApplication.q());
        CachedAccount account = getOrCreateAccount(iconCacheDb, syncAccountName, syncAccountType, isDeviceAccount);
        return (account == null ? null : account);

    }

    /**
     * Duplicate launch ids in the template collapse into one entry.
     */
    private static HashSet<String> collectLaunchIds(VirtualDeviceTemplate vdTemplate) {
        ArrayList<String> cloudPublishedAppLaunchIds = vdTemplate.getPublishedApps();
        HashSet<String> cachedAppsLaunchIds = new HashSet<String>(cloudPublishedAppLaunchIds.size());
        for (String cloudLaunchId : cloudPublishedAppLaunchIds) {
            cachedAppsLaunchIds.add(cloudLaunchId);
        }

        return cachedAppsLaunchIds;
    }

    /**
     *  syncDeviceTemplate is responsible for verifying if there are any
     *  differences (additions, deletions, or updates to the overlay icon) since it was last cached.
     *
     *  If anything is found, we will update the cache in the local sqlite database. In all
     *  error cases, either the template fetch call, or data updating call, we will throw
     *  with a user-facing error message
     */
    public static void syncDeviceTemplate(Context context,
                                          AccountClient client,
                                          String accountUserName,
                                          String accountDomain,
                                          String accountType,
                                          boolean isDeviceAccount,
                                          String environmentName,
                                          int environmentPort,
                                          ClientCertConfig desiredClientCertConfig,
                                          String userSessionToken,
                                          ApiClient.ApiResponse requestStatus) throws Exception {

        // The account is fetched or created for every account type, so a device account row is
        // reset even when no template sync follows.
        CachedAccount cachedAccount = getAccount(accountUserName, accountType, isDeviceAccount);
        // Only PublishedApp accounts have a template to sync; other types return after the account
        // step.
        if (accountType.equals("PublishedApp")) {
            VirtualDeviceTemplate virtualDeviceTemplate = client.fetchVdTemplateByToken(context, environmentName, environmentPort, accountUserName, accountDomain, desiredClientCertConfig, userSessionToken);
            if (virtualDeviceTemplate == null) {
                throw new Exception(DCClientApplication.q().getString(StringResIds.templateFetchFailed));
            }

            // A null cached account and a failed app sync give the same error message.
            if (cachedAccount == null || !SqliteTemplateSync.syncApps(cachedAccount, virtualDeviceTemplate)) {
                throw new Exception(DCClientApplication.q().getString(StringResIds.appSyncFailed));
            }

            // should we fetch the overlay icon?
            String existingDigest = cachedAccount.getOverlayIconFileHash();
            // Downloads the icon when no hash is stored or the template's hash differs. For
            // example, a stored hash equal to the template's skips the download. A null template
            // hash with a stored one still triggers it, since equals(null) is false.
            if (existingDigest == null || !existingDigest.equals(virtualDeviceTemplate.getOverlayFileHash())) {
                final byte[] overlayIconData = client.fetchOverlayIcon(context,
                        environmentName, environmentPort, accountUserName, accountDomain, desiredClientCertConfig, userSessionToken,
                        virtualDeviceTemplate.getTemplateId(), virtualDeviceTemplate.getOverlayFileName(), virtualDeviceTemplate.getDensity(), requestStatus);

                if (overlayIconData == null) {
                    // any errors are wrapped in requestStatus pojo
                    throw new Exception(requestStatus.errorMessage);
                }


                // The new hash is stored only together with the new bytes. A failed download
                // throws before this point, so the old hash stays and the next sync compares and
                // downloads again.
                if (!SqliteTemplateSync.updateOverlayIcon(cachedAccount.getId(), virtualDeviceTemplate.getOverlayFileHash(), overlayIconData)) {
                    throw new Exception(DCClientApplication.q().getString(StringResIds.overlayIconUpdateFailed));
                }
            }
        }
    }
}
