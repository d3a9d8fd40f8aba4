/*
 * Holds the three required navigation arguments: host name, port number and alias. The constructor
 * is private, so fromBundle is the only way to get an instance. fromBundle checks each key, throws
 * IllegalArgumentException when a key is absent or a string is null, and stores the values in the
 * private map. The getters cast values back out of that map. equals, hashCode and toString all
 * read through those getters, so instances built from bundles holding the same three values
 * compare equal.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AsyncCredentialsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the port is stored boxed as an Integer and unboxed again by
   * getPortNumber.
   */
  private final HashMap arguments = new HashMap();

  private AsyncCredentialsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AsyncCredentialsFragmentArgs fromBundle(Bundle bundle) {
    AsyncCredentialsFragmentArgs __result = new AsyncCredentialsFragmentArgs();
    // The class loader is set before any read so the Bundle can unmarshal its contents with this
    // app's classes.
    bundle.setClassLoader(AsyncCredentialsFragmentArgs.class.getClassLoader());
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
    // getInt returns 0 for an absent key, so this containsKey check is what makes the port
    // required instead of silently zero.
    if (bundle.containsKey("portNumber")) {
      int portNumber;
      portNumber = bundle.getInt("portNumber");
      __result.arguments.put("portNumber", portNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"portNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("alias")) {
      String alias;
      alias = bundle.getString("alias");
      if (alias == null) {
        throw new IllegalArgumentException("Argument \"alias\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("alias", alias);
    } else {
      throw new IllegalArgumentException("Required argument \"alias\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAlias() {
    return (String) arguments.get("alias");
  }

  @SuppressWarnings("unchecked")
  public String getHostName() {
    return (String) arguments.get("hostName");
  }

  @SuppressWarnings("unchecked")
  public int getPortNumber() {
    // fromBundle always stores portNumber, so this unboxing cast never sees a missing value on a
    // built instance.
    return (int) arguments.get("portNumber");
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
    AsyncCredentialsFragmentArgs that = (AsyncCredentialsFragmentArgs) object;
    // Key presence is compared before the values, so an absent key and a key holding null are not
    // treated as equal.
    if (arguments.containsKey("hostName") != that.arguments.containsKey("hostName")) {
      return false;
    }
    if (getHostName() != null ? !getHostName().equals(that.getHostName()) : that.getHostName() != null) {
      return false;
    }
    if (arguments.containsKey("portNumber") != that.arguments.containsKey("portNumber")) {
      return false;
    }
    if (getPortNumber() != that.getPortNumber()) {
      return false;
    }
    if (arguments.containsKey("alias") != that.arguments.containsKey("alias")) {
      return false;
    }
    if (getAlias() != null ? !getAlias().equals(that.getAlias()) : that.getAlias() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHostName() != null ? getHostName().hashCode() : 0);
    // The port is folded in as its raw int value. For example, null host, port 8080 and null alias
    // give 31, then 31*31+8080 = 9041, then 9041*31+0 = 280271.
    result = 31 * result + getPortNumber();
    result = 31 * result + (getAlias() != null ? getAlias().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "AsyncCredentialsFragmentArgs{"
        + "hostName=" + getHostName()
        + ", portNumber=" + getPortNumber()
        + ", alias=" + getAlias()
        + "}";
  }
}
