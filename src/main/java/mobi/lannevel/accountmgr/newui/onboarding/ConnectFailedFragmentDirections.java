/*
 * Builds the navigation action whose id comes from
 * ActionIds.actionConnectFailedFragmentToAuthenticationFragment, carrying one required hostName
 * string. The static factory calls the private constructor, which rejects null and stores the
 * value in a map. getArguments copies that value into a new Bundle, and equals, hashCode and
 * toString are derived from hostName plus the action id.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
* Directions for navigating from ConnectFailedFragment.
*/
public abstract class ConnectFailedFragmentDirections {
  @NonNull
  public static ActionConnectFailedFragmentToAuthenticationFragment actionConnectFailedFragmentToAuthenticationFragment(
      @NonNull String hostName) {
    // The only way to create the action, since its constructor is private.
    return new ActionConnectFailedFragmentToAuthenticationFragment(hostName);
  }

  public static class ActionConnectFailedFragmentToAuthenticationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionConnectFailedFragmentToAuthenticationFragment(@NonNull String hostName) {
      if (hostName == null) {
        // Rejecting null here means the map always holds a non-null hostName, so getHostName never
        // returns null.
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hostName", hostName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on each call, so changing it leaves the stored arguments untouched.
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
      return ActionIds.actionConnectFailedFragmentToAuthenticationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHostName() {
      // Cast back from the raw map. The value is never null, because construction refuses null.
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
      ActionConnectFailedFragmentToAuthenticationFragment that = (ActionConnectFailedFragmentToAuthenticationFragment) object;
      // Presence is compared first. Every instance stores hostName, so in practice the value check
      // decides.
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
      // With host hash h and action id a the result is 31*(31*1 + h) + a = 961 + 31h + a, wrapping
      // on int overflow.
      result = 31 * result + (getHostName() != null ? getHostName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionConnectFailedFragmentToAuthenticationFragment(actionId=" + getActionId() + "){"
          + "hostName=" + getHostName()
          + "}";
    }
  }
}
