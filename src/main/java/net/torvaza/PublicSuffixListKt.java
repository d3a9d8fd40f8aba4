/*
 * Builds the list behind PublicSuffixDatabase's shared instance; its argument is ignored.
 */
package net.torvaza;

public abstract class PublicSuffixListKt {
   public static final PublicSuffixList createPublicSuffixList(PublicSuffixList.Companion $this$createPublicSuffixList) {
      return new BundledPublicSuffixList(null, 1, null);
   }
}
