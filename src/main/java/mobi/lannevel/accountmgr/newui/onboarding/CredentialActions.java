/*
 * Builds the two navigation requests that leave the credential screen: one to the authentication
 * screen carrying a host name, and one to the provisioning-failed screen carrying a
 * ProvisioningErrorSmall. Each request type has a private constructor reached only through its
 * matching static factory, which rejects a null argument and stores it in a private map. The
 * navigation library reads getActionId for the destination and getArguments for a fresh Bundle
 * built from that map. equals and hashCode compare the stored value and the action id, so requests
 * with equal arguments are interchangeable.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.res.R;

import java.io.Serializable;
import java.util.HashMap;

import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall;

public abstract class CredentialActions {
  @NonNull
  public static CredentialAuthenticationAction credentialAuthenticationAction(@NonNull String hostName) {
    return new CredentialAuthenticationAction(hostName);
  }

  @NonNull
  public static CredentialProvisionFailedAction credentialProvisionFailedAction(ProvisioningErrorSmall error) {
    return new CredentialProvisionFailedAction(error);
  }

  public static class CredentialAuthenticationAction implements NavDirections {
    /**
     * Only the constructor writes here, so the hostName key is always present with a non-null
     * value, and every reader casts the raw value back to String.
     */
    private final HashMap arguments = new HashMap();

    private CredentialAuthenticationAction(@NonNull String hostName) {
      if (hostName == null) {
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("hostName", hostName);
      }
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on each call, so changes a caller makes to it never reach this
      // action's stored arguments.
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
      return R.id.action_credentialFragment_to_authenticationFragment;
    }

    @NonNull
    public String getHostName() {
      return (String) this.arguments.get("hostName");
    }

    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        CredentialActions.CredentialAuthenticationAction that = (CredentialActions.CredentialAuthenticationAction) object;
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
      _result = 31 * _result + (this.getHostName() != null ? this.getHostName().hashCode() : 0);
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      return "ActionCredentialFragmentToAuthenticationFragment(actionId=" + this.getActionId() + "){"
          + "hostName=" + this.getHostName() + "}";
    }
  }

  public static class CredentialProvisionFailedAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CredentialProvisionFailedAction(ProvisioningErrorSmall error) {
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("error", error);
      }
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("error")) {
        ProvisioningErrorSmall error = (ProvisioningErrorSmall) this.arguments.get("error");
        // Chooses the Bundle encoding from the declared type ProvisioningErrorSmall: Parcelable if
        // that type implements it, otherwise Serializable. If it implements neither, this call
        // throws UnsupportedOperationException, so the failure shows when arguments are requested
        // rather than at construction.
        if (Parcelable.class.isAssignableFrom(ProvisioningErrorSmall.class) || error == null) {
          __result.putParcelable("error", (Parcelable) Parcelable.class.cast(error));
        } else {
          if (!Serializable.class.isAssignableFrom(ProvisioningErrorSmall.class)) {
            throw new UnsupportedOperationException(ProvisioningErrorSmall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }

          __result.putSerializable("error", (Serializable) Serializable.class.cast(error));
        }
      }

      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_credentialFragment_to_provisionFailedFragment;
    }

    public ProvisioningErrorSmall getError() {
      return (ProvisioningErrorSmall) this.arguments.get("error");
    }

    /**
     * Requires the exact same runtime class, then compares the stored errors with their own
     * equals, and finally the action id.
     */
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        CredentialActions.CredentialProvisionFailedAction that = (CredentialActions.CredentialProvisionFailedAction) object;
        if (this.arguments.containsKey("error") != that.arguments.containsKey("error")) {
          return false;
        } else if (this.getError() != null ? !this.getError().equals(that.getError()) : that.getError() != null) {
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
      // Mixes the error's own hashCode with the action id, so it stays consistent with equals as
      // long as ProvisioningErrorSmall's hashCode agrees with its equals.
      _result = 31 * _result + (this.getError() != null ? this.getError().hashCode() : 0);
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      return "ActionCredentialFragmentToProvisionFailedFragment(actionId=" + this.getActionId() + "){"
          + "error=" + this.getError() + "}";
    }
  }
}
