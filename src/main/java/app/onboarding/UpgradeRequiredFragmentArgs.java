/*
 * Reads two navigation arguments, performingLogin and downloadLink, from a Bundle and gives them
 * value semantics. The constructor is private, so fromBundle is the only way to build an instance.
 * fromBundle fails fast when either key is absent, so every instance holds both entries, though
 * the link may be null. The values sit in a raw HashMap keyed by argument name, and the getters,
 * equals, hashCode and toString all read through that map.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UpgradeRequiredFragmentArgs implements NavArgs {
   private final HashMap values;

   private UpgradeRequiredFragmentArgs() {
      this.values = new HashMap();
   }

   public static UpgradeRequiredFragmentArgs fromBundle(Bundle bundle) {
      UpgradeRequiredFragmentArgs args = new UpgradeRequiredFragmentArgs();
      // The class loader is set first so that the Bundle can unparcel entries whose classes come
      // from the app.
      bundle.setClassLoader(UpgradeRequiredFragmentArgs.class.getClassLoader());
      // performingLogin is checked first, so a bundle missing both keys reports performingLogin as
      // the missing argument.
      if(bundle.containsKey("performingLogin")) {
         boolean performingLogin = bundle.getBoolean("performingLogin");
         args.values.put("performingLogin", Boolean.valueOf(performingLogin));
         if(bundle.containsKey("downloadLink")) {
            // containsKey passes even when the stored value is null, so the link can be null here.
            String downloadLink = bundle.getString("downloadLink");
            args.values.put("downloadLink", downloadLink);
            return args;
         } else {
            throw new IllegalArgumentException("Required argument \"downloadLink\" is missing and does not have an android:defaultValue");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"performingLogin\" is missing and does not have an android:defaultValue");
      }
   }

   public String getDownloadLink() {
      return (String)this.values.get("downloadLink");
   }

   public boolean getPerformingLogin() {
      // The unboxing relies on fromBundle having stored the flag, and every instance built through
      // it has one.
      return ((Boolean)this.values.get("performingLogin")).booleanValue();
   }

   @Override
   public boolean equals(Object object) {
      if(this == object) {
         return true;
      } else if(object != null && this.getClass() == object.getClass()) {
         // Each argument is compared first by whether its key is present, then by its value.
         if(this.values.containsKey("performingLogin") != ((UpgradeRequiredFragmentArgs)object).values.containsKey("performingLogin")) {
            return false;
         } else if(this.getPerformingLogin() != ((UpgradeRequiredFragmentArgs)object).getPerformingLogin()) {
            return false;
         } else if(this.values.containsKey("downloadLink") != ((UpgradeRequiredFragmentArgs)object).values.containsKey("downloadLink")) {
            return false;
         } else {
            // A null link equals only another null link. A non-null link is compared with
            // String.equals.
            if(this.getDownloadLink() != null) {
               if(this.getDownloadLink().equals(((UpgradeRequiredFragmentArgs)object).getDownloadLink())) {
                  return true;
               }
            } else if(((UpgradeRequiredFragmentArgs)object).getDownloadLink() == null) {
               return true;
            }

            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int performingLogin = this.getPerformingLogin() ? 1 : 0;
      int linkHash;
      if(this.getDownloadLink() != null) {
         linkHash = this.getDownloadLink().hashCode();
      } else {
         linkHash = 0;
      }

      // With performingLogin true and a null link this gives (1 + 31) * 31 + 0 = 992. With false
      // it gives 961.
      return (performingLogin + 31) * 31 + linkHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UpgradeRequiredFragmentArgs{performingLogin=");
      builder.append(this.getPerformingLogin());
      builder.append(", downloadLink=");
      // A null link is printed as the text "null".
      builder.append(this.getDownloadLink());
      builder.append("}");
      return builder.toString();
   }
}
