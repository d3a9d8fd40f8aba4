package mobi.lannevel.client.ui.opengl;

import viewcomponent.ViewPresenter;

import component.ActivityUnwrapper;

import component.GeneratedComponentOwner;

import gl.HypOpenglViewInjector;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Skips injection when layout tools render the view in edit mode.
 */
abstract class BaseOpenglView extends GLSurfaceView
		implements
			GeneratedComponentOwner {

	private ViewPresenter presenter;
	private boolean initialized;

	BaseOpenglView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		if (!this.isInEditMode()) this.initOnce();
	}

	public final ViewPresenter getPresenter() {
		// created lazily on first access
		if (this.presenter == null) this.presenter = this.createPresenter();
		return this.presenter;
	}

	protected ViewPresenter createPresenter() {
		return new ViewPresenter(this, false);
	}

	@Override
	public final Object getDelegate() {
		return this.getPresenter().getDelegate();
	}

	// injects this view's dependencies, only on the first call
	protected void initOnce() {
		// The flag is set before injecting, so a later call returns at once even if the first
		// injection threw.
		if (this.initialized) return;
		else this.initialized = true;
		((HypOpenglViewInjector) this.getDelegate())
				.injectHypOpenglView((HypOpenglView) ActivityUnwrapper.unwrap(this));
	}

}
