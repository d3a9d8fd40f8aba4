/*
 * Holds one required navigation argument, the host name. An instance can be built in two ways:
 * fromBundle reads the argument from a Bundle, and Builder takes it directly. Both reject a null
 * host name with IllegalArgumentException. toBundle writes the map back out under the same key, so
 * fromBundle(args.toBundle()) gives back an equal instance. equals and hashCode depend only on the
 * host name.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AuthenticationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AuthenticationFragmentArgs() {
  }

  /**
   * Used only by Builder; the builder's map entries are copied in, so the new args hold their own
   * map.
   */
  private AuthenticationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AuthenticationFragmentArgs fromBundle(Bundle bundle) {
    AuthenticationFragmentArgs __result = new AuthenticationFragmentArgs();
    // The class loader is set before reading so the Bundle can unmarshal with this app's classes.
    bundle.setClassLoader(AuthenticationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hostName")) {
      String hostName;
      hostName = bundle.getString("hostName");
      if (hostName == null) {
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("hostName", hostName);
    } else {
      throw new IllegalArgumentException("Required argument \"hostName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getHostName() {
    return (String) arguments.get("hostName");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check skips writing when the entry is absent; both construction paths always store
    // it, so in practice the host name is always written.
    if (arguments.containsKey("hostName")) {
      String hostName = (String) arguments.get("hostName");
      __result.putString("hostName", hostName);
    }
    return __result;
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
    AuthenticationFragmentArgs that = (AuthenticationFragmentArgs) object;
    if (arguments.containsKey("hostName") != that.arguments.containsKey("hostName")) {
      return false;
    }
    if (getHostName() != null ? !getHostName().equals(that.getHostName()) : that.getHostName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHostName() != null ? getHostName().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "AuthenticationFragmentArgs{"
        + "hostName=" + getHostName()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The null check runs here, at construction, so build() never has to validate and cannot fail.
     */
    public Builder(String hostName) {
      if (hostName == null) {
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hostName", hostName);
    }

    @SuppressWarnings("unchecked")
    public AuthenticationFragmentArgs build() {
      // Goes through the private map-copying constructor, the only route from Builder to an
      // instance.
      AuthenticationFragmentArgs result = new AuthenticationFragmentArgs(arguments);
      return result;
    }

  }
}
