package mobi.lannevel.client.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/** The time shown at the start of the status bar (StatusBarBinding.clock). */
public class Clock extends TextClock {
    public Clock(Context context) {
        super(context);
    }

    public Clock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
