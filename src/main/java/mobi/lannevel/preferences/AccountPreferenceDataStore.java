/*
 * Wraps the SharedPreferences of one named account so a preference screen can read and write them.
 * Companion.create looks those preferences up through the application state and builds the store,
 * and every get and put then goes to that one SharedPreferences object. Each put uses apply, so it
 * returns before the value reaches disk, while later reads in the same process already see the new
 * value.
 */
package mobi.lannevel.preferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceDataStore;

import java.util.Set;

import mobi.lannevel.client.DCClientApplication;

public final class AccountPreferenceDataStore extends PreferenceDataStore {
   /**
    * Shared entry point: create on this instance turns an account name into a store.
    */
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   public static final int stability;
   private final Context context;
   private final SharedPreferences preferences;

   static {
      stability = 8;
   }

   /**
    * Public route to the private constructor; Companion.create passes null as the marker, which is
    * ignored.
    */
   public AccountPreferenceDataStore(Context context, SharedPreferences preferences, DefaultConstructorMarker marker) {
      this(context, preferences);
   }

   @Override
   public boolean getBoolean(String key, boolean defValue) {
      return this.preferences.getBoolean(key, defValue);
   }

   @Override
   public int getInt(String key, int defValue) {
      return this.preferences.getInt(key, defValue);
   }

   @Override
   public String getString(String key, String defValue) {
      return this.preferences.getString(key, defValue);
   }

   /**
    * When the key is absent, the given defValues set itself comes back.
    */
   @Override
   public Set getStringSet(String key, Set defValues) {
      return this.preferences.getStringSet(key, defValues);
   }

   @Override
   public void putBoolean(String key, boolean value) {
      // Each put opens and applies its own editor, so n puts in a row make n separate asynchronous
      // writes.
      this.preferences.edit().putBoolean(key, value).apply();
   }

   @Override
   public void putInt(String key, int value) {
      this.preferences.edit().putInt(key, value).apply();
   }

   @Override
   public void putString(String key, String value) {
      this.preferences.edit().putString(key, value).apply();
   }

   @Override
   public void putStringSet(String key, Set values) {
      this.preferences.edit().putStringSet(key, values).apply();
   }

   /**
    * Callers get the same object the store reads and writes, so edits made through it show up in
    * the store's getters.
    */
   public final SharedPreferences getPreferences() {
      return this.preferences;
   }

   private AccountPreferenceDataStore(Context context, SharedPreferences preferences) {
      this.context = context;
      this.preferences = preferences;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final AccountPreferenceDataStore create(Context context, String accountName) {
         // Both arguments are checked first, so a null fails with an exception before the account
         // preferences are looked up.
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(accountName, "accountName");
         SharedPreferences preferences = DCClientApplication.appState.getAccountPreferences(accountName);
         return new AccountPreferenceDataStore(context, preferences, (DefaultConstructorMarker)null);
      }
   }
}
