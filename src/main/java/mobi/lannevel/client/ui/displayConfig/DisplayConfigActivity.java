/*
 * Shows the display-configuration screen with Compose and applies the user's choice. The
 * constructor builds a ViewModelLazy from three providers, so the view model is created only on
 * its first read. The static y1, A1 and z1 forward to F1, D1 and E1, giving the callback objects
 * public entry points. D1 wraps content in the app theme, and E1 feeds the view model's values to
 * the screen. F1 passes a choice to B1, which applies it and finishes.
 */
package mobi.lannevel.client.ui.displayConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.Composer;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import app.diag.DebugLog;
import app.displayconfig.ConfigActionCallback;
import app.displayconfig.ConfigItemCallback;
import app.displayconfig.ConfigSelectCallback;
import app.displayconfig.DisplayConfigScreen;

import app.displayconfig.DisplayConfigViewModel;

import hyp.Loader;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import display.DisplayConfig;

import ui.ThemeKt;

/**
 * Lets the user pick the virtual display's configuration: automatic, or one of the best
 * configurations the remote side offers. A choice is applied at once and closes the screen.
 */
public final class DisplayConfigActivity extends BaseDisplayConfigActivity {
  private Lazy presenter;
  
  static {
    Loader.l(-923976971);
  }
  
  public DisplayConfigActivity() {
    super();
    // The null supplier means the extras always come from the activity's defaults. Nothing is
    // created until C1 first reads the value.
    presenter = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DisplayConfigViewModel.class),
        new ConfigStateFactory(this), new ConfigViewModelFactory(this), new ConfigExtrasProvider(null, this));
  }
  
  /**
   * The first call builds the view model or fetches it from the activity's store; later calls
   * return the same instance.
   */
  public final DisplayConfigViewModel C1() {
    return (DisplayConfigViewModel) presenter.getValue();
  }
  
  @Override
  public void onBackPressed() {
    // Leaving without a choice keeps the configuration in use.
    finish();
  }
  
  /** Applies the chosen configuration (null: automatic) and closes the screen. */
  private final void B1(DisplayConfig config) {
    try {
      // Both the selection call and its failure path reach finish(); a failure is only logged, so
      // the screen closes even when the choice was not applied.
      C1().selectConfiguration(this, config);
    } catch (Exception e) {
      DebugLog.error("DisplayConfigActivity", e, "The display configuration could not be applied");
    }
    finish();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time the base class has bound members and prepared the
    // saved-state holder.
    ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-923976971, true,
        new ConfigActionCallback(this)));
  }
  
  /**
   * Returns Unit so that the method fits a Kotlin function type that returns Unit.
   */
  private static final Unit F1(DisplayConfigActivity instance, DisplayConfig config) {
    instance.B1(config);
    return Unit.INSTANCE;
  }
  
  public static Unit y1(DisplayConfigActivity instance, DisplayConfig config) {
    return F1(instance, config);
  }
  
  public static Unit A1(DisplayConfigActivity instance, Composer composer, int index) {
    return D1(instance, composer, index);
  }
  
  /** The app theme around the screen. */
  private static final Unit D1(DisplayConfigActivity instance, Composer composer, int index) {
    // When the low two bits of index are 2 (as with index 6), the composer may skip the body, and
    // skipToGroupEnd keeps what the group drew before.
    if (composer.shouldExecute((index & 3) != 2, index & 1)) {
      // rememberComposableLambda keeps the theme's content lambda across recompositions instead of
      // building a new one each time.
      ThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(767829268, true,
          new ConfigSelectCallback(instance), composer, 54), composer, 48, 1);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
  
  /** The list of configurations, from the view model. */
  private static final Unit E1(DisplayConfigActivity instance, Composer composer, int index) {
    if (composer.shouldExecute((index & 3) != 2, index & 1)) {
      // The view model is read on each execution of this group, so a recomposition shows its
      // current values.
      DisplayConfigViewModel viewModel = instance.C1();
      try {
        // All four values are read before the screen is drawn, so an exception from any of them
        // leaves this pass with no list.
        DisplayConfigScreen.displayConfigScreen(viewModel.isAutoSelected(), viewModel.getAutoOption(instance),
            viewModel.getCurrentStatus(instance), viewModel.getOptions(instance),
            new ConfigItemCallback(instance), composer, 0);
      } catch (Exception e) {
        // No configuration was offered, so there is nothing to choose from.
        DebugLog.error("DisplayConfigActivity", e, "No display configurations to show");
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
  
  public static Unit z1(DisplayConfigActivity instance, Composer composer, int index) {
    return E1(instance, composer, index);
  }
  
  public static DisplayConfigActivityHolder holder;
  
  public static int instanceCount;
  
  public static final class DisplayConfigActivityHolder {
    public DisplayConfigActivityHolder(DefaultConstructorMarker marker) {
      this();
    }
    
    private DisplayConfigActivityHolder() {}
    
    static {
      Loader.l(767829268);
    }
  }
}
