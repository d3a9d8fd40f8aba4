/*
 * Value kinds a setting can hold, as four nested subclasses: boolean, int, string, and UnitValue
 * for no payload. Each kind compares and hashes only its own payload and checks the other object's
 * kind first, so values of different kinds are never equal even when their payloads print alike.
 */
package app.settings.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SettingValue {
   /**
    * Subclasses reach the private no-argument constructor through this one, passing null for the
    * marker, as each nested kind does.
    */
   public SettingValue(DefaultConstructorMarker marker) {
      this();
   }

   private SettingValue() {
   }

   public static final class BooleanValue extends app.settings.ui.SettingValue {
      private final boolean value;

      public BooleanValue(boolean value) {
         super(null);
         this.value = value;
      }

      public final boolean getValue() {
         return this.value;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof app.settings.ui.SettingValue.BooleanValue)) {
            return false;
         } else {
            app.settings.ui.SettingValue.BooleanValue otherValue = (app.settings.ui.SettingValue.BooleanValue)other;
            // Plain primitive comparison, so BooleanValue(true) equals any other
            // BooleanValue(true) regardless of identity.
            return this.value == otherValue.value;
         }
      }

      public int hashCode() {
         return Boolean.hashCode(this.value);
      }

      public String toString() {
         return "BooleanValue(value=" + this.value + ")";
      }
   }

   public static final class IntValue extends app.settings.ui.SettingValue {
      private final int value;

      public IntValue(int value) {
         super(null);
         this.value = value;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof app.settings.ui.SettingValue.IntValue)) {
            return false;
         } else {
            app.settings.ui.SettingValue.IntValue otherValue = (app.settings.ui.SettingValue.IntValue)other;
            // IntValue(3) and another IntValue(3) are equal and share the hash
            // Integer.hashCode(3), which is 3.
            return this.value == otherValue.value;
         }
      }

      public int hashCode() {
         return Integer.hashCode(this.value);
      }

      public String toString() {
         return "IntValue(value=" + this.value + ")";
      }
   }

   public static final class StringValue extends app.settings.ui.SettingValue {
      private final String value;

      public StringValue(String value) {
         super(null);
         // A null string throws here, so value is always non-null and hashCode can call it
         // directly.
         Intrinsics.checkNotNullParameter(value, "value");
         this.value = value;
      }

      public final String getValue() {
         return this.value;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof app.settings.ui.SettingValue.StringValue)) {
            return false;
         } else {
            app.settings.ui.SettingValue.StringValue otherValue = (app.settings.ui.SettingValue.StringValue)other;
            return Intrinsics.areEqual(this.value, otherValue.value);
         }
      }

      public int hashCode() {
         return this.value.hashCode();
      }

      public String toString() {
         // Unlike the other kinds, prints only the bare string: StringValue("Info") prints Info
         // rather than a wrapped form.
         return this.value;
      }
   }

   public static final class UnitValue extends app.settings.ui.SettingValue {
      /**
       * Single shared instance; the constructor is private, so code uses INSTANCE.
       */
      public static final app.settings.ui.SettingValue.UnitValue INSTANCE = new app.settings.ui.SettingValue.UnitValue();

      private UnitValue() {
         super(null);
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Any UnitValue equals any other, matching the fixed hashCode below.
            return !(other instanceof app.settings.ui.SettingValue.UnitValue) ? false : true;
         }
      }

      public int hashCode() {
         // Fixed constant so every UnitValue hashes the same, consistent with equals.
         return -1415897232;
      }

      public String toString() {
         return "UnitValue";
      }
   }
}
