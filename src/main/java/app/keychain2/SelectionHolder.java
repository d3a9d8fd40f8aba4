/*
 * Receives the alias answer from the system key picker and publishes it as observable state, which
 * starts at Unselected.
 */
package app.keychain2;

import android.security.KeyChainAliasCallback;

import text.StringExtensions;

import flow.core.MutableStateValue;
import flow.core.StateFlows;
import flow.core.StateValue;

public final class SelectionHolder implements KeyChainAliasCallback {
    private final MutableStateValue selectionState = StateFlows.create(Selection.Unselected.INSTANCE);

    public final StateValue getSelection() {
        return this.selectionState;
    }

    @Override
    public void alias(String str) {
        // A null or blank alias resets the state to Unselected; null is what the picker sends when
        // no alias is chosen. Any other string becomes Selected(alias).
        this.selectionState.setValue(str == null || StringExtensions.isBlank(str) ? Selection.Unselected.INSTANCE : new Selection.Selected(str));
    }
}
