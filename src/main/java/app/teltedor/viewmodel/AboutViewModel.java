/*
 * Holds the about screen's state: a StateFlow that starts as Loading and is switched to Loaded
 * with the current calendar year before the constructor returns, plus the theme config source the
 * sheet reads. The sheet collects getState() and getThemeConfigManager().getThemeConfig(). Nothing
 * in this class writes the state after construction.
 */
package app.teltedor.viewmodel;

import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import androidx.lifecycle.ViewModel;

import kotlinx.datetime.Clock;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.startup.PagerControl;

public final class AboutViewModel extends ViewModel {
   private final Logger log;
   private final PagerControl themeConfigManager;
   private final MutableStateFlow _state;
   /**
    * Read-only view of _state for the UI, so only this class can change the state.
    */
   private final StateFlow state;
   public static final Companion Companion = new Companion(null);
   public static final int BITS = 8;

   public AboutViewModel(Logger log, PagerControl themeConfigManager) {
      super();
      Intrinsics.i(log, "log");
      Intrinsics.i(themeConfigManager, "themeConfigManager");
      this.log = log;
      this.themeConfigManager = themeConfigManager;
      // Loading is only the first value. The loop below replaces it before construction ends, so
      // collectors of state start from Loaded.
      this._state = StateFlowKt.a((AboutState)AboutState.Loading.INSTANCE);
      this.state = FlowKt.b(this._state);

      // Atomically replace the state with the loaded year
      Object previous;
      // Retries until the swap from the value just read to Loaded succeeds. The value read is not
      // used to build the new state.
      do {
         previous = this._state.getValue();
         AboutState current = (AboutState)previous;
      } while(!this._state.i(previous, new AboutState.Loaded(this.getCurrentYear())));

   }

   /**
    * Computes the year once per view model and logs before and after at Debug.
    */
   private final int getCurrentYear() {
      Logger logger = this.log;
      String tag = logger.c();
      Severity severity = Severity.Debug;
      // The message is built and logged only when the logger's configured severity compares at or
      // below Debug.
      if (logger.a().a().compareTo(severity) <= 0) {
         logger.b(severity, tag, (Throwable)null, "!!!! getCurrentYear !!!!");
      }

      // The year comes from the system clock converted with the zone from TimeZone.Companion. Near
      // midnight on New Year the result depends on that zone: an instant that is still 31 December
      // in one zone is already 1 January of the next year in a zone further east.
      int year = TimeZoneKt.a(Clock.System.a.a(), TimeZone.Companion.a()).m();
      Logger yearLogger = this.log;
      String yearTag = yearLogger.c();
      if (yearLogger.a().a().compareTo(severity) <= 0) {
         yearLogger.b(severity, yearTag, (Throwable)null, "!!!! The year is " + year + " !!!!");
      }

      return year;
   }

   public final StateFlow getState() {
      return this.state;
   }

   public final PagerControl getThemeConfigManager() {
      return this.themeConfigManager;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
