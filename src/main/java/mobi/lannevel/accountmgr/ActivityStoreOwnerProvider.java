/*
 * Produces the activity's default view model factory each time it is invoked, read then rather
 * than at construction; for InjectingActivityBase subclasses that is the Hilt-wrapped factory.
 */
package mobi.lannevel.accountmgr;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

public final class ActivityStoreOwnerProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public ActivityStoreOwnerProvider(ComponentActivity $activity) {
        super(0);
        this.$activity = $activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$activity.getDefaultViewModelProviderFactory();
    }

    final ComponentActivity $activity;
}
