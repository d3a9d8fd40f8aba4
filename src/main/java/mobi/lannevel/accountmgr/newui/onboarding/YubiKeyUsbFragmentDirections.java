package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.res.R;

import java.util.Objects;

import mobi.lannevel.accountmgr.newui.ExpressProvisionContext;

/**
 * Directions for navigating from the insert-security-key screen to the signing screen, which gets
 * the same provisioning context.
 */
public abstract class YubiKeyUsbFragmentDirections {
  @NonNull
  public static ActionYubiKeyFragmentToYubiKeySignFragment actionYubiKeyFragmentToYubiKeySignFragment(
      @NonNull ExpressProvisionContext context) {
    return new ActionYubiKeyFragmentToYubiKeySignFragment(context);
  }

  public static class ActionYubiKeyFragmentToYubiKeySignFragment implements NavDirections {
    private final ExpressProvisionContext context;

    private ActionYubiKeyFragmentToYubiKeySignFragment(@NonNull ExpressProvisionContext context) {
      if (context == null) {
        throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
      }
      this.context = context;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putParcelable("context", context);
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_yubiKeyFragment_to_yubiKeySignFragment;
    }

    @NonNull
    public ExpressProvisionContext getContext() {
      return context;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      return context.equals(((ActionYubiKeyFragmentToYubiKeySignFragment) object).context);
    }

    @Override
    public int hashCode() {
      return Objects.hash(context, getActionId());
    }

    @Override
    public String toString() {
      return "ActionYubiKeyFragmentToYubiKeySignFragment(actionId=" + getActionId() + "){"
          + "context=" + context + "}";
    }
  }
}
