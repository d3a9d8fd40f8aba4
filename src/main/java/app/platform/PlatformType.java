/*
 * Lists the three platforms, each with a fixed label returned by getLabel; entries is built once
 * from values().
 */
package app.platform;

import zb.a_2;
import zb.b_2;

public enum PlatformType {
   IOS("iOS"),
   ANDROID("android"),
   DESKTOP("desktop");

   private static final a_2 entries = b_2.a(values());
   private final String label;

   private PlatformType(String label) {
      this.label = label;
   }

   public final String getLabel() {
      return this.label;
   }
}
