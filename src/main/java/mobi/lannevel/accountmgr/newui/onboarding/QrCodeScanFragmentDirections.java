/*
 * Offers two navigation actions. actionQrCodeScanFragmentToAuthenticationFragment returns an
 * action object carrying a required hostName string. actionDefault returns an
 * ActionOnlyNavDirections with ActionIds.actionQrCodeScanFragmentDefault and no arguments. The
 * hostName action keeps its value in a map filled by the private constructor and writes it to a
 * new Bundle in getArguments. It bases equals, hashCode and toString on hostName and the action
 * id.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
* Directions for navigating from QrCodeScanFragment.
*/
public abstract class QrCodeScanFragmentDirections {
  @NonNull
  public static ActionQrCodeScanFragmentToAuthenticationFragment actionQrCodeScanFragmentToAuthenticationFragment(
      @NonNull String hostName) {
    return new ActionQrCodeScanFragmentToAuthenticationFragment(hostName);
  }

  @NonNull
  public static NavDirections actionDefault() {
    // A new instance on each call. getArguments on it gives an empty Bundle, and instances compare
    // equal by action id.
    return new ActionOnlyNavDirections(ActionIds.actionQrCodeScanFragmentDefault);
  }

  public static class ActionQrCodeScanFragmentToAuthenticationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionQrCodeScanFragmentToAuthenticationFragment(@NonNull String hostName) {
      if (hostName == null) {
        // Checked at runtime as well, since @NonNull does not stop a Java caller from passing
        // null.
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hostName", hostName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle each call. The hostName entry is written only when present, and the
      // constructor ensures it always is.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hostName")) {
        String hostName = (String) arguments.get("hostName");
        __outBundle.putString("hostName", hostName);
      }
      return __outBundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ActionIds.actionQrCodeScanFragmentToAuthenticationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHostName() {
      // Cast from the raw map; never null, because the constructor rejects null.
      return (String) arguments.get("hostName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQrCodeScanFragmentToAuthenticationFragment that = (ActionQrCodeScanFragmentToAuthenticationFragment) object;
      // Checks presence first, then the value, then the action id; any mismatch returns false.
      if (arguments.containsKey("hostName") != that.arguments.containsKey("hostName")) {
        return false;
      }
      if (getHostName() != null ? !getHostName().equals(that.getHostName()) : that.getHostName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, host "ab" hashes to 3105, so the result is 31*(31 + 3105) + id = 97216 + id.
      result = 31 * result + (getHostName() != null ? getHostName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQrCodeScanFragmentToAuthenticationFragment(actionId=" + getActionId() + "){"
          + "hostName=" + getHostName()
          + "}";
    }
  }
}
