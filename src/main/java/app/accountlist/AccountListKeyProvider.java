package app.accountlist;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Passed in the contentType slot of items(), so every row shares one null content type.
 */
public final class AccountListKeyProvider implements Function1 {

    @Override
    public Object invoke(Object obj) {
        return itemKeyAt(((Number) obj).intValue());
    }
    final List accounts;
    public AccountListKeyProvider(List accounts)  {
        this.accounts = accounts;
    }
    // Content type of the item at the given index; no type is used.
    public final Object itemKeyAt(int index) {
        // The result is discarded, but an index outside the list still throws
        // IndexOutOfBoundsException.
        accounts.get(index);
        return null;
    }
}
