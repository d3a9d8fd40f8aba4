/*
 * Builds the navigation action whose id comes from
 * ActionIds.actionOidcFragmentToProvisionFailedFragment, carrying one required
 * ProvisioningErrorSmall under the key error. The static factory calls the private constructor,
 * which rejects null and stores the value in a map. getError reads it back, and getArguments turns
 * it into a Bundle entry, choosing Parcelable or Serializable storage from the interfaces the
 * class implements. equals, hashCode and toString use the error and the action id.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall;

/**
* Directions for navigating from OidcFragment.
*/
public abstract class OidcFragmentDirections {
  @NonNull
  public static ActionOidcFragmentToProvisionFailedFragment actionToProvisionFailed(
      @NonNull ProvisioningErrorSmall error) {
    return new ActionOidcFragmentToProvisionFailedFragment(error);
  }

  public static class ActionOidcFragmentToProvisionFailedFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOidcFragmentToProvisionFailedFragment(@NonNull ProvisioningErrorSmall error) {
      // Rejecting null means the error key is always present with a non-null value.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("error", error);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProvisioningErrorSmall getError() {
      return (ProvisioningErrorSmall) arguments.get("error");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("error")) {
        ProvisioningErrorSmall error = (ProvisioningErrorSmall) arguments.get("error");
        // The test looks at the declared class, not at the instance. The error == null part would
        // let a null go in as a null parcelable, but the constructor never stores one.
        if (Parcelable.class.isAssignableFrom(ProvisioningErrorSmall.class) || error == null) {
          __outBundle.putParcelable("error", Parcelable.class.cast(error));
        } else if (Serializable.class.isAssignableFrom(ProvisioningErrorSmall.class)) {
          __outBundle.putSerializable("error", Serializable.class.cast(error));
        } else {
          // Reached only if the class implements neither interface. The failure then surfaces when
          // getArguments is called, not when the action is built.
          throw new UnsupportedOperationException(ProvisioningErrorSmall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ActionIds.actionOidcFragmentToProvisionFailedFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOidcFragmentToProvisionFailedFragment that = (ActionOidcFragmentToProvisionFailedFragment) object;
      if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
        return false;
      }
      // Relies on ProvisioningErrorSmall's own equals; reference equality applies only if that
      // class does not override it.
      if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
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
      // With error hash e and action id a: 31*(31 + e) + a = 961 + 31e + a, and int overflow
      // wraps.
      result = 31 * result + (getError() != null ? getError().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOidcFragmentToProvisionFailedFragment(actionId=" + getActionId() + "){"
          + "error=" + getError()
          + "}";
    }
  }
}
