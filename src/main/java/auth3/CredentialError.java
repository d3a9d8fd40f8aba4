/*
 * Lists the credential fields whose absence is reported as an AuthError: password, username and
 * RSA token.
 */
package auth3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CredentialError implements AuthError {
    NO_PASSWORD,
    NO_USERNAME,
    NO_RSA_TOKEN;

    private static final EnumEntries<CredentialError> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
