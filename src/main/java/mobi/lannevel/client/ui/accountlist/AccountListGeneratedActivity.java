/*
 * Base for AccountListActivity that ties it to its Hilt activity component. The constructor
 * registers a context-available listener. On its first call, that listener casts the generated
 * component to ActivityCallback and passes this activity to bindActivity. The component manager is
 * created lazily, once, and backs generatedComponent, that injection step, and the saved-state
 * holder fetched in onCreate and cleared in onDestroy.
 */
package mobi.lannevel.client.ui.accountlist;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.accountlist.ActivityCallback;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/** A base Activity that injects its members through the activity's generated component. */
public abstract class AccountListGeneratedActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Written once under lock; volatile so the unlocked first check sees either null or a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManagerHolder;
  private final Object lock = new Object();
  private SavedStateHandleHolder componentManager;
  /**
   * Flipped by the first injectOnce, so bindActivity runs once per activity instance.
   */
  private boolean injected = false;

  AccountListGeneratedActivity() {
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    // Inject the generated component as soon as the context is available.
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
    // Stored for onDestroy; an invalid holder receives this activity's default ViewModel creation
    // extras.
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
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initializeComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null if onCreate never got to initializeComponent.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The second null check inside the lock stops two threads that both passed the first check
    // from creating two managers.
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
      ((ActivityCallback)generatedComponent()).bindActivity(
          (AccountListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
