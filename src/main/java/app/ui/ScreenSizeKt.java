/*
 * Reads screenWidthDp and screenHeightDp from the Configuration in the composition's local
 * configuration and wraps each with i_2.r. The read happens inside composition, so only composable
 * callers can use these functions, and they get the configuration current at that moment.
 */
package app.ui;

import P0.C_2;
import P0.r_2;

import a2.i_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ScreenSizeKt {
   public static final float getScreenHeight(r_2 composer, int changed) {
      if (C_2.j()) {
         C_2.n(-1434133708, changed, -1, "com.acme.halo.ui.getScreenHeight (ScreenSize.kt:11)");
      }

      // The dp count is passed to i_2.r unscaled; no pixel conversion happens here.
      float height = i_2.r(((Configuration)composer.D(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp);
      if (C_2.j()) {
         C_2.m();
      }

      return height;
   }

   public static final float getScreenWidth(r_2 composer, int changed) {
      if (C_2.j()) {
         C_2.n(-1692799573, changed, -1, "com.acme.halo.ui.getScreenWidth (ScreenSize.kt:8)");
      }

      float width = i_2.r(((Configuration)composer.D(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp);
      if (C_2.j()) {
         C_2.m();
      }

      return width;
   }

   /** The same height, by the name the upgrade view reads. */
   public static final float screenHeightDp(r_2 composer, int changed) {
      return getScreenHeight(composer, changed);
   }
}
