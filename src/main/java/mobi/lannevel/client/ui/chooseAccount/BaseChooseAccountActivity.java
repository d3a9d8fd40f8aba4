/*
 * Injects ChooseAccountActivity's members through Hilt's activity component and connects its view
 * models to that component. The constructor registers a context-available listener whose inject()
 * call binds the members once. onCreate then takes the saved-state holder from the component
 * manager, which is built lazily on first use, and gives the holder the default creation extras if
 * it is invalid. onDestroy clears that holder.
 */
package mobi.lannevel.client.ui.chooseAccount;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.accounts.ChooseAccountMembersInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import mobi.lannevel.client.ui.PermissionsHandlingActivity;

public abstract class BaseChooseAccountActivity extends PermissionsHandlingActivity implements GeneratedComponentManager<Object> {
  /**
   * Assigned only in onCreate, so it is still null if the activity is destroyed before that;
   * onDestroy checks for this case.
   */
  private SavedStateHandleHolder component;

  /**
   * Volatile so that the double-checked read in getComponentManager sees a fully built manager
   * from any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a repeated callback does nothing.
   */
  private boolean injected = false;

  /**
   * The callback is registered during construction, before any lifecycle method of this activity
   * runs.
   */
  BaseChooseAccountActivity() {
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    component = getComponentManager().getSavedStateHandleHolder();
    // Only an invalid holder takes new extras; a valid one keeps the extras it already has.
    if (component.isInvalid()) {
      component.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (component != null) {
      component.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models can be supplied from the component, with the
    // default factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per activity, from inside the lock; an override decides which manager
   * every later call receives.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The explicit cast throws ClassCastException unless this object is a ChooseAccountActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChooseAccountMembersInjector) generatedComponent()).injectInto((ChooseAccountActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
