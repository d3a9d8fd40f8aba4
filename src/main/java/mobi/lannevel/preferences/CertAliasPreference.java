package mobi.lannevel.preferences;

import app.res.IdRes;
import app.res.LayoutRes;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * Preference that holds a key chain alias and shows it in the aliasText view of its own layout.
 */
public class CertAliasPreference extends Preference {
   private String alias;
   private Context context;
   private TextView summaryView;

   public CertAliasPreference(Context context) {
      super(context);
      init(context);
   }

   public CertAliasPreference(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public CertAliasPreference(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init(context);
   }

   static Context access$contextOf(CertAliasPreference x0) {
      return x0.context;
   }

   private void init(Context context) {
      this.context = context;
      // Starts as an empty string, so an alias is present before setAlias or a restore replaces
      // it.
      this.alias = "";
      this.setLayoutResource(LayoutRes.certAliasPreference);
   }

   /**
    * Stores the alias and persists it but leaves any bound view as it is. The view shows the
    * new value on the next bind.
    */
   public void setAlias(String alias) {
      this.alias = alias;
      this.persistString(this.alias);
   }

   /**
    * Unlike setAlias, this also refreshes the bound view when there is one and then calls notifyChanged.
    */
   public void applyAlias(String aliasVal) {
      this.alias = aliasVal;
      this.persistString(this.alias);
      // summaryView stays null until the first bind. onBindViewHolder shows the alias then, so
      // skipping here loses nothing.
      if (this.summaryView != null) {
         this.summaryView.setText(this.alias);
      }

      this.notifyChanged();
   }

   @Override
   public void onBindViewHolder(PreferenceViewHolder holder) {
      super.onBindViewHolder(holder);
      // The layout must contain aliasText. Otherwise findViewById returns null and the setText
      // below throws.
      this.summaryView = (TextView)holder.itemView.findViewById(IdRes.aliasText);
      this.summaryView.setText(this.alias);
   }

   // Lets the user pick a client certificate from the system key chain.
   @Override
   protected void onClick() {
      super.onClick();
      // The picker needs an Activity. With any other context a click does nothing beyond
      // super.onClick.
      if (this.context instanceof Activity) {
         // Offers RSA and DSA keys with no issuer or host filter and port -1, and suggests the
         // alias dcclient.
         KeyChain.choosePrivateKeyAlias((Activity)this.context, new KeyChainAliasCallback() {
            @Override
            public void alias(final String chosen) {
               // A null or empty alias means nothing was picked. A picked alias is applied only
               // when the change listener accepts it.
               if (chosen != null && chosen.length() != 0 && CertAliasPreference.this.callChangeListener(chosen)) {
                  ((Activity)CertAliasPreference.access$contextOf(CertAliasPreference.this)).runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                        // Posted to the UI thread because applyAlias updates a view.
                        CertAliasPreference.this.applyAlias(chosen);
                     }
                  });
               }

            }
         }, new String[]{"RSA", "DSA"}, null, null, -1, "dcclient");
      }

   }

   @Override
   protected Object onGetDefaultValue(TypedArray a, int index) {
      // Ignores the XML default and always returns not-set.
      return "not-set";
   }

   @Override
   protected void onRestoreInstanceState(Parcelable state) {
      // Exact class match, so a subclass or other state goes to super unchanged.
      if (state != null && state.getClass().equals(CertAliasPreference.SavedState.class)) {
         CertAliasPreference.SavedState s = (CertAliasPreference.SavedState)state;
         super.onRestoreInstanceState(s.getSuperState());
         // applyAlias is used rather than setAlias so an already bound view shows the restored
         // value too.
         this.applyAlias(s.alias);
      } else {
         super.onRestoreInstanceState(state);
      }
   }

   @Override
   protected Parcelable onSaveInstanceState() {
      Parcelable superState = super.onSaveInstanceState();
      // When the preference is persistent, only the superclass state is saved and the alias is not kept.
      if (this.isPersistent()) {
         return superState;
      } else {
         CertAliasPreference.SavedState s = new CertAliasPreference.SavedState(superState);
         s.alias = this.alias;
         return s;
      }
   }

   @Override
   protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
      // A restored value is read straight into the field, bypassing persistString, and falls back to not-set
      // when none is stored. Otherwise the default goes through setAlias.
      if (restoreValue) {
         this.alias = this.getPersistedString("not-set");
      } else {
         this.setAlias((String)defaultValue);
      }

   }

   static class SavedState extends Preference.BaseSavedState {
      /**
       * Parcelable requires a static CREATOR to rebuild saved state.
       */
      public static final Parcelable.Creator<CertAliasPreference.SavedState> CREATOR = new Parcelable.Creator() {
         @Override
         public CertAliasPreference.SavedState createFromParcel(Parcel p) {
            return new CertAliasPreference.SavedState(p);
         }

         @Override
         public CertAliasPreference.SavedState[] newArray(int size) {
            return new CertAliasPreference.SavedState[size];
         }
      };
      String alias;

      /**
       * Reads must match the write order in writeToParcel: superclass data first, then the alias.
       */
      public SavedState(Parcel p) {
         super(p);
         this.alias = p.readString();
      }

      public SavedState(Parcelable superState) {
         super(superState);
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
         super.writeToParcel(dest, flags);
         // alias may be null; Parcel writes it and readString returns null back.
         dest.writeString(this.alias);
      }
   }
}
