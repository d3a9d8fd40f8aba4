/*
 * Single-method callback that is handed a SpiceCanvasActivity to act on.
 */
package app.res;

import mobi.lannevel.client.ui.SpiceCanvasActivity;

public interface SpiceCanvasCallback {
    void handle(SpiceCanvasActivity activity);
    
}
