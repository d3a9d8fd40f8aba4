package mobi.lannevel.accountmgr;

import Ib.v_2;

import e.j_2;

public final class ActivityCreationExtrasProvider extends v_2 implements Hb.a_2 {
    public ActivityCreationExtrasProvider(Hb.a_2 $extrasProducer, j_2 $activity) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$activity = $activity;
    }

    @Override
    public final Y2.a_2 d() {
        Hb.a_2 producer = this.$extrasProducer;
        Y2.a_2 extras;
        if (producer != null) {
            extras = (Y2.a_2)producer.d();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.$activity.q();
        return extras;
    }

    final Hb.a_2 $extrasProducer;
    final j_2 $activity;
}
