/*
 * Describes a named kind of token with a readable description. Two predefined kinds, VM and
 * Notification, are registered by name in a static map. Companion.fromName looks a name up there
 * and returns null for any other name, and instances built with the public constructor are never
 * added. matches compares only the type strings, so equal types with different descriptions match.
 */
package account;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class TokenType {
    public static final Companion Companion = new Companion(null);
    /**
     * Filled by the static block once both constants exist; getTypesByName returns this map
     * itself, so callers see and can change the shared registry.
     */
    private static final HashMap<String, TokenType> typesByName = new HashMap<>();
    public final String type;
    public final String description;

    public static  final TokenType VM_TYPE = new TokenType("VM", "Access to a remote virtual device and its applications");

    public static  final TokenType NOTIFICATION_TYPE = new TokenType("Notification", "Access to remote virtual device's notifications");

    static {
        typesByName.put("VM", VM_TYPE);
        typesByName.put("Notification", NOTIFICATION_TYPE);
    }

    public TokenType(String tokenType, String tokenTypeDesc) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenType, "tokenType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenTypeDesc, "tokenTypeDesc");
        this.type = tokenType;
        this.description = tokenTypeDesc;
    }


    public static HashMap getTypesByName() {
        return typesByName;
    }

    /**
     * A null argument is rejected with the parameter name otherToken in the message.
     */
    public final boolean matches(TokenType tokenType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenType, "otherToken");
        return kotlin.jvm.internal.Intrinsics.areEqual(tokenType.type, this.type);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TokenType fromName(String typeName) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeName, "typeName");
            return (TokenType) getTypesByName().get(typeName);
        }
    }
}
