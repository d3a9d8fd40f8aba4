/*
 * Base result holding a uuid that must not be null; SuccessWithTokens extends it and passes its
 * uuid up through this constructor.
 */
package auth.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class BaseAuthResponse implements AuthResult {
    @NotNull
    private final String uuid;

    public BaseAuthResponse(@NotNull String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
    }

    @NotNull
    public String getUuid() {
        return this.uuid;
    }
}
