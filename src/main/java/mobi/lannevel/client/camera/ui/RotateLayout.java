package mobi.lannevel.client.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one child and turns it by a multiple of 90 degrees, so a camera screen fixed in landscape
 * can keep its texts upright.
 */
public class RotateLayout extends ViewGroup implements Orientable {
    private int orientation;

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The child is drawn turned, so this layout draws its own background under it.
        setBackgroundResource(android.R.color.transparent);
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = child();
        if (child == null) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        if (orientation == 0 || orientation == 180) {
            child.layout(0, 0, width, height);
        } else {
            child.layout(0, 0, height, width);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View child = child();
        if (child == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        int w;
        int h;
        if (orientation == 0 || orientation == 180) {
            measureChild(child, widthSpec, heightSpec);
            w = child.getMeasuredWidth();
            h = child.getMeasuredHeight();
        } else {
            measureChild(child, heightSpec, widthSpec);
            w = child.getMeasuredHeight();
            h = child.getMeasuredWidth();
        }
        setMeasuredDimension(w, h);
        switch (orientation) {
            case 0:
                child.setTranslationX(0);
                child.setTranslationY(0);
                break;
            case 90:
                child.setTranslationX(0);
                child.setTranslationY(h);
                break;
            case 180:
                child.setTranslationX(w);
                child.setTranslationY(h);
                break;
            case 270:
                child.setTranslationX(w);
                child.setTranslationY(0);
                break;
        }
        child.setPivotX(0);
        child.setPivotY(0);
        child.setRotation(-orientation);
    }

    /**
     * degree is taken modulo 360 and rounded down to a multiple of 90.
     */
    @Override
    public void setOrientation(int degree) {
        degree = ((degree % 360) + 360) % 360;
        degree -= degree % 90;
        if (orientation == degree) {
            return;
        }
        orientation = degree;
        requestLayout();
    }
}
