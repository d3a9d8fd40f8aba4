/*
 * Keeps each account as one file named after the account plus ".preferences_pb", under an
 * "accounts" entry of the app's files directory. It implements AccountFileSource over those files:
 * listAccounts scans the directory, while accountExists and deleteAccount act on one account's
 * path. Those two catch exceptions, log them at error level when the logger allows, and report
 * false. accountDataStore wraps the path in a DataStoreSource. Each method computes its result
 * directly and never uses its continuation argument.
 */
package app.account2;

import Db.c_2;

import Ib.t_2;

import V3.j_2;
import V3.p_2;

import android.content.Context;

import datastore.DataStoreSource;

import id.q_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import wb.e_2;

import yb.b_2;

public final class AccountStore implements AccountFileSource {

    private final Context context;
    private final j_2 log;

    public AccountStore(
        final Context context,
        final j_2 log
    ) {
        t_2.i(context, "context");
        t_2.i(log, "log");
        this.context = context;
        this.log = log;
    }

    /**
     * For the name "work" this gives "work.preferences_pb" inside accountsDirectory; the name is
     * used as given.
     */
    private File accountFile(
        final Context context,
        final String name
    ) {
        return c_2.f(accountsDirectory(context), (name + ".preferences_pb"));
    }

    /**
     * Only builds the path and creates nothing, so the directory may not exist yet.
     */
    private File accountsDirectory(
        final Context context
    ) {
        File filesDir = context.getFilesDir();
        t_2.h(filesDir, "getFilesDir(...)");
        return c_2.f(filesDir, "accounts");
    }

    /**
     * Only regular files pass, so a directory whose name ends with the suffix is not counted as an
     * account.
     */
    private static final boolean isAccountFile(
        final File file
    ) {
        boolean result = false;
        if (file.isFile()) {
            String name = file.getName();
            t_2.h(name, "getName(...)");
            // case-sensitive suffix check
            result = q_2.D(name, ".preferences_pb", false, 2, null);
        }
        return result;
    }

    @Override
    public Object listAccounts(
        final e_2 continuation
    ) {
        // listFiles returns null when the directory is missing or cannot be read, and the fallback
        // below turns that into an empty list; the order is whatever the file system gives,
        // unsorted.
        File[] files = accountsDirectory(context).listFiles(f -> isAccountFile(f));
        if (files == null) {
            files = new File[0];
        }
        Collection<String> names = new ArrayList<>(files.length);
        for (File file : files) {
            t_2.f(file);
            names.add(c_2.d(file));
        }
        return names;
    }

    @Override
    public Object accountExists(
        final String name,
        final e_2 continuation
    ) {
        File file = accountFile(context, name);
        String absolutePath = file.getAbsolutePath();
        boolean result;
        try {
            // exists() can throw a SecurityException; that case lands in the catch and is reported
            // as not existing.
            result = new File(absolutePath).exists();
        } catch (Exception e) {
            j_2 logger = log;
            String tag = logger.c();
            p_2 severity = p_2.Error;
            // only log when the configured minimum severity lets errors through
            if (logger.a().a().compareTo(severity) <= 0) {
                logger.b(severity, tag, null, ("failed checking existence of " + absolutePath + " - " + e.getMessage()));
            }
            result = false;
        }
        return b_2.a(result);
    }

    @Override
    public Object deleteAccount(
        final String name,
        final e_2 continuation
    ) {
        File file = accountFile(context, name);
        String absolutePath = file.getAbsolutePath();
        boolean result;
        try {
            // delete() returns false without throwing when the file is already gone, so deleting a
            // missing account also yields false.
            result = new File(absolutePath).delete();
        } catch (Exception e) {
            j_2 logger = log;
            String tag = logger.c();
            p_2 severity = p_2.Error;
            // only log when the configured minimum severity lets errors through
            if (logger.a().a().compareTo(severity) <= 0) {
                logger.b(severity, tag, null, ("failed to delete " + absolutePath + " - " + e.getMessage()));
            }
            result = false;
        }
        return b_2.a(result);
    }

    @Override
    public Object accountDataStore(
        final String name,
        final e_2 continuation
    ) {
        // There is no existence check, so a DataStoreSource is returned even for a name that has
        // no file yet.
        File file = accountFile(context, name);
        String absolutePath = file.getAbsolutePath();
        t_2.f(absolutePath);
        return new DataStoreSource(absolutePath);
    }
}
