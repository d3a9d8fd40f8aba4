package mobi.lannevel.client.ui.chooseAccount;

import J9.h_2;

import app.accounts.ChooseAccountMembersInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Y_2;

import mobi.lannevel.client.ui.PermissionsHandlingActivity;

/**
 * Builds its component lazily and injects members into ChooseAccountActivity no more than once per
 * instance.
 */
public abstract class BaseChooseAccountActivity extends PermissionsHandlingActivity implements L9.c_2 {
  private h_2 component;

  private volatile J9.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The callback is handed to B0 during construction, before any lifecycle method of this activity
   * runs.
   */
  BaseChooseAccountActivity() {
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
    // Kept in a field so onDestroy can reach it. It stays null if onCreate never got this far,
    // which is why onDestroy checks for null.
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
  protected void onCreate(Bundle savedInstanceState) {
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
   * Double-checked locking on a volatile field, so createComponentManager runs at most once per
   * instance even across threads.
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
    // The flag makes injection happen once, however often the callback fires. Both casts throw
    // ClassCastException if the types do not match.
    if (!injected) {
      injected = true;
      ((ChooseAccountMembersInjector) h()).injectInto((ChooseAccountActivity) L9.e_2.a(this));
    }
  }
}
