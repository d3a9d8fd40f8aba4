/*
 * Lets callers dismiss or pause a snackbar and reach its holder.
 */
package app.snackbar;

public interface SnackbarController {
    void dismiss();

    SnackbarHolder getHolder();

    void pause();
}
