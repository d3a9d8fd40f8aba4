/*
 * Swipe-to-delete handling for a RecyclerView. Rows can be swiped right but cannot be dragged, and
 * a swipe counts only past 70 percent of the row width. While a row is swiped, onChildDraw paints
 * a coloured background behind it. Once the offset passes 120 px it also draws a delete icon,
 * centred vertically near the left edge. Subclasses supply onSwiped to act on a finished swipe.
 */
package app.accounts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public static final int ICON_PADDING = 8;
    public static final Companion Companion = new Companion(null);

    private Context context;
    private final ColorDrawable background;
    private final int backgroundColor;
    private final Paint clearPaint;
    private final Drawable deleteIcon;
    private final int iconWidth;
    private final int iconHeight;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The icon is loaded once from the context; if it is not found, its width and height stay 0
     * and the icon's setBounds and draw calls are skipped.
     */
    public SwipeDeleteCallback(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        this.background = new ColorDrawable();
        this.backgroundColor = Color.parseColor("#b80f0a");
        this.clearPaint = new Paint();

        // The CLEAR transfer mode makes anything drawn with this paint erase the pixels it covers
        // instead of painting them.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        this.deleteIcon = androidx.core.content.ContextCompat.getDrawable(this.context, DrawableIds.deleteIcon);
        this.iconWidth = this.deleteIcon != null ? this.deleteIcon.getIntrinsicWidth() : 0;
        this.iconHeight = this.deleteIcon != null ? this.deleteIcon.getIntrinsicHeight() : 0;
    }

    /**
     * Erases the given rectangle on the canvas rather than filling it.
     */
    private final void drawBackground(Canvas canvas, float f, float f2, float f3, float f4) {
        canvas.drawRect(f, f2, f3, f4, this.clearPaint);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Passes no drag directions and swipe flag 8, which is ItemTouchHelper.RIGHT, so only
        // right swipes are allowed.
        return ItemTouchHelper.Callback.makeMovementFlags(0, 8);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The row must travel 70 percent of its width before a release counts as a swipe.
        return 0.7F;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

        int height = itemView.getHeight();

        // A row at rest with no active touch gets only an erase pass and the default drawing, then
        // returns before the background is painted.
        if (dX == 0.0F && !isCurrentlyActive) {
            drawBackground(c, (float) itemView.getRight() + dX, (float) itemView.getTop(),
                    (float) itemView.getRight(), (float) itemView.getBottom());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        this.background.setColor(this.backgroundColor);

        // The background's horizontal extent is set from dX and the row's left edge, so it changes
        // as the swipe grows.
        this.background.setBounds(
                itemView.getLeft() + (int) dX,
                itemView.getTop(),
                itemView.getLeft(),
                itemView.getBottom()
        );
        this.background.draw(c);

        // Example: a row 160 high with a 48x48 icon has a margin of (160-48)/2 = 56. The icon then
        // spans top+56 to top+104 vertically and left+76 to left+124 horizontally.
        if (dX > 120.0F) {
            int itemTop = itemView.getTop() + ((height - this.iconHeight) / 2);
            int left = itemView.getLeft() + (((height - this.iconHeight) / 2) + 20);
            int right = itemView.getLeft() + (((height - this.iconHeight) / 2) + 20) + this.iconWidth;
            int bottom = itemTop + this.iconHeight;

            Drawable drawable = this.deleteIcon;
            if (drawable != null) {
                drawable.setBounds(left, itemTop, right, bottom);
            }

            Drawable drawable2 = this.deleteIcon;
            if (drawable2 != null) {
                drawable2.draw(c);
            }
        }

        // The last call lets the base class apply the swipe offset to the row after the background
        // and icon are painted.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(viewHolder2, "viewHolder1");
        // Always returns false, since no drag direction is enabled and rows are never reordered.
        return false;
    }
}
