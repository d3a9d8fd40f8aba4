/*
 * Supplies exact and exception rule data to PublicSuffixDatabase, which calls load before reading
 * rules on every matchRules call.
 */
package net.torvaza;

import ng.g_2;

public interface PublicSuffixList {
   PublicSuffixList.Companion Companion = PublicSuffixList.Companion.$$INSTANCE;

   void load();

   g_2 getRules();

   g_2 getExceptionRules();

   public static final class Companion {
      static final PublicSuffixList.Companion $$INSTANCE = new PublicSuffixList.Companion();

      private Companion() {
      }
   }
}
