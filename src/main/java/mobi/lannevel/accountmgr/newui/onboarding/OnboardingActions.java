/*
 * Supplies every navigation request that leaves the authentication screen: three argument-free
 * ones (default, fallback and OIDC) as ActionOnlyNavDirections, and seven typed request classes
 * that carry arguments. Each typed class is built only through its static factory because its
 * constructor is private. The constructor throws IllegalArgumentException on a null required
 * argument and puts every argument, nullable ones included, into a private map. The navigation
 * library reads getActionId for the destination and getArguments for a Bundle rebuilt from that
 * map on each call. equals, hashCode and toString all read through the getters, so they reflect
 * exactly the values that getArguments sends.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.res.R;

import java.io.Serializable;
import java.util.HashMap;

import mobi.lannevel.accountmgr.newui.ExpressProvisionContext;
import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall;

public abstract class OnboardingActions {
  @NonNull
  public static NavDirections defaultDestination() {
    // ActionOnlyNavDirections carries only an action id and an empty argument Bundle, so the
    // default and fallback routes differ solely in which graph action they name.
    return new ActionOnlyNavDirections(R.id.action_authenticationFragment_default);
  }

  @NonNull
  public static NavDirections fallbackDestination() {
    return new ActionOnlyNavDirections(R.id.action_authenticationFragment_fallback);
  }

  @NonNull
  public static NavDirections actionAuthenticationFragmentToOidcFragment() {
    return new ActionOnlyNavDirections(R.id.action_authenticationFragment_to_oidcFragment);
  }

  @NonNull
  public static AuthPasswordAction authPasswordAction(@NonNull String authType, boolean allowTouchId) {
    return new AuthPasswordAction(authType, allowTouchId);
  }

  @NonNull
  public static UpgradeRequiredAction upgradeRequiredAction(boolean performingLogin, String downloadLink) {
    return new UpgradeRequiredAction(performingLogin, downloadLink);
  }

  @NonNull
  public static AsyncCredentialsAction asyncCredentialsAction(@NonNull String hostName, int portNumber,
      @NonNull String alias) {
    return new AsyncCredentialsAction(hostName, portNumber, alias);
  }

  @NonNull
  public static BiometricAction biometricAction(String clientCertAlias, @NonNull String biometricChallenge,
      String createKey, String keyTTL, int keySize) {
    return new BiometricAction(clientCertAlias, biometricChallenge, createKey, keyTTL, keySize);
  }

  @NonNull
  public static ProvisionFailedAction provisionFailedAction(ProvisioningErrorSmall error) {
    return new ProvisionFailedAction(error);
  }

  @NonNull
  public static ProvisionConnectFailedAction provisionConnectFailedAction(ProvisioningErrorSmall error) {
    return new ProvisionConnectFailedAction(error);
  }

  @NonNull
  public static YubiKeyUsbAction yubiKeyUsbAction(ExpressProvisionContext context) {
    return new YubiKeyUsbAction(context);
  }

  public static class AuthPasswordAction implements NavDirections {
    /**
     * authType is stored as a String and allowTouchId is boxed as a Boolean; both keys are always
     * present after construction, which lets getAllowTouchId unbox without meeting a null.
     */
    private final HashMap arguments = new HashMap();

    private AuthPasswordAction(@NonNull String authType, boolean allowTouchId) {
      if (authType == null) {
        throw new IllegalArgumentException("Argument \"authType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("authType", authType);
      this.arguments.put("allowTouchId", allowTouchId);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("authType")) {
        String authType = (String) this.arguments.get("authType");
        __result.putString("authType", authType);
      }

      if (this.arguments.containsKey("allowTouchId")) {
        boolean allowTouchId = (Boolean) this.arguments.get("allowTouchId");
        __result.putBoolean("allowTouchId", allowTouchId);
      }

      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_authenticationFragment_to_authPasswordFragment;
    }

    @NonNull
    public String getAuthType() {
      return (String) this.arguments.get("authType");
    }

    public boolean getAllowTouchId() {
      return (Boolean) this.arguments.get("allowTouchId");
    }

    /**
     * Checks each key's presence and value in declaration order, then the action id; the presence
     * checks always agree here because the constructor writes both keys.
     */
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        OnboardingActions.AuthPasswordAction that = (OnboardingActions.AuthPasswordAction) object;
        if (this.arguments.containsKey("authType") != that.arguments.containsKey("authType")) {
          return false;
        } else if (this.getAuthType() != null ? !this.getAuthType().equals(that.getAuthType()) : that.getAuthType() != null) {
          return false;
        } else if (this.arguments.containsKey("allowTouchId") != that.arguments.containsKey("allowTouchId")) {
          return false;
        } else if (this.getAllowTouchId() != that.getAllowTouchId()) {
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
      _result = 31 * _result + (this.getAuthType() != null ? this.getAuthType().hashCode() : 0);
      // A boolean contributes 1 or 0: with an authType hash of 7, allowTouchId true and an action
      // id of 5, the result is 31*(31*(31+7)+1)+5 = 36554.
      _result = 31 * _result + (this.getAllowTouchId() ? 1 : 0);
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      // Lists the action id and both arguments; authType prints as given because it can never be
      // null.
      return "ActionAuthenticationFragmentToAuthPasswordFragment(actionId=" + this.getActionId() + "){"
          + "authType=" + this.getAuthType() + ", "
          + "allowTouchId=" + this.getAllowTouchId() + "}";
    }
  }

  public static class UpgradeRequiredAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores both values unchecked, so downloadLink may be null; performingLogin is autoboxed into
     * the map.
     */
    private UpgradeRequiredAction(boolean performingLogin, String downloadLink) {
      this.arguments.put("performingLogin", performingLogin);
      this.arguments.put("downloadLink", downloadLink);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("performingLogin")) {
        boolean performingLogin = (Boolean) this.arguments.get("performingLogin");
        __result.putBoolean("performingLogin", performingLogin);
      }

      // The key is present even when downloadLink is null, so the Bundle then maps downloadLink to
      // null rather than omitting it.
      if (this.arguments.containsKey("downloadLink")) {
        String downloadLink = (String) this.arguments.get("downloadLink");
        __result.putString("downloadLink", downloadLink);
      }

      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_authenticationFragment_to_upgradeRequiredFragment;
    }

    public boolean getPerformingLogin() {
      // Unboxes the Boolean written by the constructor; the key is always present, so this never
      // meets a null.
      return (Boolean) this.arguments.get("performingLogin");
    }

    public String getDownloadLink() {
      return (String) this.arguments.get("downloadLink");
    }

    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        OnboardingActions.UpgradeRequiredAction that = (OnboardingActions.UpgradeRequiredAction) object;
        if (this.arguments.containsKey("performingLogin") != that.arguments.containsKey("performingLogin")) {
          return false;
        } else if (this.getPerformingLogin() != that.getPerformingLogin()) {
          return false;
        } else if (this.arguments.containsKey("downloadLink") != that.arguments.containsKey("downloadLink")) {
          return false;
        } else if (this.getDownloadLink() != null ? !this.getDownloadLink().equals(that.getDownloadLink()) : that.getDownloadLink() != null) {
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
      _result = 31 * _result + (this.getPerformingLogin() ? 1 : 0);
      // A null link contributes 0, so an action with a null link and one whose link hash is 0
      // share a code while still being unequal.
      _result = 31 * _result + (this.getDownloadLink() != null ? this.getDownloadLink().hashCode() : 0);
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      return "ActionAuthenticationFragmentToUpgradeRequiredFragment(actionId=" + this.getActionId() + "){"
          + "performingLogin=" + this.getPerformingLogin() + ", "
          + "downloadLink=" + this.getDownloadLink() + "}";
    }
  }

  public static class AsyncCredentialsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * hostName is validated before anything is stored, and alias only after hostName and
     * portNumber are stored; either failure throws out of the constructor, so no partly filled
     * action ever reaches a caller.
     */
    private AsyncCredentialsAction(@NonNull String hostName, int portNumber, @NonNull String alias) {
      if (hostName == null) {
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("hostName", hostName);
        this.arguments.put("portNumber", portNumber);
        if (alias == null) {
          throw new IllegalArgumentException("Argument \"alias\" is marked as non-null but was passed a null value.");
        } else {
          this.arguments.put("alias", alias);
        }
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

      if (this.arguments.containsKey("portNumber")) {
        // portNumber is unboxed from the stored Integer and written as an int, passed through
        // exactly as the factory received it.
        int portNumber = (Integer) this.arguments.get("portNumber");
        __result.putInt("portNumber", portNumber);
      }

      if (this.arguments.containsKey("alias")) {
        String alias = (String) this.arguments.get("alias");
        __result.putString("alias", alias);
      }

      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_authenticationFragment_to_asyncCredentialsFragment;
    }

    @NonNull
    public String getHostName() {
      return (String) this.arguments.get("hostName");
    }

    public int getPortNumber() {
      return (Integer) this.arguments.get("portNumber");
    }

    @NonNull
    public String getAlias() {
      return (String) this.arguments.get("alias");
    }

    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        // Compares host name, port and alias in that order, stopping at the first difference, then
        // compares the action id.
        OnboardingActions.AsyncCredentialsAction that = (OnboardingActions.AsyncCredentialsAction) object;
        if (this.arguments.containsKey("hostName") != that.arguments.containsKey("hostName")) {
          return false;
        } else if (this.getHostName() != null ? !this.getHostName().equals(that.getHostName()) : that.getHostName() != null) {
          return false;
        } else if (this.arguments.containsKey("portNumber") != that.arguments.containsKey("portNumber")) {
          return false;
        } else if (this.getPortNumber() != that.getPortNumber()) {
          return false;
        } else if (this.arguments.containsKey("alias") != that.arguments.containsKey("alias")) {
          return false;
        } else if (this.getAlias() != null ? !this.getAlias().equals(that.getAlias()) : that.getAlias() != null) {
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
      // The port adds its raw value: a host hash of 3, port 443, an alias hash of 2 and an action
      // id of 5 give 31*(31*(31*(31+3)+443)+2)+5 = 1438684.
      _result = 31 * _result + this.getPortNumber();
      _result = 31 * _result + (this.getAlias() != null ? this.getAlias().hashCode() : 0);
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      return "ActionAuthenticationFragmentToAsyncCredentialsFragment(actionId=" + this.getActionId() + "){"
          + "hostName=" + this.getHostName() + ", "
          + "portNumber=" + this.getPortNumber() + ", "
          + "alias=" + this.getAlias() + "}";
    }
  }

  public static class BiometricAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * clientCertAlias is stored before the challenge is checked, but a null challenge throws
     * before the object is returned; createKey, keyTTL and keySize are stored without checks,
     * nulls included.
     */
    private BiometricAction(String clientCertAlias, @NonNull String biometricChallenge, String createKey,
        String keyTTL, int keySize) {
      this.arguments.put("clientCertAlias", clientCertAlias);
      if (biometricChallenge == null) {
        throw new IllegalArgumentException("Argument \"biometricChallenge\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("biometricChallenge", biometricChallenge);
        this.arguments.put("createKey", createKey);
        this.arguments.put("keyTTL", keyTTL);
        this.arguments.put("keySize", keySize);
      }
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every key is present after construction, so this block and the ones after it always run;
      // null optional strings go into the Bundle as null values.
      if (this.arguments.containsKey("clientCertAlias")) {
        String clientCertAlias = (String) this.arguments.get("clientCertAlias");
        __result.putString("clientCertAlias", clientCertAlias);
      }

      if (this.arguments.containsKey("biometricChallenge")) {
        String biometricChallenge = (String) this.arguments.get("biometricChallenge");
        __result.putString("biometricChallenge", biometricChallenge);
      }

      if (this.arguments.containsKey("createKey")) {
        String createKey = (String) this.arguments.get("createKey");
        __result.putString("createKey", createKey);
      }

      if (this.arguments.containsKey("keyTTL")) {
        String keyTTL = (String) this.arguments.get("keyTTL");
        __result.putString("keyTTL", keyTTL);
      }

      if (this.arguments.containsKey("keySize")) {
        int keySize = (Integer) this.arguments.get("keySize");
        __result.putInt("keySize", keySize);
      }

      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_authenticationFragment_to_biometricFragment;
    }

    public String getClientCertAlias() {
      // Returns null when the factory was given null; the key itself is always present.
      return (String) this.arguments.get("clientCertAlias");
    }

    @NonNull
    public String getBiometricChallenge() {
      return (String) this.arguments.get("biometricChallenge");
    }

    public String getCreateKey() {
      return (String) this.arguments.get("createKey");
    }

    public String getKeyTTL() {
      return (String) this.arguments.get("keyTTL");
    }

    public int getKeySize() {
      // Returns the keySize given to the factory; the key is always present, so unboxing never
      // meets a missing entry.
      return (Integer) this.arguments.get("keySize");
    }

    /**
     * Compares the five arguments in declaration order, treating two nulls as equal for the
     * optional strings, and then compares the action id.
     */
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        OnboardingActions.BiometricAction that = (OnboardingActions.BiometricAction) object;
        if (this.arguments.containsKey("clientCertAlias") != that.arguments.containsKey("clientCertAlias")) {
          return false;
        } else if (this.getClientCertAlias() != null ? !this.getClientCertAlias().equals(that.getClientCertAlias()) : that.getClientCertAlias() != null) {
          return false;
        } else if (this.arguments.containsKey("biometricChallenge") != that.arguments.containsKey("biometricChallenge")) {
          return false;
        } else if (this.getBiometricChallenge() != null ? !this.getBiometricChallenge().equals(that.getBiometricChallenge()) : that.getBiometricChallenge() != null) {
          return false;
        } else if (this.arguments.containsKey("createKey") != that.arguments.containsKey("createKey")) {
          return false;
        } else if (this.getCreateKey() != null ? !this.getCreateKey().equals(that.getCreateKey()) : that.getCreateKey() != null) {
          return false;
        } else if (this.arguments.containsKey("keyTTL") != that.arguments.containsKey("keyTTL")) {
          return false;
        } else if (this.getKeyTTL() != null ? !this.getKeyTTL().equals(that.getKeyTTL()) : that.getKeyTTL() != null) {
          return false;
        } else if (this.arguments.containsKey("keySize") != that.arguments.containsKey("keySize")) {
          return false;
        } else if (this.getKeySize() != that.getKeySize()) {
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
      // Folds the five arguments and the action id in the same order as equals, using 0 for each
      // null string, so equal actions always hash alike.
      _result = 31 * _result + (this.getClientCertAlias() != null ? this.getClientCertAlias().hashCode() : 0);
      _result = 31 * _result + (this.getBiometricChallenge() != null ? this.getBiometricChallenge().hashCode() : 0);
      _result = 31 * _result + (this.getCreateKey() != null ? this.getCreateKey().hashCode() : 0);
      _result = 31 * _result + (this.getKeyTTL() != null ? this.getKeyTTL().hashCode() : 0);
      _result = 31 * _result + this.getKeySize();
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      return "ActionAuthenticationFragmentToBiometricFragment(actionId=" + this.getActionId() + "){"
          + "clientCertAlias=" + this.getClientCertAlias() + ", "
          + "biometricChallenge=" + this.getBiometricChallenge() + ", "
          + "createKey=" + this.getCreateKey() + ", "
          + "keyTTL=" + this.getKeyTTL() + ", "
          + "keySize=" + this.getKeySize() + "}";
    }
  }

  public static class ProvisionFailedAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The error is required even though the parameter is unannotated; the check runs before
     * storing, so a null never enters the map.
     */
    private ProvisionFailedAction(ProvisioningErrorSmall error) {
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
        // Picks the Bundle encoding from the declared type ProvisioningErrorSmall, not from the
        // runtime object: Parcelable if the type implements it, otherwise Serializable. If it
        // implements neither, UnsupportedOperationException is thrown when arguments are
        // requested.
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
      // This action id is the only thing that distinguishes this request's destination from
      // ProvisionConnectFailedAction's.
      return R.id.action_authenticationFragment_to_provisionFailedFragment;
    }

    public ProvisioningErrorSmall getError() {
      // Never returns null, since the constructor refuses a null error.
      return (ProvisioningErrorSmall) this.arguments.get("error");
    }

    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        OnboardingActions.ProvisionFailedAction that = (OnboardingActions.ProvisionFailedAction) object;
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
      _result = 31 * _result + (this.getError() != null ? this.getError().hashCode() : 0);
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      return "ActionAuthenticationFragmentToProvisionFailedFragment(actionId=" + this.getActionId() + "){"
          + "error=" + this.getError() + "}";
    }
  }

  public static class ProvisionConnectFailedAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ProvisionConnectFailedAction(ProvisioningErrorSmall error) {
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
        // Uses the same encoding choice as ProvisionFailedAction, so a change to how
        // ProvisioningErrorSmall is serialized affects both requests alike.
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
      return R.id.action_authenticationFragment_to_provisionConnectFailedFragment;
    }

    public ProvisioningErrorSmall getError() {
      return (ProvisioningErrorSmall) this.arguments.get("error");
    }

    /**
     * Equality needs the exact same class, so a ProvisionConnectFailedAction never equals a
     * ProvisionFailedAction, even when both hold the same error.
     */
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        OnboardingActions.ProvisionConnectFailedAction that = (OnboardingActions.ProvisionConnectFailedAction) object;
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
      _result = 31 * _result + (this.getError() != null ? this.getError().hashCode() : 0);
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      return "ActionAuthenticationFragmentToProvisionConnectFailedFragment(actionId=" + this.getActionId() + "){"
          + "error=" + this.getError() + "}";
    }
  }

  public static class YubiKeyUsbAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * context is an ExpressProvisionContext rather than an Android Context; null is refused with
     * IllegalArgumentException before anything is stored.
     */
    private YubiKeyUsbAction(ExpressProvisionContext context) {
      if (context == null) {
        throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("context", context);
      }
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("context")) {
        ExpressProvisionContext context = (ExpressProvisionContext) this.arguments.get("context");
        // Encodes context as Parcelable or Serializable depending on which interface
        // ExpressProvisionContext implements, and throws UnsupportedOperationException if it
        // implements neither; that failure surfaces on getArguments, not at construction.
        if (Parcelable.class.isAssignableFrom(ExpressProvisionContext.class) || context == null) {
          __result.putParcelable("context", (Parcelable) Parcelable.class.cast(context));
        } else {
          if (!Serializable.class.isAssignableFrom(ExpressProvisionContext.class)) {
            throw new UnsupportedOperationException(ExpressProvisionContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }

          __result.putSerializable("context", (Serializable) Serializable.class.cast(context));
        }
      }

      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_authenticationFragment_to_yubiKeyUsbFragment;
    }

    public ExpressProvisionContext getContext() {
      return (ExpressProvisionContext) this.arguments.get("context");
    }

    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        OnboardingActions.YubiKeyUsbAction that = (OnboardingActions.YubiKeyUsbAction) object;
        if (this.arguments.containsKey("context") != that.arguments.containsKey("context")) {
          return false;
        } else if (this.getContext() != null ? !this.getContext().equals(that.getContext()) : that.getContext() != null) {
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
      // Relies on ExpressProvisionContext's own hashCode, giving 31*(31*1 + that hash) + action
      // id.
      _result = 31 * _result + (this.getContext() != null ? this.getContext().hashCode() : 0);
      _result = 31 * _result + this.getActionId();
      return _result;
    }

    public String toString() {
      return "ActionAuthenticationFragmentToYubiKeyUsbFragment(actionId=" + this.getActionId() + "){"
          + "context=" + this.getContext() + "}";
    }
  }
}
