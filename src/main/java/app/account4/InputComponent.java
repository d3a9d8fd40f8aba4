/*
 * Hilt generated component for views created inside fragments. It adds no extra interfaces.
 */
package app.account4;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class InputComponent implements ViewWithFragmentComponent, GeneratedComponent {
}
