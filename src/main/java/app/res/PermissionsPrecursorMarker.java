package app.res;

/**
 * Marks the activities (login and onboarding) that come before the permissions request and may
 * be the active activity when all permissions are asked for.
 */
public interface PermissionsPrecursorMarker {
}
