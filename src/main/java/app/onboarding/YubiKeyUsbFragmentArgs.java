/*
 * Reads one required, non-null ExpressProvisionContext argument named context from a Bundle and
 * wraps it with value equality. fromBundle is the only way to build an instance, because the
 * constructor is private. It throws for a missing key, for a context class that is neither
 * Parcelable nor Serializable, and for a null value, checking them in that order. The context
 * lives in a raw HashMap, and getContext reads it back with a cast.
 */
package app.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import mobi.lannevel.accountmgr.newui.ExpressProvisionContext;

public class YubiKeyUsbFragmentArgs implements NavArgs {
   private final HashMap values;

   private YubiKeyUsbFragmentArgs() {
      this.values = new HashMap();
   }

   public static YubiKeyUsbFragmentArgs fromBundle(Bundle bundle) {
      YubiKeyUsbFragmentArgs args = new YubiKeyUsbFragmentArgs();
      // Setting the class loader lets the Bundle unparcel the app's context class.
      bundle.setClassLoader(YubiKeyUsbFragmentArgs.class.getClassLoader());
      if(bundle.containsKey("context")) {
         // This checks the type rather than the value. It must succeed before the bundle is read.
         if(Parcelable.class.isAssignableFrom(ExpressProvisionContext.class) || Serializable.class.isAssignableFrom(ExpressProvisionContext.class)) {
            // A cast is needed because Bundle.get returns Object.
            ExpressProvisionContext context = (ExpressProvisionContext)bundle.get("context");
            if(context != null) {
               args.values.put("context", context);
               return args;
            } else {
               throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new UnsupportedOperationException(ExpressProvisionContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue");
      }
   }

   public ExpressProvisionContext getContext() {
      return (ExpressProvisionContext)this.values.get("context");
   }

   @Override
   public boolean equals(Object object) {
      if(this == object) {
         return true;
      } else if(object != null && this.getClass() == object.getClass()) {
         // The args first compare whether each holds the key, then compare the stored contexts.
         if(this.values.containsKey("context") != ((YubiKeyUsbFragmentArgs)object).values.containsKey("context")) {
            return false;
         } else {
            if(this.getContext() != null) {
               // Equality is delegated to the context's equals method.
               if(this.getContext().equals(((YubiKeyUsbFragmentArgs)object).getContext())) {
                  return true;
               }
            } else if(((YubiKeyUsbFragmentArgs)object).getContext() == null) {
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
      int contextHash = 0;
      if(this.getContext() != null) {
         contextHash = this.getContext().hashCode();
      }

      // A context hashing to 7 gives 31 + 7 = 38.
      return 31 + contextHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("YubiKeyUsbFragmentArgs{context=");
      // The context appears as its own toString renders it.
      builder.append(this.getContext());
      builder.append("}");
      return builder.toString();
   }
}
