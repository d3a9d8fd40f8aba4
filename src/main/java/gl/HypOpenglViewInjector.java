package gl;

import mobi.lannevel.client.ui.opengl.HypOpenglView;

/**
 * View-level injection of the remote display view.
 */
public interface HypOpenglViewInjector {
    void injectHypOpenglView(HypOpenglView view);
}
