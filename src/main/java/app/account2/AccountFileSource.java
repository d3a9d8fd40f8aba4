/*
 * Declares four account operations (list, check existence, delete, open a data store), each taking
 * an e_2 frame and returning an untyped Object.
 */
package app.account2;

import wb.e_2;

public interface AccountFileSource {

    public Object listAccounts(final e_2 frame);

    public Object accountExists(
        final String name,
        final e_2 frame
    );

    public Object deleteAccount(
        final String name,
        final e_2 frame
    );

    public Object accountDataStore(
        final String name,
        final e_2 frame
    );
}
