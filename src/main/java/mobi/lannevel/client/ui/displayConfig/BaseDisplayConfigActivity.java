package mobi.lannevel.client.ui.displayConfig;

import J9.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.displayconfig.ConfigBinder;

import app.res.ConnectedActivityBase;

/**
 * Creates its component lazily and binds DisplayConfigActivity through ConfigBinder at most once.
 */
public abstract class BaseDisplayConfigActivity extends ConnectedActivityBase implements L9.c_2 {
  private h_2 component;

  private volatile J9.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registration happens in the constructor, so the callback is already with B0 before onCreate.
   */
  BaseDisplayConfigActivity() {
    registerInjector();
  }

  private void registerInjector() {
    B0(new g.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Stored so onDestroy can use it. It remains null when onCreate did not reach this line.
    component = getComponentManager().b();
    if (component.b()) {
      component.c(q());
    }
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (component != null) {
      component.a();
    }
  }

  @Override
  public Y_2.c_2 p() {
    return I9.a_2.a(this, super.p());
  }

  /**
   * The volatile field with a second check inside the lock means createComponentManager is called
   * only once per instance.
   */
  public final J9.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected J9.a_2 createComponentManager() {
    return new J9.a_2(this);
  }

  protected void inject() {
    // Guards against binding twice if the callback is delivered repeatedly. The casts fail if h()
    // or L9.e_2.a return other types.
    if (!injected) {
      injected = true;
      ((ConfigBinder) h()).bind((DisplayConfigActivity) L9.e_2.a(this));
    }
  }
}
