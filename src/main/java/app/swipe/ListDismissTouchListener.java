package app.swipe;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Lets the user swipe a row of a list sideways to dismiss it (the status bar's notification list).
 * A row the callback refuses does not move; a row dragged past half its width, or flung, slides
 * out and the callback hears its position. Swiping pauses while the list scrolls.
 */
public class ListDismissTouchListener implements View.OnTouchListener {

    /** Decides which rows may go, and hears the rows that went. */
    public interface DismissCallback {
        boolean canDismiss(int position);

        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView listView;
    private final DismissCallback callback;
    private final int slop;
    private final int minFlingVelocity;
    private final long animationTime;

    private float downX;
    private boolean swiping;
    private boolean paused;
    private int downPosition = AbsListView.INVALID_POSITION;
    private View downView;
    private VelocityTracker velocityTracker;

    public ListDismissTouchListener(ListView listView, DismissCallback callback) {
        ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        this.slop = vc.getScaledTouchSlop();
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        this.animationTime = listView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.listView = listView;
        this.callback = callback;
    }

    /** The list's scroll listener: a scroll in progress pauses swiping. */
    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                paused = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (paused) {
                    return false;
                }
                downView = childAt((int) event.getRawX(), (int) event.getRawY());
                if (downView != null) {
                    downPosition = listView.getPositionForView(downView);
                    if (callback.canDismiss(downPosition)) {
                        downX = event.getRawX();
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(event);
                    } else {
                        downView = null;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null || paused) {
                    return false;
                }
                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                if (!swiping && Math.abs(deltaX) > slop) {
                    swiping = true;
                    listView.requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    listView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (swiping) {
                    downView.setTranslationX(deltaX);
                    downView.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / downView.getWidth()));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (velocityTracker == null) {
                    return false;
                }
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float dx = event.getRawX() - downX;
                boolean dismiss = Math.abs(dx) > downView.getWidth() / 2f
                        || (swiping && Math.abs(velocityTracker.getXVelocity()) >= minFlingVelocity);
                finish(dismiss, dx);
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    finish(false, 0);
                }
                return false;
            default:
                return false;
        }
    }

    private void finish(boolean dismiss, float dx) {
        final View row = downView;
        final int position = downPosition;
        if (dismiss) {
            row.animate().translationX(dx > 0 ? row.getWidth() : -row.getWidth()).alpha(0)
                    .setDuration(animationTime).withEndAction(() -> {
                        row.setTranslationX(0);
                        row.setAlpha(1f);
                        callback.onDismiss(listView, new int[]{position});
                    });
        } else if (row != null) {
            row.animate().translationX(0).alpha(1f).setDuration(animationTime);
        }
        velocityTracker.recycle();
        velocityTracker = null;
        downView = null;
        downPosition = AbsListView.INVALID_POSITION;
        swiping = false;
    }

    private View childAt(int rawX, int rawY) {
        int[] origin = new int[2];
        listView.getLocationOnScreen(origin);
        int x = rawX - origin[0];
        int y = rawY - origin[1];
        Rect rect = new Rect();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }
}
