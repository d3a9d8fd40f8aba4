/*
 * Returns the activity's ViewModelStore when the lazy view model asks for it, so the view model
 * lives as long as that store, across configuration changes.
 */
package mobi.lannevel.accountmgr;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public ActivityViewModelStoreProvider(ComponentActivity $activity) {
        super(0);
        this.activity = $activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    final ComponentActivity activity;
}
