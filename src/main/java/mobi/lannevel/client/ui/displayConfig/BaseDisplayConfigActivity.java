/*
 * Binds DisplayConfigActivity to Hilt's activity component through ConfigBinder and connects its
 * view models to the same component. Binding starts from a context-available listener registered
 * in the constructor. onCreate takes the saved-state holder from the lazily built component
 * manager and fills in default creation extras when the holder is invalid. onDestroy clears the
 * holder. Unlike the account base, onCreate here is public.
 */
package mobi.lannevel.client.ui.displayConfig;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.displayconfig.ConfigBinder;

import app.res.ConnectedActivityBase;

public abstract class BaseDisplayConfigActivity extends ConnectedActivityBase implements GeneratedComponentManager<Object> {
  /**
   * Stays null until onCreate runs; the null check in onDestroy covers an activity destroyed
   * earlier.
   */
  private SavedStateHandleHolder component;

  /**
   * Volatile, so the unlocked first check in getComponentManager cannot see a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registration happens in the constructor, so the callback is already registered before onCreate.
   */
  BaseDisplayConfigActivity() {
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
    // An invalid holder is given the default view-model creation extras; a valid holder keeps its
    // own.
    if (component.isInvalid()) {
      component.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate returns, so the superclass set-up is complete before the holder is
    // read.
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
    // The superclass factory becomes the fallback for view models the component does not supply.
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
   * Reached once, under componentLock; the manager it returns is shared by every later call.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Guards against binding twice if the callback is delivered repeatedly. The casts fail if
    // generatedComponent() or unsafeCast return other types.
    if (!injected) {
      injected = true;
      ((ConfigBinder) generatedComponent()).bind((DisplayConfigActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
