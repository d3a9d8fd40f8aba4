/*
 * Builds the navigation request that moves from the biometric screen to the authentication screen,
 * carrying one host name. AuthenticationAction has a private constructor, so the static factory is
 * the only way to get one; the constructor rejects a null host name and stores it in a private
 * map. The navigation library reads getActionId for the destination and getArguments for the
 * Bundle, and equals, hashCode and toString are derived from the same stored value plus the action
 * id.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.res.R;

import java.util.HashMap;

public abstract class BiometricActions {
  @NonNull
  public static AuthenticationAction authenticationAction(@NonNull String hostName) {
    return new AuthenticationAction(hostName);
  }

  public static class AuthenticationAction implements NavDirections {
    /**
     * Only the constructor writes this map, so after construction it holds exactly the hostName
     * key with a non-null String, which the getter and getArguments cast back on that basis.
     */
    private final HashMap arguments = new HashMap();

    private AuthenticationAction(@NonNull String hostName) {
      if (hostName == null) {
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("hostName", hostName);
      }
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("hostName")) {
        String hostName = (String) this.arguments.get("hostName");
        __result.putString("hostName", hostName);
      }

      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_biometricFragment_to_authenticationFragment;
    }

    @NonNull
    public String getHostName() {
      return (String) this.arguments.get("hostName");
    }

    /**
     * Matches only an instance of the exact same class with an equal host name and action id; the
     * key-presence check always agrees because every instance stores hostName.
     */
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        BiometricActions.AuthenticationAction that = (BiometricActions.AuthenticationAction) object;
        if (this.arguments.containsKey("hostName") != that.arguments.containsKey("hostName")) {
          return false;
        } else if (this.getHostName() != null ? !this.getHostName().equals(that.getHostName()) : that.getHostName() != null) {
          return false;
        } else {
          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    public int hashCode() {
      int _result = 1;
      // Folds the host hash and the action id in that order: with a host hash of 2 and an action
      // id of 5, 31*(31*1+2)+5 = 1028, so equal actions give equal codes.
      _result = 31 * _result + (this.getHostName() != null ? this.getHostName().hashCode() : 0);
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      return "ActionBiometricFragmentToAuthenticationFragment(actionId=" + this.getActionId() + "){"
          + "hostName=" + this.getHostName() + "}";
    }
  }
}
