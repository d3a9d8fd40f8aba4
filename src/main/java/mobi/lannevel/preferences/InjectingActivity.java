package mobi.lannevel.preferences;

import managers.ComponentHolder;
import managers.ComponentManager;

import components.ActivityUnwrapper;
import components.GeneratedComponentOwner;

import factories.ViewModelFactoryHelper;

import contextaware.OnAttachListener;

import prefs.AccountPreferencesInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Y_2;

/**
 * Base activity that builds a component on create and injects the activity once when a context is
 * attached.
 */
public abstract class InjectingActivity extends AppCompatActivity implements GeneratedComponentOwner {
   private ComponentHolder activityComponent;
   /**
    * volatile so the unlocked first read in getComponentManager sees a fully constructed manager.
    */
   private volatile ComponentManager componentManager;
   private final Object lock = new Object();
   private boolean accountChecked = false;

   InjectingActivity() {
      // Registered in the constructor so the listener is in place before the first attach.
      this.registerCallback();
   }

   private void registerCallback() {
      this.B0(new OnAttachListener() {
         @Override
         public void onAttach(Context context) {
            InjectingActivity.this.injectAccount();
         }
      });
   }

   private void initComponent() {
      this.activityComponent = this.getComponentManager().createHolder();
      // attach runs only when the new holder reports ready.
      if (this.activityComponent.isReady()) {
         this.activityComponent.attach(this.q());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Built after super.onCreate. onDestroy detaches it.
      this.initComponent();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Null if onCreate never reached initComponent.
      if (this.activityComponent != null) {
         this.activityComponent.detach();
      }

   }

   @Override
   public Y_2.c_2 p() {
      return ViewModelFactoryHelper.wrap(this, super.p());
   }

   // Lazily creates the component manager with double-checked locking.
   public final ComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Subclasses may override this to supply another manager. The lock in getComponentManager
    * ensures it is called at most once per instance.
    */
   protected ComponentManager createComponentManager() {
      return new ComponentManager(this);
   }

   protected void injectAccount() {
      // The flag keeps injection to a single run even if attach fires again.
      if (!this.accountChecked) {
         this.accountChecked = true;
         ((AccountPreferencesInjector)this.generatedComponent()).inject((AccountPreferencesActivity)ActivityUnwrapper.unwrap(this));
      }

   }
}
