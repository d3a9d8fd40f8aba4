package mobi.lannevel.client.camera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list setting whose entries are shown with icons.
 */
public class IconListPreference extends ListPreference {
    private int[] iconIds = new int[0];

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int[] getIconIds() {
        return iconIds;
    }

    public void setIconIds(int[] iconIds) {
        this.iconIds = iconIds == null ? new int[0] : iconIds;
    }
}
