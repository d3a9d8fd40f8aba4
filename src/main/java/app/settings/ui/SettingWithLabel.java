/*
 * Settings row whose label is a plain String rather than a P_2 resource, holding a SettingValue,
 * uuid, onClick value, test tag and an optional description resource. It satisfies SettingBase
 * through its uuid and onClick, and is changed only by building new instances through copy or
 * copy$default. equals and hashCode cover all six fields.
 */
package app.settings.ui;

import cj.P_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingWithLabel implements SettingBase {
   private final String label;
   private final SettingValue value;
   private final String uuid;
   private final Hb.a_2 onClick;
   private final String testTag;
   /**
    * The only nullable field; the masked constructor sets it to null when bit 0x20 is set.
    */
   private final P_2 labelDescResource;

   /**
    * All parameters except labelDescResource are null-checked, and a null one throws before any
    * field is written.
    */
   public SettingWithLabel(String label, SettingValue value, String uuid, Hb.a_2 onClick, String testTag, P_2 labelDescResource) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Intrinsics.checkNotNullParameter(testTag, "testTag");
      this.label = label;
      this.value = value;
      this.uuid = uuid;
      this.onClick = onClick;
      this.testTag = testTag;
      this.labelDescResource = labelDescResource;
   }

   // Parameters whose bit is set in mask take their default value.
   public SettingWithLabel(String label, SettingValue value, String uuid, Hb.a_2 onClick, String testTag, P_2 labelDescResource, int mask, DefaultConstructorMarker marker) {
      // Only bits 4 (uuid, position 2) and 0x20 (labelDescResource, position 5) are read. Example:
      // mask 36 = 4 + 32 gives uuid from ld.b_2.q.f().toString() and no description resource,
      // while label, value, onClick and testTag are used as passed.
      this(label, value, (mask & 4) != 0 ? ld.b_2.q.f().toString() : uuid, onClick, testTag,
            (mask & 0x20) != 0 ? null : labelDescResource);
   }

   @Override
   public String getUuid() {
      return this.uuid;
   }

   @Override
   public Hb.a_2 getOnClick() {
      return this.onClick;
   }

   public final String getLabel() {
      return this.label;
   }

   public final P_2 getLabelDescResource() {
      return this.labelDescResource;
   }

   public final SettingValue getValue() {
      return this.value;
   }

   /**
    * Builds from the arguments alone with the constructor's null rules; copy$default is what
    * supplies unchanged fields from an existing row.
    */
   public final SettingWithLabel copy(String label, SettingValue value, String uuid, Hb.a_2 onClick, String testTag, P_2 labelDescResource) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Intrinsics.checkNotNullParameter(testTag, "testTag");
      return new SettingWithLabel(label, value, uuid, onClick, testTag, labelDescResource);
   }

   /**
    * Bit 1 << i in mask keeps field i of setting, in parameter order from label = 0 through
    * labelDescResource = 5. Example: mask 62, all six bits but 1, returns a copy with only label
    * replaced; mask 0 uses every argument as passed.
    */
   public static SettingWithLabel copy$default(SettingWithLabel setting, String label, SettingValue value, String uuid, Hb.a_2 onClick, String testTag, P_2 labelDescResource, int mask, Object unused) {
      if ((mask & 1) != 0) {
         label = setting.label;
      }

      if ((mask & 2) != 0) {
         value = setting.value;
      }

      if ((mask & 4) != 0) {
         uuid = setting.uuid;
      }

      if ((mask & 8) != 0) {
         onClick = setting.onClick;
      }

      if ((mask & 16) != 0) {
         testTag = setting.testTag;
      }

      if ((mask & 32) != 0) {
         labelDescResource = setting.labelDescResource;
      }

      return setting.copy(label, value, uuid, onClick, testTag, labelDescResource);
   }

   public String toString() {
      String label = this.label;
      SettingValue value = this.value;
      String uuid = this.uuid;
      Hb.a_2 onClick = this.onClick;
      String testTag = this.testTag;
      P_2 labelDescResource = this.labelDescResource;
      return "SettingWithLabel(label=" + label + ", value=" + value + ", uuid=" + uuid + ", onClick=" + onClick + ", testTag=" + testTag + ", labelDescResource=" + labelDescResource + ")";
   }

   /**
    * Multiplies by 31 between fields in the order label, value, uuid, onClick, testTag,
    * labelDescResource; a null labelDescResource adds 0, so the result agrees with equals.
    */
   public int hashCode() {
      int result = this.label.hashCode();
      result = ((result * 31 + this.value.hashCode()) * 31 + this.uuid.hashCode()) * 31 + this.onClick.hashCode();
      result = result * 31 + this.testTag.hashCode();
      P_2 labelDescResource = this.labelDescResource;
      int labelDescResourceHash = 0;
      if (labelDescResource != null) {
         labelDescResourceHash = labelDescResource.hashCode();
      }

      return result * 31 + labelDescResourceHash;
   }

   /**
    * Checks fields in constructor order and returns at the first mismatch; Intrinsics.areEqual
    * lets two null description resources match.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SettingWithLabel)) {
         return false;
      } else {
         SettingWithLabel setting = (SettingWithLabel)other;
         if (!Intrinsics.areEqual(this.label, setting.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, setting.value)) {
            return false;
         } else if (!Intrinsics.areEqual(this.uuid, setting.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onClick, setting.onClick)) {
            return false;
         } else if (!Intrinsics.areEqual(this.testTag, setting.testTag)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.labelDescResource, setting.labelDescResource);
         }
      }
   }

   public final String getTestTag() {
      return this.testTag;
   }
}
