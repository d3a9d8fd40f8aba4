/*
 * Base for SpiceCanvasActivity that ties it to its Hilt activity component. The constructor
 * registers a context-available listener. On its first call, that listener casts the generated
 * component to SpiceCanvasCallback and passes this activity to handle. The component manager is
 * built lazily, once. It serves generatedComponent, the injection step, and the saved-state holder
 * that onCreate fetches and onDestroy clears.
 */
package mobi.lannevel.client.ui;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.res.ConnectedActivityBase;
import app.res.SpiceCanvasCallback;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/** A base Activity that injects its members through the activity's generated component. */
abstract class GeneratedComponentActivity extends ConnectedActivityBase
    implements GeneratedComponentManager<Object> {
  /**
   * Built at most once by getComponentManager; volatile so the double-checked read outside the
   * lock sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManagerHolder;
  private final Object lock = new Object();
  private SavedStateHandleHolder componentManager;
  /**
   * Set by the first injectOnce call, so later context-available callbacks do not run handle
   * again.
   */
  private boolean injected = false;

  GeneratedComponentActivity() {
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    // Register the inject helper within the OnAttachListener that will inject the generated
    // component as soon as the context is available.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        }
    );
  }

  private void initializeComponent() {
    // Kept for onDestroy; when the holder reports invalid it is given this activity's default
    // ViewModel creation extras.
    componentManager = getComponentManager().getSavedStateHandleHolder();
    if (componentManager.isInvalid()) {
      componentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initializeComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate never reached initializeComponent, in which case clear is skipped.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which is passed in as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The second null check inside the lock stops two threads that both passed the first check
    // from each creating a manager.
    if (componentManagerHolder == null) {
      synchronized (lock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((SpiceCanvasCallback)generatedComponent()).handle(
          (SpiceCanvasActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
