package mobi.lannevel.accountmgr;

import Ib.v_2;

import androidx.lifecycle.ViewModelStore;

import e.j_2;

public final class ActivityViewModelStoreProvider extends v_2 implements Hb.a_2 {
    public ActivityViewModelStoreProvider(j_2 $activity) {
        super(0);
        this.activity = $activity;
    }

    @Override
    public final ViewModelStore d() {
        return this.activity.G();
    }

    final j_2 activity;
}
