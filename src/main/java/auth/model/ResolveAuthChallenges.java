/*
 * Result carrying a uuid, a list of challenges and a list of resolutions, with equals, hashCode
 * and toString over all three. A caller without resolutions uses the two-argument constructor.
 * That constructor passes null with mask bit 0b100 to the masked constructor, which substitutes an
 * empty list before the main constructor's null checks run.
 */
package auth.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResolveAuthChallenges implements AuthResult {
    @NotNull
    private final String uuid;
    @NotNull
    private final List challenges;
    /**
     * Never null once constructed: the constructors either store a checked list or substitute an
     * empty one.
     */
    @NotNull
    private final List resolutions;

    /**
     * Each argument is checked just before it is assigned; any null throws and the instance is
     * never returned.
     */
    public ResolveAuthChallenges(String uuid, List challenges, List resolutions) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        Intrinsics.checkNotNullParameter(challenges, "challenges");
        this.challenges = challenges;
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        this.resolutions = resolutions;
    }

    @NotNull
    public final List<auth.challenge.AuthChallenge> getChallenges() {
        return this.challenges;
    }

    @NotNull
    public final List getResolutions() {
        return this.resolutions;
    }

    @NotNull
    public String toString() {
        return "ResolveAuthChallenges(uuid=" + this.uuid + ", challenges=" + this.challenges + ", resolutions=" + this.resolutions + ")";
    }

    /**
     * Folds uuid, challenges and resolutions as result × 31 + hash in the same order that equals
     * compares them.
     */
    public int hashCode() {
        var result = this.uuid.hashCode();
        result = result * 31 + challenges.hashCode();
        result = result * 31 + resolutions.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResolveAuthChallenges)) {
            return false;
        } else if (!this.uuid.equals(((ResolveAuthChallenges) other).uuid)) {
            return false;
        } else if (!this.challenges.equals(((ResolveAuthChallenges) other).challenges)) {
            return false;
        } else {
            return this.resolutions.equals(((ResolveAuthChallenges) other).resolutions);
        }
    }

    // A set bit 0b100 in fields replaces resolutions with an empty list.
    public ResolveAuthChallenges(String uuid, List challenges, List resolutions, int fields, DefaultConstructorMarker marker) {
        // With bit 0b100 set, the passed resolutions is replaced by an empty list, so even null is
        // accepted. Without it, the value passes through and a null fails the main constructor's
        // check.
        this(uuid, challenges, (fields & 0b100) != 0 ? CollectionsKt.emptyList() : resolutions);
    }

    /** Without resolutions (the Kotlin callers leave them to their default). */
    public ResolveAuthChallenges(String uuid, List challenges) {
        this(uuid, challenges, null, 0b100, null);
    }
}
