/*
 * Common view of the request types: a uuid that may be null, an email address, resolutions, and
 * withResolutions, which yields a request carrying a different resolution list.
 */
package auth.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthRequest {
    @Nullable
    String getUuid();

    @NotNull
    String getEmailAddress();

    @NotNull
    AuthRequest withResolutions(@NotNull List resolution);

    @NotNull
    List getResolutions();
}
