/*
 * Publishes whether the app is in the foreground as a state value that callers read through
 * getState. The constructor registers the object with the process lifecycle. After that, onStop
 * sets BACKGROUND, and onStart restores FOREGROUND after checking the power manager; if the check
 * fails, the previous value stays. The power manager is looked up through the Application on the
 * first onStart and then cached. The other callbacks only call the interface defaults.
 */
package app.ui;

import Ej.a_2;

import Ib.Q_2;
import Ib.t_2;

import android.app.Application;
import android.os.PowerManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import flow.core.N_2;
import flow.core.P_2;
import flow.core.z;

import rb.o_2;
import rb.p_2;

public final class AppForegroundState implements AppStateProvider, DefaultLifecycleObserver {
   /**
    * Starts at FOREGROUND, so readers see foreground before any lifecycle callback arrives.
    */
   private final z stateFlow = P_2.a(AppLifecycleState.FOREGROUND);
   private final N_2 state = this.stateFlow;
   private final o_2 powerManagerLazy = p_2.a(() -> createPowerManager());

   public AppForegroundState() {
      // Every instance registers itself here; AppStateHolder creates only one instance through
      // this path.
      ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
   }

   private final PowerManager getPowerManager() {
      return (PowerManager)this.powerManagerLazy.getValue();
   }

   private static final PowerManager createPowerManager() {
      return ((Application)a_2.a.a().l().e().b(Q_2.b(Application.class), null, null)).getSystemService(PowerManager.class);
   }

   @Override
   public void onCreate(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onCreate(owner);
   }

   @Override
   public N_2 getState() {
      return this.state;
   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onDestroy(owner);
   }

   @Override
   public void onPause(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onPause(owner);
   }

   @Override
   public void onResume(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onResume(owner);
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      t_2.i(owner, "owner");
      // Only report foreground while the screen is on
      if (this.getPowerManager().isInteractive()) {
         this.stateFlow.setValue(AppLifecycleState.FOREGROUND);
      }

   }

   @Override
   public void onStop(LifecycleOwner owner) {
      t_2.i(owner, "owner");
      // Set without any screen check, so leaving the app always records BACKGROUND.
      this.stateFlow.setValue(AppLifecycleState.BACKGROUND);
   }
}
