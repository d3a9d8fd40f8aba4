package mobi.lannevel.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of short lines, one per page of a pager, the current page's line drawn brighter.
 */
public class LinePageIndicator extends View {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        selectedPaint.setColor(0xFFFFFFFF);
        selectedPaint.setStrokeWidth(3 * density);
        otherPaint.setColor(0x80FFFFFF);
        otherPaint.setStrokeWidth(3 * density);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        if (currentPage >= pageCount) {
            currentPage = Math.max(pageCount - 1, 0);
        }
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page needs no indicator.
        if (pageCount < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float lineWidth = 16 * density;
        float gap = 6 * density;
        float total = pageCount * lineWidth + (pageCount - 1) * gap;
        float x = (getWidth() - total) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawLine(x, y, x + lineWidth, y, i == currentPage ? selectedPaint : otherPaint);
            x += lineWidth + gap;
        }
    }
}
