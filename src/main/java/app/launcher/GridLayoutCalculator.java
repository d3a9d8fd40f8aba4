/*
 * Works out grid cell sizes for the launcher from the screen's pixel size and the layout
 * resources. The constructor does all the work once, and the getters only return the stored
 * results, so a rotation needs a new instance. The base count comes from the rows resource, and
 * the column count from the columns resource. Orientation and flipScreenDims decide whether one
 * more column or row is used, or an empty extra slot is added to the divisor.
 */
package app.launcher;

import app.res.DimenIds;
import app.res.IntegerRes;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class GridLayoutCalculator
{
    private int itemWidth;
    private int itemHeight;
    private int columns;
    private int rows;
    private int padding;
    private int spacing;
    private boolean landscape;

    public GridLayoutCalculator(Activity activity, boolean flipScreenDims)
    {
        Resources res = activity.getResources();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        itemHeight = res.getInteger(IntegerRes.launcherRows);
        columns = res.getInteger(IntegerRes.launcherColumns);

        Display dis = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int xDisabledWorkAround = 0;
        int yDisabledWorkAround = 1;
        if (dis.getWidth() > dis.getHeight())
        { // landscape
            if ( flipScreenDims )
            {   // one more column and no extra column slot
                columns++;
                xDisabledWorkAround = 0;
            }
            else
            {   // one extra column slot in the width division
                // Landscape without flipping divides the width by one more than the column count.
                // For example, 1920 px wide with 4 columns gives (1920 - 60) / 5 = 372 px per
                // cell.
                xDisabledWorkAround = 1;
            }
            yDisabledWorkAround = 0;
            landscape = true;
        }
        else
        {   // portrait
            if ( flipScreenDims )
            {   // one more row and no extra row slot
                itemHeight++;
                yDisabledWorkAround = 0;
            }
            // else leave as is
            landscape = false;
        }
        int titleHeight = res.getDimensionPixelSize(DimenIds.titleHeight);
        int titleMargin = res.getDimensionPixelSize(DimenIds.titleMargin);  // TOP/BOTTOM
        int bodyMargin = res.getDimensionPixelSize(DimenIds.bodyMargin);
        padding = res.getDimensionPixelSize(DimenIds.gridPadding);
        spacing = res.getDimensionPixelSize(DimenIds.gridSpacing);
        int hint = res.getDimensionPixelSize(DimenIds.hintHeight);
        // Vertical pixels taken by the hint, title, margins and the spacing between rows. Each
        // count has two more spacing gaps than rows.
        int used = hint + titleHeight + 2*titleMargin + bodyMargin*2 + spacing*(itemHeight+2);
        // 60 px of the screen width are left out of the cells
        itemWidth = (dm.widthPixels - 60) / (columns+xDisabledWorkAround);
        // For example, 1920 px high, 400 px used and a count of 4 with the extra slot gives 1520 /
        // 5 = 304.
        rows = (dm.heightPixels - used) / (itemHeight + yDisabledWorkAround);
    }

    /**
     * Returns the rows field, which holds the pixel result of the division in the constructor.
     */
    public int getItemHeight()
    {
        return rows;
    }

    public int getItemWidth()
    {
        return itemWidth;
    }

    public int getColumns()
    {
        return columns;
    }

    /**
     * Returns the itemHeight field, which holds the count read from the rows resource, plus one
     * when flipping in portrait.
     */
    public int getRows()
    {
        return itemHeight;
    }
}
