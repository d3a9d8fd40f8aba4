/*
 * Builder contract: bind a Fragment, then build a FragmentComponent.
 */
package binding.android;

import androidx.fragment.app.Fragment;
import binding.component.FragmentComponent;

public interface FragmentBinder {

    FragmentBinder bind(Fragment fragment);

    FragmentComponent build();
}
