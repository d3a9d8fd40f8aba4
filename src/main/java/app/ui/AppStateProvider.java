/*
 * Gives read access to the app's foreground or background state, as an N_2 value.
 */
package app.ui;

import flow.core.N_2;

public interface AppStateProvider {
   N_2 getState();
}
