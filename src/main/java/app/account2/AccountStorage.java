/*
 * Declares the same four account operations as AccountFileSource but with typed continuations: a
 * list of names, a Boolean for existence and deletion, and AccountSettings for an opened account.
 */
package app.account2;

import wb.e_2;

public interface AccountStorage {

    public Object listAccounts(final e_2<? super java.util.List<String>> frame);

    public Object accountExists(
        final String name,
        final e_2<? super Boolean> frame
    );

    public Object deleteAccount(
        final String name,
        final e_2<? super Boolean> frame
    );

    public Object accountDataStore(
        final String name,
        final e_2<? super AccountSettings> frame
    );
}
