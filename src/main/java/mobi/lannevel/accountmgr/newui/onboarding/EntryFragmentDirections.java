/*
 * Builds the navigation actions that leave the entry screen. Each of the two static factories
 * returns a NavDirections object holding a fixed action id from ActionIds and one required string
 * argument, kept in a private map. getArguments copies that argument into a fresh Bundle under the
 * same key, and equals, hashCode and toString all work from the argument and the action id, so two
 * actions built from equal strings compare equal.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import mobi.lannevel.accountmgr.newui.onboarding.ActionIds;

public abstract class EntryFragmentDirections {
  /**
   * Passing a null accountName throws IllegalArgumentException from the constructor.
   */
  public static ActionEntryFragmentToQrCodeScanFragment actionEntryFragmentToQrCodeScanFragment(
      String accountName) {
    return new ActionEntryFragmentToQrCodeScanFragment(accountName);
  }

  public static EntryFragmentToAuthenticationFragment entryFragmentToAuthenticationFragment(
      String hostName) {
    return new EntryFragmentToAuthenticationFragment(hostName);
  }

  public static class ActionEntryFragmentToQrCodeScanFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always puts accountName, so the containsKey
     * checks pass for every instance built here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEntryFragmentToQrCodeScanFragment(String accountName) {
      String _accountName = accountName;
      if (_accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", _accountName);
    }

    @Override
    public int getActionId() {
      // Same id for every instance; two actions of this class differ only by their argument.
      return ActionIds.entryToQrCodeScanAction;
    }

    @SuppressWarnings("unchecked")
    public String getAccountName() {
      return (String)arguments.get("accountName");
    }

    @Override
    public Bundle getArguments() {
      // Built fresh on each call, so edits to the returned Bundle do not reach this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountName")) {
        String _accountName = (String) arguments.get("accountName");
        __result.putString("accountName", _accountName);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass() instead of using instanceof means only objects of exactly this class
      // can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEntryFragmentToQrCodeScanFragment that = (ActionEntryFragmentToQrCodeScanFragment) object;
      if (arguments.containsKey("accountName") != that.arguments.containsKey("accountName")) {
        return false;
      }
      // Null-safe string comparison, though the constructor's check keeps both names non-null.
      if (getAccountName() != null ? !getAccountName().equals(that.getAccountName()) : that.getAccountName() != null) {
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
      // Example: a name hashing to h gives 31*(31+h)+a(). A hash of 0 gives 961+getActionId().
      result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Example: accountName "a" with action id 5 prints
      // ActionEntryFragmentToQrCodeScanFragment(actionId=5){accountName=a}.
      return "ActionEntryFragmentToQrCodeScanFragment(actionId=" + getActionId() + "){"
          + "accountName=" + getAccountName()
          + "}";
    }
  }

  public static class EntryFragmentToAuthenticationFragment implements NavDirections {
    /**
     * Holds only hostName, put by the constructor after its null check.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private EntryFragmentToAuthenticationFragment(String hostName) {
      String _hostName = hostName;
      // Null is rejected here, so getHostName() on any instance returns a non-null string.
      if (_hostName == null) {
        throw new IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hostName", _hostName);
    }

    @Override
    public int getActionId() {
      return ActionIds.entryToAuthenticationAction;
    }

    @SuppressWarnings("unchecked")
    public String getHostName() {
      return (String)arguments.get("hostName");
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies hostName under the same key it has in the map, into a new Bundle on every call.
      if (arguments.containsKey("hostName")) {
        String _hostName = (String) arguments.get("hostName");
        __result.putString("hostName", _hostName);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EntryFragmentToAuthenticationFragment that = (EntryFragmentToAuthenticationFragment) object;
      // Same rule order as the other action: key presence first, then the value, then the action
      // id.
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
      // This uses the same 31-based mix as the other action, over hostName and then getActionId().
      result = 31 * result + (getHostName() != null ? getHostName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Example: hostName "h" with action id 7 gives
      // EntryFragmentToAuthenticationFragment(actionId=7){hostName=h}.
      return "EntryFragmentToAuthenticationFragment(actionId=" + getActionId() + "){"
          + "hostName=" + getHostName()
          + "}";
    }
  }
}
