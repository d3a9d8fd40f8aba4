package mobi.lannevel.client.ui;

import components.ComponentHolder;
import components.ComponentManager;

import generated.ActivityUnwrapper;
import generated.GeneratedComponentOwner;

import viewmodels.ViewModelFactoryHelper;

import app.res.ConnectedActivityBase;
import app.res.SpiceCanvasCallback;

import attach.OnAttachListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/** A base Activity that injects its members through the activity's generated component. */
abstract class GeneratedComponentActivity extends ConnectedActivityBase
    implements GeneratedComponentOwner {
  /**
   * Created lazily by getComponentManager. It is volatile so that a thread skipping the lock still
   * sees a fully built manager.
   */
  private volatile ComponentManager componentManagerHolder;
  private final Object lock = new Object();
  private ComponentHolder componentManager;
  /**
   * Guards injectOnce so that the component is applied to this activity at most once.
   */
  private boolean injected = false;

  GeneratedComponentActivity() {
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    // Register the inject helper within the OnAttachListener that will inject the generated
    // component as soon as the context is available.
    B0(
        new OnAttachListener() {
          @Override
          public void onAttach(Context context) {
            injectOnce();
          }
        }
    );
  }

  /**
   * Runs after super.onCreate. The holder is kept so that onDestroy can clear it.
   */
  private void initializeComponent() {
    componentManager = getComponentManager().getComponentHolder();
    if (componentManager.needsExtras()) {
      componentManager.setExtras(q());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().getComponent();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initializeComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when onCreate never reached initializeComponent.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory p() {
    return ViewModelFactoryHelper.createFactory(this,
        super.p());
  }

  public final ComponentManager getComponentManager() {
    if (componentManagerHolder == null) {
      synchronized (lock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * The flag is set before the call, so a repeated attach cannot inject twice, even if the call
   * throws. The generated component must implement SpiceCanvasCallback, or the cast fails.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((SpiceCanvasCallback)generatedComponent()).onCanvasReady(
          (SpiceCanvasActivity) ActivityUnwrapper.unwrap(this));
    }
  }
}
