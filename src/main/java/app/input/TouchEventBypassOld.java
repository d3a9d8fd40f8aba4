package app.input;

import app.diag.DebugLog;

import app.settings3.RpcTouchEventList;

import android.view.MotionEvent;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The buffering heuristics are inherited unchanged. Only the output differs: batches go out as an
 * RpcTouchEventList through sendEhrTouchEvent.
 */
public class TouchEventBypassOld extends TouchEventBypass {
    public TouchEventBypassOld(InputHubManager ehm) {
        super(ehm);
        DebugLog.debug("TouchEventBypassOld", "TouchEventBypass is really TouchEventBypassOld :-)");
    }

    @Override
    protected MotionEvent flushEvents(MotionEvent nextVipEvent, LinkedList events, boolean isKeyboardDisplayed) {
        // There is no empty-list check here, so an empty queue still sends an empty group and
        // returns nextVipEvent.
        RpcTouchEventList.GroupBuilder eh = RpcTouchEventList.newBuilder();
        MotionEvent previousEvent = nextVipEvent;
        Iterator i = events.iterator();
        while (i.hasNext()) {
            MotionEvent event = (MotionEvent) i.next();
            int actionButtons =
                    isKeyboardDisplayed ? 0 : (int) (event.getEventTime() - previousEvent.getEventTime());
            RpcTouchEventList.TouchEvent te = buildGestureEvent2(event, actionButtons);
            if (te != null) eh.addTouchEvent(te);
            previousEvent = event;
        }
        output.sendEhrTouchEvent((RpcTouchEventList) eh.build());
        events.clear();
        return previousEvent;  // the last event is always the previous event.
    }

    private RpcTouchEventList.TouchEvent buildGestureEvent2(MotionEvent me, int actionButton) {
        // create a new TouchEvent
        RpcTouchEventList.TouchEvent.EventBuilder at = RpcTouchEventList.TouchEvent.newBuilder();
        RpcTouchEventList.Action action = getRpcTouchAction(me);
        if (action == null) {
            // there was some kind of get action exception, and we can't process it.
            // (it has already been logged)
            return null;
        }
        int actionButtons = 0;
        if (me.getPointerCount() > 1) actionButtons = 0;
        else actionButtons = actionButton;
        // See if androidMotionEvent is ACTION_POINTER_DOWN (get it's action index) or ACTION_POINTER_UP, or other.
        at.setAction(action).setPointerIndex(pointerIndex).setActionButton(actionButtons);

        // create a list of (x,y) coordinates
        // The returned array is ordered by ascending order of index, not pointer id,
        // so our engine can process it that way.
        for (int i = 0; i < me.getPointerCount(); i++) {
            at.addPointer(buildPointer2(me.getX(i), me.getY(i), me.getPointerId(i)));
        }
        return (RpcTouchEventList.TouchEvent) at.build();
    }

    // Convert from an AndroidMotionEvent to an engine touchAction.
    // Unknown actions are logged and yield null.
    private RpcTouchEventList.Action getRpcTouchAction(MotionEvent me) {
        // This uses the pointerIndex field shared with the base class. It must be set here before
        // setPointerIndex reads it.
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
                DebugLog.error("TouchEventBypassOld", "ERROR. getRpcTouchAction. Don't understand action=%d", me.getActionMasked());
                // ERROR! I don't know how to deal with this action.
                return null;
        }
    }

    private RpcTouchEventList.Pointer buildPointer2(float x, float y, int pointerId) {
        final float[] coordinates = new float[2];
        mapper.map(x, y, coordinates);
        int xVal = Math.round(coordinates[0]) ;
        int yVal = Math.round(coordinates[1]) ;
        // create a new Pointer: x in the low 16 bits, y in the high bits.
        int xc = (xVal & 0xffff) | (yVal << 16);
        return (RpcTouchEventList.Pointer) RpcTouchEventList.Pointer.newBuilder().setPosition(xc).setPointerId(pointerId).build();
    }


}
