/*
 * Provides two view helpers: navigation through a NavController that first checks the action
 * exists, and enabling a MaterialButton with matching opacity.
 */
package app.onboarding;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public abstract class ButtonUtilsKt {
   // Navigates only when the current destination knows the action
   public static final void navigateWithDirection(NavController navController, NavDirections direction) {
      Intrinsics.checkNotNullParameter(navController, "<this>");
      Intrinsics.checkNotNullParameter(direction, "direction");
      NavDestination destination = navController.getCurrentDestination();
      // NavController.navigate throws when the current destination has no such action, so this
      // check turns that case into a silent no-op. A null current destination is skipped too.
      if(destination != null && destination.getAction(direction.getActionId()) != null) {
         navController.navigate(direction);
      }

   }

   public static final void setButtonEnabled(MaterialButton button, boolean enabled) {
      Intrinsics.checkNotNullParameter(button, "<this>");
      // Nothing changes when the state already matches. Otherwise a disabled button drops to 0.38
      // opacity, and an enabled one goes back to full opacity.
      if(enabled != button.isEnabled()) {
         float alpha;
         if(enabled) {
            alpha = 1.0F;
         } else {
            alpha = 0.38F;
         }

         button.setAlpha(alpha);
         button.setEnabled(enabled);
      }

   }
}
