/*
 * Builds the navigation action whose id comes from
 * ActionIds.actionReKeyFragmentToAuthenticationFragment, carrying a rekeying flag and a required
 * hostName string. The private constructor stores both in a map, boxing the boolean, and rejects a
 * null hostName; the static factory is the public way in. getArguments writes putBoolean and
 * putString entries into a new Bundle, and the getters unbox or cast the stored values. equals,
 * hashCode and toString combine both arguments with the action id.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
* Directions for navigating from ReKeyFragment.
*/
public abstract class ReKeyFragmentDirections {
  @NonNull
  public static ActionReKeyFragmentToAuthenticationFragment actionReKeyFragmentToAuthenticationFragment(
      boolean rekeying, @NonNull String hostName) {
    return new ActionReKeyFragmentToAuthenticationFragment(rekeying, hostName);
  }

  public static class ActionReKeyFragmentToAuthenticationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionReKeyFragmentToAuthenticationFragment(boolean rekeying, @NonNull String hostName) {
      // Stored before the null check. A thrown exception still discards the whole object, so no
      // action ever holds rekeying without hostName.
      this.arguments.put("rekeying", rekeying);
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
      if (arguments.containsKey("rekeying")) {
        // Unboxes the stored Boolean. The constructor always puts one, so this never meets null.
        boolean rekeying = (Boolean) arguments.get("rekeying");
        __outBundle.putBoolean("rekeying", rekeying);
      }
      if (arguments.containsKey("hostName")) {
        String hostName = (String) arguments.get("hostName");
        __outBundle.putString("hostName", hostName);
      }
      return __outBundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ActionIds.actionReKeyFragmentToAuthenticationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getRekeying() {
      // Unboxing cast. Both true and false are valid, and the key is always present.
      return (boolean) arguments.get("rekeying");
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
      ActionReKeyFragmentToAuthenticationFragment that = (ActionReKeyFragmentToAuthenticationFragment) object;
      // Checks rekeying's presence, then its value, before moving on to hostName and finally the
      // action id.
      if (arguments.containsKey("rekeying") != that.arguments.containsKey("rekeying")) {
        return false;
      }
      if (getRekeying() != that.getRekeying()) {
        return false;
      }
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
      // Example: rekeying true and host hash h give 31 + 1 = 32, then 31*32 + h = 992 + h, then
      // 31*(992 + h) + id = 30752 + 31h + id. With false the first step gives 31 instead.
      result = 31 * result + (getRekeying() ? 1 : 0);
      result = 31 * result + (getHostName() != null ? getHostName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id first, then rekeying before hostName, which follows the constructor's
      // argument order.
      return "ActionReKeyFragmentToAuthenticationFragment(actionId=" + getActionId() + "){"
          + "rekeying=" + getRekeying()
          + ", hostName=" + getHostName()
          + "}";
    }
  }
}
