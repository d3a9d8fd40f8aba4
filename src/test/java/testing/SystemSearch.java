package testing;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSearchManager;

/**
 * The phone's search service, for which Robolectric knows no searchable activity: an activity's
 * searchable is what its manifest entry's "android.app.searchable" meta-data names, read as the
 * system reads it.
 */
@Implements(SearchManager.class)
public class SystemSearch extends ShadowSearchManager {
    @Implementation
    @Override
    protected SearchableInfo getSearchableInfo(ComponentName component) {
        try {
            ActivityInfo activity = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(component, PackageManager.GET_META_DATA);
            return SearchableInfo.getActivityMetaData(RuntimeEnvironment.getApplication(), activity, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
