/*
 * The two values that AppForegroundState publishes, with entries built from values().
 */
package app.ui;

import zb.a_2;
import zb.b_2;

public enum AppLifecycleState {
   FOREGROUND,
   BACKGROUND;

   private static final a_2 entries = b_2.a(values());
}
