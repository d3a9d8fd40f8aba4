package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.res.R;

import java.util.Objects;

/**
 * Directions for navigating from the manual provisioning screen (AccountNameFragment).
 */
public abstract class ManualProvisionDirections {
  @NonNull
  public static ActionManualProvisionFragmentToAuthenticationFragment actionManualProvisionFragmentToAuthenticationFragment(
      boolean rekeying, @NonNull String hostName) {
    return new ActionManualProvisionFragmentToAuthenticationFragment(rekeying, hostName);
  }

  public static class ActionManualProvisionFragmentToAuthenticationFragment implements NavDirections {
    private final boolean rekeying;
    private final String hostName;

    private ActionManualProvisionFragmentToAuthenticationFragment(boolean rekeying, @NonNull String hostName) {
      if (hostName == null) {
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      }
      this.rekeying = rekeying;
      this.hostName = hostName;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("rekeying", rekeying);
      bundle.putString("hostName", hostName);
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_manualProvisionFragment_to_authenticationFragment;
    }

    public boolean getRekeying() {
      return rekeying;
    }

    @NonNull
    public String getHostName() {
      return hostName;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionManualProvisionFragmentToAuthenticationFragment that = (ActionManualProvisionFragmentToAuthenticationFragment) object;
      return rekeying == that.rekeying && hostName.equals(that.hostName);
    }

    @Override
    public int hashCode() {
      return Objects.hash(rekeying, hostName, getActionId());
    }

    @Override
    public String toString() {
      return "ActionManualProvisionFragmentToAuthenticationFragment(actionId=" + getActionId() + "){"
          + "rekeying=" + rekeying + ", hostName=" + hostName + "}";
    }
  }
}
