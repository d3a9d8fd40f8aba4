package mobi.lannevel.accountmgr;

import Ib.v_2;

import androidx.lifecycle.ViewModelProvider;

import e.j_2;

public final class ActivityStoreOwnerProvider extends v_2 implements Hb.a_2 {
    public ActivityStoreOwnerProvider(j_2 $activity) {
        super(0);
        this.$activity = $activity;
    }

    @Override
    public final ViewModelProvider.Factory d() {
        return this.$activity.p();
    }

    final j_2 $activity;
}
