/*
 * Supplies CreationExtras to a ViewModelLazy when the view model is first created, preferring a
 * given producer and falling back to the activity's defaults.
 */
package mobi.lannevel.accountmgr;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public ActivityCreationExtrasProvider(Function0<CreationExtras> $extrasProducer, ComponentActivity $activity) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$activity = $activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> producer = this.$extrasProducer;
        CreationExtras extras;
        // A null producer, as AccountAuthenticatorBaseActivity passes, or a null result from it
        // both fall back to the activity's default extras.
        if (producer != null) {
            extras = producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.$activity.getDefaultViewModelCreationExtras();
        return extras;
    }

    final Function0<CreationExtras> $extrasProducer;
    final ComponentActivity $activity;
}
