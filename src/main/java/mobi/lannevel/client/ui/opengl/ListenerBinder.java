/*
 * Stores a CameraAppBinding in a HypOpenglView's featureFlags field, which is reachable from this
 * package.
 */
package mobi.lannevel.client.ui.opengl;

import camera.CameraAppBinding;

public abstract class ListenerBinder {
	public static void bindListener(final HypOpenglView target,
		final CameraAppBinding binding) {
		target.featureFlags = binding;
	}
}
