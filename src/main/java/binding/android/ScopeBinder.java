/*
 * Builder contract: bind a ComponentHolder, then build a ScopeComponent.
 */
package binding.android;

import binding.component.ScopeComponent;
import binding.holder.ComponentHolder;

public interface ScopeBinder {

    ScopeBinder bind(ComponentHolder owner);

    ScopeComponent build();
}
