/*
 * Gives a view-binding fragment its Hilt injection. Attach wraps the host context in a component
 * context and sends the fragment through the component's visit method only on the first call. That
 * wrapper backs getContext and a cloned layout inflater, and the default view-model factory is
 * routed through Hilt.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

import app.onboarding.AuthPasswordFragmentListener;

public abstract class AuthPasswordFragmentBase<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so the fast unsynchronized read in componentManager() never sees a partly built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AuthPasswordFragmentBase(Function3<LayoutInflater, ViewGroup, Boolean, T> inflater) {
    super(inflater);
  }

  /**
   * Runs its body once; after the wrapper exists every call returns at once, so the fix flag comes
   * from the first host context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns the component-wrapped context instead of the plain host context.
  @Override
  public Context getContext() {
    // A detached fragment with the fix active gets null, as a plain fragment would; with the fix
    // disabled it gets the wrapper created on the earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must point at this same activity, so reattaching to a different activity
    // fails the check with the message below.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a component-aware context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's members only once per instance.
  protected void inject() {
    // Setting the flag before the visit means a visit that throws is not repeated on a later
    // attach.
    if (!injected) {
      // Both onAttach overloads call inject(), and this flag lets only the first call do the visit.
      injected = true;
      ((AuthPasswordFragmentListener) generatedComponent()).visit(((AuthPasswordFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
