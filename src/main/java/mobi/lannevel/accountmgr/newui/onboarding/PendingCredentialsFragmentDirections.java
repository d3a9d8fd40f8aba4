/*
 * Builds the navigation action whose id comes from
 * ActionIds.actionPendingCredentialsFragmentToAuthenticationFragment, with a single required
 * hostName string. The constructor is private, so the public static method is the only way to
 * create one. That constructor refuses null, so the stored map always holds a non-null hostName.
 * getArguments copies it into a new Bundle with putString, getHostName returns it, and equals,
 * hashCode and toString are derived from hostName and the action id.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
* Directions for navigating from PendingCredentialsFragment.
*/
public abstract class PendingCredentialsFragmentDirections {
  @NonNull
  public static ActionPendingCredentialsFragmentToAuthenticationFragment actionPendingCredentialsFragmentToAuthenticationFragment(
      @NonNull String hostName) {
    return new ActionPendingCredentialsFragmentToAuthenticationFragment(hostName);
  }

  public static class ActionPendingCredentialsFragmentToAuthenticationFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the getters cast values back to their types.
     */
    private final HashMap arguments = new HashMap();

    private ActionPendingCredentialsFragmentToAuthenticationFragment(@NonNull String hostName) {
      // A null host throws IllegalArgumentException before anything is stored.
      if (hostName == null) {
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hostName", hostName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The guard writes the entry only when the key is stored, which for this class is every
      // instance.
      if (arguments.containsKey("hostName")) {
        String hostName = (String) arguments.get("hostName");
        __outBundle.putString("hostName", hostName);
      }
      return __outBundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ActionIds.actionPendingCredentialsFragmentToAuthenticationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHostName() {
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
      ActionPendingCredentialsFragmentToAuthenticationFragment that = (ActionPendingCredentialsFragmentToAuthenticationFragment) object;
      if (arguments.containsKey("hostName") != that.arguments.containsKey("hostName")) {
        return false;
      }
      // Host names are compared with String.equals, so case and whitespace differences make two
      // actions unequal.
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
      // For example, host "a" hashes to 97, so the result is 31*(31 + 97) + id = 3968 + id.
      result = 31 * result + (getHostName() != null ? getHostName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPendingCredentialsFragmentToAuthenticationFragment(actionId=" + getActionId() + "){"
          + "hostName=" + getHostName()
          + "}";
    }
  }
}
