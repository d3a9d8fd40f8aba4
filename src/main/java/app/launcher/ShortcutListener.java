package app.launcher;

/**
 * Told when the ordered list of shortcut launch ids of a ShortcutAwareAppsProvider changes.
 */
public interface ShortcutListener {
    void onShortcutKeysChanged();
}
