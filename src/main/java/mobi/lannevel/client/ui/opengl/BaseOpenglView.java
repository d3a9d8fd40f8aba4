/*
 * A GLSurfaceView base wired into Hilt. It builds its component manager on first use and hands
 * that manager's component out as its own generated component. The constructor casts that
 * component to HypOpenglViewInjector to inject the concrete HypOpenglView, and skips this in
 * layout-editor previews.
 */
package mobi.lannevel.client.ui.opengl;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import gl.HypOpenglViewInjector;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

abstract class BaseOpenglView extends GLSurfaceView
		implements
			GeneratedComponentManager<Object> {

	private ViewComponentManager presenter;
	private boolean initialized;

	BaseOpenglView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		if (!this.isInEditMode()) this.initOnce();
	}

	public final ViewComponentManager getPresenter() {
		// created lazily on first access
		if (this.presenter == null) this.presenter = this.createPresenter();
		return this.presenter;
	}

	/**
	 * Builds the manager from this view and false; a subclass can override this to supply a
	 * different manager before the first getPresenter call.
	 */
	protected ViewComponentManager createPresenter() {
		return new ViewComponentManager(this, false);
	}

	@Override
	public final Object generatedComponent() {
		return this.getPresenter().generatedComponent();
	}

	// injects this view's dependencies, only on the first call
	protected void initOnce() {
		// The flag makes every call after the first a no-op, so injection runs at most once per
		// view.
		if (this.initialized) return;
		else this.initialized = true;
		((HypOpenglViewInjector) this.generatedComponent())
				.injectHypOpenglView((HypOpenglView) UnsafeCasts.unsafeCast(this));
	}

}
