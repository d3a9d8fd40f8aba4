package mobi.lannevel.client.ui.accountlist;

import components.ComponentHolder;
import components.ComponentManager;

import app.accountlist.ActivityCallback;

import generated.ActivityUnwrapper;
import generated.GeneratedComponentOwner;

import viewmodels.ViewModelFactoryHelper;

import attach.OnAttachListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/** A base Activity that injects its members through the activity's generated component. */
public abstract class AccountListGeneratedActivity extends AppCompatActivity
    implements GeneratedComponentOwner {
  /**
   * Created lazily by getComponentManager. It is volatile so that a reader skipping the lock sees
   * a fully built manager.
   */
  private volatile ComponentManager componentManagerHolder;
  private final Object lock = new Object();
  private ComponentHolder componentManager;
  /**
   * Keeps injectOnce from binding the activity more than once.
   */
  private boolean injected = false;

  AccountListGeneratedActivity() {
    // Set up at construction, before any lifecycle callback runs.
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    // Inject the generated component as soon as the context is available.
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
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initializeComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null if onCreate never reached initializeComponent.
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
   * The flag is set before the call, so later attaches do nothing even if binding throws. The
   * generated component must implement ActivityCallback, or the cast fails.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ActivityCallback)generatedComponent()).bindActivity(
          (AccountListActivity) ActivityUnwrapper.unwrap(this));
    }
  }
}
