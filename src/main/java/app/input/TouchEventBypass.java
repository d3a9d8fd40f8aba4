package app.input;

import app.diag.DebugLog;

import display.OrientationManager;
import display.OrientationManager.RotationListener;

import app.settings3.RpcTouchEventList;

import app.res.PointMapper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * This class uses heuristics to either feed "raw" Android touch events into the output queue or, in certain
 * cases, it groups related events together and feeds them into the queue all at once.
 * <p>Grouped events are flushed by a poller that runs every 20 ms.</p>
 * When there is an active virtual keyboard, move events in the keyboard half of the screen are flushed as soon as
 * they move more than 4 pixels away from the start of the gesture or from the previous event.
 */
public class TouchEventBypass implements RotationListener {
    /**
     * Set only through setCoordinateMapper. Every pointer position and the keyboard-half test are
     * computed in the mapped coordinates.
     */
    protected PointMapper mapper;
    protected InputHubManager output;
    /**
     * getInputStateMachineAction and getRpcTouchAction set this as a side effect. It holds the
     * action index for POINTER_DOWN and POINTER_UP and is -1 otherwise. The builders read it right
     * after that call, so the mapping must run first.
     */
    protected int pointerIndex;

    /**
     * Holds the copies made in onTouchEvent until a flush sends and clears them. Every MOVE is
     * added here. The heuristics only decide whether it goes out now or on a later poll.
     */
    private final LinkedList events = new LinkedList();
    private MotionEvent pendingEvent;   // The last event sent, used as the reference for time deltas.
    private MotionEvent downEvent;
    private MotionEvent lastEvent;
    private double previousSpeed = 0; // used to compare speed variations
    private double recentSpeed = 0;
    private double lastAngle; // used to compare angle  variations
    private int moveCount; // used to find 2nd move event.
    private Runnable pendingRunnable;

    /**
     * Expected to be 0 to 3. isInsideRegion logs any other value and treats it as 0.
     */
    private int rotation = 0;
    private int width = 0;
    private int height = 0;
    private boolean keyboardVisible = false;    // assume no keyboard to start.

    protected TouchEventBypass() {
        // Every constructor path registers here, before output and mapper are set.
        OrientationManager.getInstance().addListener(this);
    }

    public TouchEventBypass(InputHubManager inputHubManager) {
        this();
        output = inputHubManager;
    }

    private MotionEvent translateStylusEvent(MotionEvent source) {
        // Works on a copy. For non-stylus tools the copy is returned unchanged. For a stylus,
        // codes 211 to 214 become DOWN, UP, MOVE and CANCEL. Any other stylus action is logged and
        // passes through as is.
        MotionEvent e = MotionEvent.obtain(source);
        if (source.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            int action = source.getActionMasked();
            // stylus-specific actions are mapped to their touch equivalents
            switch (action) {
                case 211:
                    e.setAction(MotionEvent.ACTION_DOWN);
                    break;
                case 212:
                    e.setAction(MotionEvent.ACTION_UP);
                    break;
                case 213:
                    e.setAction(MotionEvent.ACTION_MOVE);
                    break;
                case 214:
                    e.setAction(MotionEvent.ACTION_CANCEL);
                    break;
                default:
                    DebugLog.error("TouchEventBypass", "Unknown action With Value=%d", action);
            }
        }
        return e;
    }

    // send all events.  Keep track of last one for future reference
    private void flushQueue() {
        pendingEvent = flushEvents(pendingEvent, events, keyboardVisible);
    }

    /// return the angle between two events.
    private double angleBetween(MotionEvent p1, MotionEvent p2) {
        if (p1 != null && p2 != null) {
            double deltaX = p2
                    .getX() - p1.getX();
            double deltaY = p2
                    .getY() - p1.getY();
            // Y is negated because screen Y grows downward, so angles run counterclockwise in the
            // range -π to π.
            return Math.atan2(-deltaY, deltaX);
        } else {
            return 0;
        }
    }

    ///  return the distance between two events.
    private double distanceBetween(MotionEvent p1, MotionEvent p2) {
        double deltaX = p2
                .getX() - p1.getX();
        double deltaY = p2
                .getY() - p1.getY();
        // Raw view pixels, not mapped coordinates. For example dx 3 and dy 4 give 5.
        double rVal = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        return rVal;
    }

    // Convert from an AndroidMotionEvent to an engine touchAction.
    // Unknown actions are logged and yield null.
    private RpcTouchEventList.Action getInputStateMachineAction(MotionEvent me) {
        pointerIndex = -1;
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return RpcTouchEventList.Action.ACTION_DOWN;
            case MotionEvent.ACTION_UP:
                return RpcTouchEventList.Action.ACTION_UP;
            case MotionEvent.ACTION_MOVE:
                return RpcTouchEventList.Action.ACTION_MOVE;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerIndex = me.getActionIndex();
                return RpcTouchEventList.Action.ACTION_POINTER_DOWN;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = me.getActionIndex();
                return RpcTouchEventList.Action.ACTION_POINTER_UP;
            case MotionEvent.ACTION_HOVER_MOVE:
                return RpcTouchEventList.Action.ACTION_HOVER_MOVE;
            case MotionEvent.ACTION_SCROLL:
                return RpcTouchEventList.Action.ACTION_SCROLL;
            case MotionEvent.ACTION_HOVER_ENTER:
                return RpcTouchEventList.Action.ACTION_HOVER_ENTER;
            case MotionEvent.ACTION_HOVER_EXIT:
                return RpcTouchEventList.Action.ACTION_HOVER_EXIT;
            case MotionEvent.ACTION_OUTSIDE:
                return RpcTouchEventList.Action.ACTION_OUTSIDE;
            case MotionEvent.ACTION_CANCEL:
                return RpcTouchEventList.Action.ACTION_CANCEL;
            default:
                DebugLog.error("TouchEventBypass", "ERROR. getTouchAction. Don't understand action=%d", me.getActionMasked());
                DebugLog.error("TouchEventBypass", "ERROR. getTouchAction. Don't understand action=%d", me.getActionMasked());
                // ERROR! I don't know how to deal with this action.
                return null;
        }
    }

    private RpcTouchEventList.TouchEvent buildGestureEvent(MotionEvent me, int actionButton) {
        // create a new TouchEvent
        RpcTouchEventList.TouchEvent.EventBuilder at = RpcTouchEventList.TouchEvent.newBuilder();
        RpcTouchEventList.Action action = getInputStateMachineAction(me);
        if (action == null) {
            // there was some kind of get action exception, and we can't process it.
            // (it has already been logged)
            return null;
        }
        int actionButtons = 0;
        // Multi-pointer events always carry 0 here. Single-pointer events carry the caller's time
        // delta, or 0 while the keyboard is shown.
        if (me.getPointerCount() > 1) actionButtons = 0;
        else actionButtons = actionButton;
        // See if androidMotionEvent is ACTION_POINTER_DOWN (get it's action index) or ACTION_POINTER_UP, or other.
        at.setAction(action).setPointerIndex(pointerIndex).setActionButton(actionButtons).setEventTime(
                RpcTouchEventList.EventTime.newBuilder().setValue(me.getEventTime()));

        // The returned array is ordered by ascending order of index, not pointer id,
        // so our engine can process it that way.

        for (int i = 0; i < me.getPointerCount(); i++) {
            at.addPointer(
                    buildPointer(me.getX(i), me.getY(i), me.getPointerId(i)));
        }
        return (RpcTouchEventList.TouchEvent) at.build();
    }

    private RpcTouchEventList.Pointer buildPointer(float x, float y, int pointerId) {
        final float[] coordinates = new float[2];
        mapper.map(x, y, coordinates);
        int xVal = Math.round(coordinates[0]) ;
        int yVal = Math.round(coordinates[1]) ;
        // create a new Pointer: x in the low 16 bits, y in the high bits.
        int xc = (xVal & 0xffff) | (yVal << 16);
        return (RpcTouchEventList.Pointer) RpcTouchEventList.Pointer.newBuilder().setPosition(xc).setPointerId(pointerId).build();
    }

    private class PollRunnable implements Runnable {
        @Override
        public void run() {
            // With nothing queued and a last event other than MOVE, the poll only reposts itself.
            if (events.size() < 1 && lastEvent != null && lastEvent.getAction() != MotionEvent.ACTION_MOVE) {
                pendingRunnable = new PollRunnable();
                // Every run reposts itself, so once started the 20 ms poll keeps running on the
                // main looper. Nothing here removes it.
                new Handler(Looper.getMainLooper())
                        .postDelayed(pendingRunnable, 20);
            } else {
                // 20 ms have passed so send all events.
                if (keyboardVisible) {
                    // uptimeMillis shares the time base of getEventTime. While the keyboard is
                    // shown, nothing is flushed until 20 ms after the gesture's DOWN.
                    if (SystemClock.uptimeMillis() - downEvent.getEventTime()
                            >= 20) {
                        flushQueue();
                    }

                    pendingRunnable = new PollRunnable();
                    new Handler(Looper.getMainLooper())
                            .postDelayed(pendingRunnable, 20);
                } else {
                    flushQueue();
                    pendingRunnable = new PollRunnable();
                    new Handler(Looper.getMainLooper())
                            .postDelayed(pendingRunnable, 20);
                }
            }
        }
    }

    private double speedBetween(MotionEvent e1, MotionEvent e2) {
        if (e1 != null && e2 != null) {
            double deltaX = e2
                    .getX() - e1.getX();
            double deltaY = e2
                    .getY() - e1.getY();
            double deltaT = e2
                    .getEventTime() - e1.getEventTime();
            // The result is in pixels per millisecond. For example 30 px in 10 ms gives 3.0. Equal
            // timestamps divide by zero and give Infinity, or NaN if the point did not move.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY) / deltaT;
            return speed;
        } else {
            return 0;
        }
    }

    /// if touch event is in the keyboard region, reject it.
    private boolean isInsideRegion(MotionEvent curEvent) {

        final float[] coordinates = new float[2];
        mapper.map(curEvent.getX(), curEvent.getY(),
                coordinates);
        // Truncated, not rounded as in buildPointer. The method returns false in the half the
        // keyboard covers: the lower half at rotation 0, the right at 1, the upper at 2 and the
        // left at 3.
        int x = (int) coordinates[0];
        int y = (int) coordinates[1];
        switch (rotation) {
            case 0:
                if (y > (height / 2)) return false;
                break;
            case 1:
                if (x > (width / 2)) return false;
                break;
            case 2:
                if (y < (height / 2)) return false;
                break;
            case 3:
                if (x < (width / 2)) return false;
                break;
            default:
                // punt
                DebugLog.error("TouchEventBypass", "Unexpected rotation! Assuming a rotation of 0 and continuing.");
                if (y > (height / 2)) return false;
        }
        return true;
    }

    // This method performs heuristic touch movement compression.  The algorithm is as follows:
    //   1.  A touch start (DOWN) event is important, and should not be compressed.
    //  2.  Touch end (UP) events are important, and cannot be compressed.
    //   3.  Note that flick gestures are sequences of (MOVE) events.
    //   4.  Move events must be compressed in a manner that doesn't cause notable changes in movement or gesture .
    //   5.  Such gestures at human speeds are slower than 1.5 pixels spots per millisecond
    //   6.  It does not matter if we throw away bursts of MOVE events if gestures are faster than 2.5 pixels per millisecond.
    //   7.  The second MOVE event should never be throw away.  It may disturb the angle of the gesture.
    public boolean onTouchEvent(MotionEvent e) {
        // process easy case first, and discard.

        MotionEvent event = translateStylusEvent(e);

        int action = event.getActionMasked();
        // A single-pointer DOWN starts a gesture. It resets the heuristic state and is sent at
        // once. Setting pendingEvent to it makes its own time delta 0.
        if (action == MotionEvent.ACTION_DOWN && event.getPointerCount() <= 1) {
            moveCount = 0;
            lastAngle = (double) 0;
            pendingEvent = event;
            downEvent = event;
            lastEvent = event;
            events.add(event);
            previousSpeed = 0;
            recentSpeed = 0;
            flushQueue();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE || event.getPointerCount() > 1) {
            // these events we always want to pass through, and if we just sent a move event, we must flush it now.
            events.add(event);
            // Any multi-pointer event lands here whatever its action, so pointer up and down and
            // multi-finger moves are never compressed.
            lastEvent = event;
            flushQueue();
        } else if (action == MotionEvent.ACTION_MOVE) {
            // flush events immediately when keyboard is up and the event is in the keyboard half.
            if (keyboardVisible && !isInsideRegion(event)) {
                events.add(event);
                // In the keyboard half, a move is sent once it is more than 4 px from the DOWN.
                // After the first move, it is also sent once it is more than 4 px from the
                // previous event. Otherwise it stays queued until the poll or the next flush.
                if (distanceBetween(event, downEvent) > 4) {
                    lastEvent = event;
                    flushQueue();
                } else if ((lastEvent != downEvent) && (distanceBetween(event, lastEvent) > 4))   // prevent tap events from beocming flings
                {
                    lastEvent = event;
                    flushQueue();
                } else {
                    lastEvent = event;
                }
            } else // follow  movement optimization rules
            {
                processMoveEvent(event);
            }

        } else {
            // log some unknown action here.
            DebugLog.error("TouchEventBypass", "Unknown action With Value=%d", action);
            // Single-pointer hover, scroll and other actions return false and are not queued.
            return false;
        }
        return true;
    }

    private void processMoveEvent(MotionEvent event) {
        // The angle is taken before lastEvent is replaced. lastAngle is updated before the tests,
        // so the next call compares against this step. moveCount is 1 on the first move, so the
        // 5-degree branch never takes it.
        double angle = angleBetween(lastEvent, event);
        // A direction crossing ±π gives a difference near 2π, which fails the 5-degree test.
        double deltaAngle = Math.abs(angle - lastAngle);
        moveCount++;
        lastAngle = angle;
        double avgSpeed = speedBetween(downEvent, event);
        double curSpeed = speedBetween(lastEvent, event);
        // Every branch queues the event. They differ only in flushing now or waiting for the poll.
        // This branch waits when the average speed is at least 1.5 or below 0.1 px/ms, when fewer
        // than 2 events are queued, or when the step or average speed has risen.
        if (avgSpeed >= 1.5 || events.size() < 2 || avgSpeed < .1 || (recentSpeed < curSpeed) || previousSpeed < avgSpeed) {
            events.add(event);
            lastEvent = event;
            previousSpeed = avgSpeed;
            recentSpeed = curSpeed;
            // schedule a task to flush the queue later.
            schedulePoll();
        } else if (curSpeed >= 2.5 && moveCount > 1 && deltaAngle < 0.08726646259971647) { // about 5 degrees
            // sufficient acceleration and small angle change event.
            recentSpeed = curSpeed;
            previousSpeed = avgSpeed;
            events.add(event);
            lastEvent = event;
            schedulePoll();
        } else {
            // resume a potential gesture.
            recentSpeed = curSpeed;
            previousSpeed = avgSpeed;
            lastEvent = event;
            events.add(event);
            // Moderate, steady or turning movement is sent at once.
            flushQueue();
        }
    }

    private void schedulePoll() {
        // pendingRunnable is never set back to null in this class, so only the first call starts
        // the poll chain.
        if (pendingRunnable != null) return;
        // start a 20 ms timer.
        pendingRunnable = new PollRunnable();
        new Handler(Looper.getMainLooper())
                .postDelayed(pendingRunnable, 20);
    }

    public void setCoordinateMapper(PointMapper mapper) {
        this.mapper = mapper;
    }

    public void setKeyboardVisible(final boolean visible) {
        this.keyboardVisible = visible;
        DebugLog.debug("TouchEventBypass", "setVmIsDisplayingKeyboard = " + keyboardVisible);

    }

    /// This function receives events and concatenates them in to a single touch event message
    /// returns the last event in the group sent, or the given event when there is nothing to send.
    protected MotionEvent flushEvents(MotionEvent nextVipEvent, LinkedList events, boolean isKeyboardDisplayed) {
        // An empty queue sends nothing and returns the reference event unchanged.
        if (events.isEmpty())
            return nextVipEvent;
        RpcTouchEventList.GroupBuilder eh = RpcTouchEventList.newBuilder();
        MotionEvent previousEvent = nextVipEvent;
        Iterator i = events.iterator();
        while (i.hasNext()) {
            MotionEvent event = (MotionEvent) i.next();
            int actionButtons =
                    isKeyboardDisplayed ? 0 : (int) (event.getEventTime() - previousEvent.getEventTime());
            RpcTouchEventList.TouchEvent te = buildGestureEvent(event, actionButtons);
            if (te != null) eh.addTouchEvent(te);
            previousEvent = event;
        }
        output.sendTouchEvent((RpcTouchEventList) eh.build());
        events.clear();
        // The next batch measures its first delta from this event.
        return previousEvent;  // the last event is always the previous event.
    }

    @Override
    public void onRotationChanged(int rotation) {
        this.rotation = rotation;
    }

}
