/*
 * Sets up Hilt injection for a QR scan fragment base. It wraps the host context in a
 * component-aware ContextWrapper on attach, and then injects once via
 * QrCodeScanFragmentInjector.inject, with this fragment cast to QrCodeScanFragment. The component
 * manager is built lazily under double-checked locking on a volatile field, so every caller shares
 * one instance. getContext and the layout inflater both expose the wrapped context, and the
 * default view model factory is routed through Hilt's fragment factory.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import account.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import mobi.lannevel.accountmgr.newui.onboarding.QrCodeScanFragment;

public abstract class HiltQrCodeScanFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   /**
    * Volatile is needed because componentManager reads this field once without holding the lock.
    */
   private volatile FragmentComponentManager component;
   private ContextWrapper contextWrapper;
   private boolean contextFixDisabled = false;
   private final Object lock = new Object();
   private boolean injectedFlag = false;

   /**
    * Only the first call builds the wrapper, from whatever base context exists then. Its activity
    * is checked again in onAttach(Activity).
    */
   private void ensureContext() {
      if(this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      if(this.component == null) {
         synchronized(this.lock) {
            // Rechecking inside the lock keeps a thread that lost the race from replacing a
            // manager that another thread already built.
            if(this.component == null) {
               this.component = this.createComponentManager();
            }
         }
      }

      return this.component;
   }

   @Override
   public Context getContext() {
      // Unless the fix is disabled, a fragment that has no base context returns null instead of a
      // stale wrapper.
      if(super.getContext() == null && !this.contextFixDisabled) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectMembers() {
      // Both onAttach overloads reach here, so the flag keeps inject from running a second time.
      if(!this.injectedFlag) {
         this.injectedFlag = true;
         ((QrCodeScanFragmentInjector)this.generatedComponent()).inject((QrCodeScanFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // A wrapper that is already cached must point to the activity now being attached. Otherwise
      // the state check fails.
      if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.injectMembers();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectMembers();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone shares the inflater's configuration but reports the Hilt wrapper as its context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
