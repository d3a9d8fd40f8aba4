/*
 * Holds two required navigation arguments: an auth type string and a flag allowing touch ID.
 * fromBundle is the only way to get an instance. It rejects a missing key or a null auth type with
 * IllegalArgumentException and fills the private map. The getters read back from that map, and
 * equals, hashCode and toString are built from those getters.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AuthPasswordFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AuthPasswordFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AuthPasswordFragmentArgs fromBundle(Bundle bundle) {
    AuthPasswordFragmentArgs __result = new AuthPasswordFragmentArgs();
    // The class loader is set before reading so the Bundle can unmarshal with this app's classes.
    bundle.setClassLoader(AuthPasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("authType")) {
      String authType;
      authType = bundle.getString("authType");
      if (authType == null) {
        throw new IllegalArgumentException("Argument \"authType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("authType", authType);
    } else {
      throw new IllegalArgumentException("Required argument \"authType\" is missing and does not have an android:defaultValue");
    }
    // getBoolean returns false for an absent key, so the explicit key check keeps the flag
    // required rather than defaulting it.
    if (bundle.containsKey("allowTouchId")) {
      boolean allowTouchId;
      allowTouchId = bundle.getBoolean("allowTouchId");
      __result.arguments.put("allowTouchId", allowTouchId);
    } else {
      throw new IllegalArgumentException("Required argument \"allowTouchId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isAllowTouchId() {
    // The cast unboxes the stored Boolean; fromBundle always stores it, so it is present on any
    // instance.
    return (boolean) arguments.get("allowTouchId");
  }

  @SuppressWarnings("unchecked")
  public String getAuthType() {
    return (String) arguments.get("authType");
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
    AuthPasswordFragmentArgs that = (AuthPasswordFragmentArgs) object;
    if (arguments.containsKey("authType") != that.arguments.containsKey("authType")) {
      return false;
    }
    if (getAuthType() != null ? !getAuthType().equals(that.getAuthType()) : that.getAuthType() != null) {
      return false;
    }
    if (arguments.containsKey("allowTouchId") != that.arguments.containsKey("allowTouchId")) {
      return false;
    }
    if (isAllowTouchId() != that.isAllowTouchId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAuthType() != null ? getAuthType().hashCode() : 0);
    // The flag adds 1 or 0. For example, a null auth type with the flag true gives 31*1+0 = 31,
    // then 31*31+1 = 962.
    result = 31 * result + (isAllowTouchId() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "AuthPasswordFragmentArgs{"
        + "authType=" + getAuthType()
        + ", allowTouchId=" + isAllowTouchId()
        + "}";
  }
}
