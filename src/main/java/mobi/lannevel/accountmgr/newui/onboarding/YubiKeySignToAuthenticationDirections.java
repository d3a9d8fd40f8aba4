package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.res.R;

import java.util.Objects;

/**
 * Directions for navigating from the YubiKey signing screen to authentication.
 */
public abstract class YubiKeySignToAuthenticationDirections {
  @NonNull
  public static ActionYubiKeySignFragmentToAuthenticationFragment actionYubiKeySignFragmentToAuthenticationFragment(
      @NonNull String hostName) {
    return new ActionYubiKeySignFragmentToAuthenticationFragment(hostName);
  }

  public static class ActionYubiKeySignFragmentToAuthenticationFragment implements NavDirections {
    private final String hostName;

    private ActionYubiKeySignFragmentToAuthenticationFragment(@NonNull String hostName) {
      if (hostName == null) {
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      }
      this.hostName = hostName;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putString("hostName", hostName);
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_yubiKeySignFragment_to_authenticationFragment;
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
      return hostName.equals(((ActionYubiKeySignFragmentToAuthenticationFragment) object).hostName);
    }

    @Override
    public int hashCode() {
      return Objects.hash(hostName, getActionId());
    }

    @Override
    public String toString() {
      return "ActionYubiKeySignFragmentToAuthenticationFragment(actionId=" + getActionId() + "){"
          + "hostName=" + hostName + "}";
    }
  }
}
