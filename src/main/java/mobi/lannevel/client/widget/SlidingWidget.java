package mobi.lannevel.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * A drawer that slides over the screen from its handle. Besides the drawer's own open and close
 * listeners it reports both events to one SlidingListener.
 */
public class SlidingWidget extends SlidingDrawer {

    /** a() when the drawer has opened, b() when it has closed. */
    public interface SlidingListener {
        void a();

        void b();
    }

    public SlidingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingListener(final SlidingListener listener) {
        setOnDrawerOpenListener(listener::a);
        setOnDrawerCloseListener(listener::b);
    }
}
