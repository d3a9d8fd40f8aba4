package mobi.lannevel.accountmgr.newui.onboarding;

import app.onboarding.CredentialsFragmentListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Y_2;

/**
 * Base for CredentialsFragment. It wraps its context and inflater and hands the fragment, via
 * inject(), to the component.
 */
public abstract class CredentialsFragmentBase extends BindingFragment implements L9.c_2 {
  private ContextWrapper componentContext;

  private volatile J9.g_2 componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  CredentialsFragmentBase(Hb.q_2 inflater) {
    super(inflater);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = J9.g_2.b(super.F(), this);
      disableGetContextFix = F9.a_2.a(super.F());
    }
  }

  // Returns the component-wrapped context instead of the plain host context.
  @Override
  public Context F() {
    // With no host context and the flag unset, this returns null rather than a wrapper.
    if (super.F() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void G0(Activity activity) {
    super.G0(activity);
    // The field is read before initialization. A first attach finds null and passes; a repeat
    // attach is compared with the new activity.
    ContextWrapper wrapper = componentContext;
    L9.d_2.d(wrapper == null
        || J9.g_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void H0(Context context) {
    super.H0(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater T0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.T0(savedInstanceState);
    return inflater.cloneInContext(J9.g_2.c(inflater, this));
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  @Override
  public Y_2.c_2 p() {
    return I9.a_2.b(this, super.p());
  }

  public final J9.g_2 getComponentManager() {
    // Double-checked locking: the volatile field publishes the finished manager, and it is created
    // at most once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected J9.g_2 createComponentManager() {
    return new J9.g_2(this);
  }

  // Injects the fragment's members only once per instance.
  protected void inject() {
    if (!injected) {
      // G0 and H0 both call inject(), and this flag lets only the first call do the visit.
      injected = true;
      ((CredentialsFragmentListener) h()).visit(((CredentialsFragment) L9.e_2.a(this)));
    }
  }
}
