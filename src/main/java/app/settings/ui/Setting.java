/*
 * Immutable value object for one settings row: label and description resources of type P_2,
 * visibility, modifiability, a SettingValue, expanded and loading flags, an optional label
 * argument, a uuid, an onClick value and a test tag. It implements SettingBase by exposing uuid
 * and onClick. Changes are made by building a new instance with copy or copy$default, which keep
 * unchanged fields from the source. equals and hashCode cover all eleven fields, so two rows built
 * from the same inputs, uuid included, compare equal.
 */
package app.settings.ui;

import cj.P_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Setting implements SettingBase {
   private final P_2 labelResource;
   private final P_2 labelDescResource;
   private final boolean visible;
   private final boolean modifiable;
   private final SettingValue value;
   private final boolean expanded;
   private final boolean isLoading;
   /**
    * Nullable; the masked constructor sets it to null when bit 0x80 is set.
    */
   private final Object labelResourceArg;
   /**
    * Non-null and part of equals and hashCode, so two rows that differ only in uuid are unequal.
    */
   private final String uuid;
   private final Hb.a_2 onClick;
   private final String testTag;

   /**
    * labelDescResource and labelResourceArg may be null; the other reference parameters are
    * checked, and a null one throws before any field is set.
    */
   public Setting(P_2 labelResource, P_2 labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, boolean isLoading, Object labelResourceArg, String uuid, Hb.a_2 onClick, String testTag) {
      Intrinsics.checkNotNullParameter(labelResource, "labelResource");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Intrinsics.checkNotNullParameter(testTag, "testTag");
      this.labelResource = labelResource;
      this.labelDescResource = labelDescResource;
      this.visible = visible;
      this.modifiable = modifiable;
      this.value = value;
      this.expanded = expanded;
      this.isLoading = isLoading;
      this.labelResourceArg = labelResourceArg;
      this.uuid = uuid;
      this.onClick = onClick;
      this.testTag = testTag;
   }

   // Parameters whose bit is set in mask take their default value.
   public Setting(P_2 labelResource, P_2 labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, boolean isLoading, Object labelResourceArg, String uuid, Hb.a_2 onClick, String testTag, int mask, DefaultConstructorMarker marker) {
      // Only bits 0x20, 0x40, 0x80 and 0x100 are read, matching parameter positions 5 to 8; lower
      // bits change nothing, so labelResource, labelDescResource, visible, modifiable, value,
      // onClick and testTag are always taken as passed. Example: mask 0x1E0 gives expanded false,
      // isLoading false, labelResourceArg null and uuid from ld.b_2.q.f().toString(), whatever was
      // passed for those four.
      this(labelResource, labelDescResource, visible, modifiable, value, (mask & 0x20) != 0 ? false : expanded,
            (mask & 0x40) != 0 ? false : isLoading, (mask & 0x80) != 0 ? null : labelResourceArg,
            (mask & 0x100) != 0 ? ld.b_2.q.f().toString() : uuid, onClick, testTag);
   }

   @Override
   public String getUuid() {
      return this.uuid;
   }

   @Override
   public Hb.a_2 getOnClick() {
      return this.onClick;
   }

   public final P_2 getLabelResource() {
      return this.labelResource;
   }

   public final P_2 getLabelDescResource() {
      return this.labelDescResource;
   }

   public final boolean isVisible() {
      return this.visible;
   }

   public final boolean isModifiable() {
      return this.modifiable;
   }

   /**
    * Returns the stored SettingValue, which the constructor check keeps non-null.
    */
   public final SettingValue getValueOf() {
      return this.value;
   }

   public final Object getLabelResourceArg() {
      return this.labelResourceArg;
   }

   public final boolean isLoading() {
      return this.isLoading;
   }

   /**
    * Same null rules as the constructor; the receiver's own fields are not read, so every argument
    * must be supplied.
    */
   public final Setting copy(P_2 labelResource, P_2 labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, boolean isLoading, Object labelResourceArg, String uuid, Hb.a_2 onClick, String testTag) {
      Intrinsics.checkNotNullParameter(labelResource, "labelResource");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Intrinsics.checkNotNullParameter(testTag, "testTag");
      return new Setting(labelResource, labelDescResource, visible, modifiable, value, expanded, isLoading, labelResourceArg, uuid, onClick, testTag);
   }

   /**
    * Bit 1 << i set in mask keeps field i of setting, in parameter order from labelResource = 0 up
    * to testTag = 10, instead of the passed argument. Example: mask 2031, all eleven bits except
    * 16, returns a copy where only value is replaced. The trailing Object parameter is not read.
    */
   public static Setting copy$default(Setting setting, P_2 labelResource, P_2 labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, boolean isLoading, Object labelResourceArg, String uuid, Hb.a_2 onClick, String testTag, int mask, Object unused) {
      if ((mask & 1) != 0) {
         labelResource = setting.labelResource;
      }

      if ((mask & 2) != 0) {
         labelDescResource = setting.labelDescResource;
      }

      if ((mask & 4) != 0) {
         visible = setting.visible;
      }

      if ((mask & 8) != 0) {
         modifiable = setting.modifiable;
      }

      if ((mask & 16) != 0) {
         value = setting.value;
      }

      if ((mask & 32) != 0) {
         expanded = setting.expanded;
      }

      if ((mask & 64) != 0) {
         isLoading = setting.isLoading;
      }

      if ((mask & 128) != 0) {
         labelResourceArg = setting.labelResourceArg;
      }

      if ((mask & 256) != 0) {
         uuid = setting.uuid;
      }

      if ((mask & 512) != 0) {
         onClick = setting.onClick;
      }

      if ((mask & 1024) != 0) {
         testTag = setting.testTag;
      }

      return setting.copy(labelResource, labelDescResource, visible, modifiable, value, expanded, isLoading, labelResourceArg, uuid, onClick, testTag);
   }

   public String toString() {
      P_2 labelResource = this.labelResource;
      P_2 labelDescResource = this.labelDescResource;
      boolean visible = this.visible;
      boolean modifiable = this.modifiable;
      SettingValue value = this.value;
      boolean expanded = this.expanded;
      boolean isLoading = this.isLoading;
      Object labelResourceArg = this.labelResourceArg;
      String uuid = this.uuid;
      Hb.a_2 onClick = this.onClick;
      String testTag = this.testTag;
      return "Setting(labelResource=" + labelResource + ", labelDescResource=" + labelDescResource + ", visible=" + visible + ", modifiable=" + modifiable + ", value=" + value + ", expanded=" + expanded + ", isLoading=" + isLoading + ", labelResourceArg=" + labelResourceArg + ", uuid=" + uuid + ", onClick=" + onClick + ", testTag=" + testTag + ")";
   }

   /**
    * Follows the same field order as equals, folding each field in with a multiplier of 31; the
    * nullable labelDescResource and labelResourceArg add 0 when null, so equal rows always hash
    * equally.
    */
   public int hashCode() {
      int result = this.labelResource.hashCode();
      P_2 labelDescResource = this.labelDescResource;
      int labelResourceArgHash = 0;
      int labelDescResourceHash = labelDescResource == null ? 0 : labelDescResource.hashCode();

      result = (((result * 31 + labelDescResourceHash) * 31 + Boolean.hashCode(this.visible)) * 31 + Boolean.hashCode(this.modifiable)) * 31 + this.value.hashCode();
      // The trailing * 31 belongs to the next step: labelResourceArgHash is added to it just
      // below, keeping the multiply-then-add chain unbroken.
      result = ((result * 31 + Boolean.hashCode(this.expanded)) * 31 + Boolean.hashCode(this.isLoading)) * 31;
      Object labelResourceArg = this.labelResourceArg;
      if (labelResourceArg != null) {
         labelResourceArgHash = labelResourceArg.hashCode();
      }

      return (((result + labelResourceArgHash) * 31 + this.uuid.hashCode()) * 31 + this.onClick.hashCode()) * 31 + this.testTag.hashCode();
   }

   /**
    * Compares all eleven fields in declaration order and stops at the first difference; reference
    * fields go through Intrinsics.areEqual, so two null description resources or label arguments
    * count as equal, and onClick equality rests on that object's own equals.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Setting)) {
         return false;
      } else {
         Setting setting = (Setting)other;
         if (!Intrinsics.areEqual(this.labelResource, setting.labelResource)) {
            return false;
         } else if (!Intrinsics.areEqual(this.labelDescResource, setting.labelDescResource)) {
            return false;
         } else if (this.visible != setting.visible) {
            return false;
         } else if (this.modifiable != setting.modifiable) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, setting.value)) {
            return false;
         } else if (this.expanded != setting.expanded) {
            return false;
         } else if (this.isLoading != setting.isLoading) {
            return false;
         } else if (!Intrinsics.areEqual(this.labelResourceArg, setting.labelResourceArg)) {
            return false;
         } else if (!Intrinsics.areEqual(this.uuid, setting.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onClick, setting.onClick)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.testTag, setting.testTag);
         }
      }
   }

   public final boolean isExpanded() {
      return this.expanded;
   }

   public final String getTestTag() {
      return this.testTag;
   }
}
