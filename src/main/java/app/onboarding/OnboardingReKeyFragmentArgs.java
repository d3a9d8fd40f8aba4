/*
 * Holds one required navigation argument, the account name. fromBundle is the only way to get an
 * instance. It throws IllegalArgumentException when the key is absent or its value is null, and it
 * stores the name in the private map. getAccountName reads the name back, and equals, hashCode and
 * toString depend only on it.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class OnboardingReKeyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OnboardingReKeyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OnboardingReKeyFragmentArgs fromBundle(Bundle bundle) {
    OnboardingReKeyFragmentArgs __result = new OnboardingReKeyFragmentArgs();
    // The class loader is set before reading so the Bundle can unmarshal with this app's classes.
    bundle.setClassLoader(OnboardingReKeyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("accountName")) {
      String accountName;
      accountName = bundle.getString("accountName");
      // A key that is present but holds null is rejected the same way as a missing key.
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountName", accountName);
    } else {
      throw new IllegalArgumentException("Required argument \"accountName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAccountName() {
    return (String) arguments.get("accountName");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OnboardingReKeyFragmentArgs that = (OnboardingReKeyFragmentArgs) object;
    if (arguments.containsKey("accountName") != that.arguments.containsKey("accountName")) {
      return false;
    }
    if (getAccountName() != null ? !getAccountName().equals(that.getAccountName()) : that.getAccountName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, account name "a" (hash 97) gives 31*1+97 = 128.
    result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "OnboardingReKeyFragmentArgs{"
        + "accountName=" + getAccountName()
        + "}";
  }
}
