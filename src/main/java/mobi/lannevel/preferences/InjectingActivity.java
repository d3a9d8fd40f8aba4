/*
 * Base activity that connects AccountPreferencesActivity to a generated dependency component. The
 * constructor registers a context-available listener, so injection runs before
 * InjectingActivity.onCreate reaches initComponent. onCreate then takes the saved-state handle
 * holder from the same lazily made component manager, and onDestroy clears it. The default view
 * model factory is wrapped so that models requested through it come from the component.
 */
package mobi.lannevel.preferences;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import prefs.AccountPreferencesInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * Null until onCreate runs, which is why onDestroy checks it before clearing.
    */
   private SavedStateHandleHolder activityComponent;
   /**
    * volatile so the unlocked first read in componentManager sees a fully constructed manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object lock = new Object();
   /**
    * Keeps injection to once per instance even if the context-available callback fires again.
    */
   private boolean accountChecked = false;

   InjectingActivity() {
      this.registerCallback();
   }

   private void registerCallback() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            InjectingActivity.this.injectAccount();
         }
      });
   }

   private void initComponent() {
      this.activityComponent = this.componentManager().getSavedStateHandleHolder();
      // Only a holder that reports itself invalid is given this activity's default creation
      // extras.
      if (this.activityComponent.isInvalid()) {
         this.activityComponent.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initComponent();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.activityComponent != null) {
         this.activityComponent.clear();
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed along as the delegate for
      // DefaultViewModelFactories.getActivityFactory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // Lazily creates the component manager with double-checked locking.
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Subclasses may override this to supply another manager. The lock in componentManager
    * ensures it is called at most once per instance.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Injection expects this object to be an AccountPreferencesActivity, since it is cast to that
    * type before inject is called.
    */
   protected void injectAccount() {
      if (!this.accountChecked) {
         this.accountChecked = true;
         ((AccountPreferencesInjector)this.generatedComponent()).inject((AccountPreferencesActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
