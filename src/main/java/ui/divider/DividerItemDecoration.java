/*
 * Draws the theme's list divider after each item of a RecyclerView laid out in one direction. The
 * constructor reads android.R.attr.listDivider from the theme. getItemOffsets reserves the
 * divider's intrinsic height below each item, or its intrinsic width to the right, and onDraw
 * paints the drawable into that gap.
 */
package ui.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int orientation;

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };


    /**
     * The theme must define listDivider, since a null drawable makes the later offset and draw
     * calls throw. Any orientation other than LinearLayoutManager.VERTICAL is treated as
     * horizontal.
     */
    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        this.orientation = orientation;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = 0, top = 0, right = 0, bottom = 0;
        final int childCount = parent.getChildCount();
        // Every attached child gets a divider, the last one included. A vertical divider spans the
        // parent's padded width just below the child's bottom margin, and a horizontal one spans
        // the padded height just right of its right margin.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                top = child.getBottom() + params.bottomMargin;
                bottom = top + divider.getIntrinsicHeight();
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                left = child.getRight() + params.rightMargin;
                right = left + divider.getIntrinsicWidth();
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
