/*
 * Key algorithms a caller may allow when choosing a private-key alias.
 */
package app.keychain2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KeyType {
    RSA,
    EC,
    AES;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
