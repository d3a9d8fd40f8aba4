/*
 * Finds the first fragment in the primary navigation fragment's child manager, returning null when
 * there is no primary fragment or it holds no children.
 */
package account;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;

public abstract class ChildFragmentKt {
    public static final Fragment firstChildFragment(FragmentManager fragmentManager) {
        Fragment primaryFragment = fragmentManager.getPrimaryNavigationFragment();
        if (primaryFragment == null) {
            return null;
        }
        FragmentManager childManager = primaryFragment.getChildFragmentManager();
        if (childManager == null) {
            return null;
        }
        List<Fragment> fragments = childManager.getFragments();
        if (fragments == null) {
            return null;
        }
        // firstOrNull yields null for an empty list instead of throwing.
        return (Fragment) CollectionsKt.firstOrNull(fragments);
    }
}
