/*
 * Renders snackbar content from a SnackbarConfig, a Composer and an int.
 */
package app.snackbar;

import ui.node.Composer;

public interface ContentSlot {

    void render(SnackbarConfig config, Composer composer, int changed);
}
