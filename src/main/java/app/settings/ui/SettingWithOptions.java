package app.settings.ui;

import cj.P_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Settings row offering a list of options, with an expanded flag alongside the resource label and
 * value.
 */
public final class SettingWithOptions implements SettingBase {
   private final P_2 labelResource;
   private final P_2 labelDescResource;
   private final boolean visible;
   private final boolean modifiable;
   private final SettingValue value;
   private final boolean expanded;
   private final List options;
   private final String uuid;
   private final Hb.a_2 onClick;
   private final String testTag;

   /**
    * options is stored exactly as passed. Later changes to that list show up in getOptions, equals
    * and hashCode.
    */
   public SettingWithOptions(P_2 labelResource, P_2 labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, List options, String uuid, Hb.a_2 onClick, String testTag) {
      Intrinsics.checkNotNullParameter(labelResource, "labelResource");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(options, "options");
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Intrinsics.checkNotNullParameter(testTag, "testTag");
      this.labelResource = labelResource;
      this.labelDescResource = labelDescResource;
      this.visible = visible;
      this.modifiable = modifiable;
      this.value = value;
      this.expanded = expanded;
      this.options = options;
      this.uuid = uuid;
      this.onClick = onClick;
      this.testTag = testTag;
   }

   // Parameters whose bit is set in mask take their default value.
   public SettingWithOptions(P_2 labelResource, P_2 labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, List options, String uuid, Hb.a_2 onClick, String testTag, int mask, DefaultConstructorMarker marker) {
      // Only uuid (0x80) has a default, a new value from ld.b_2.q.f(); all other parameters are
      // used as passed whatever the mask. uuid is bit 0x80 here but 0x100 in Setting because the
      // parameter lists differ.
      this(labelResource, labelDescResource, visible, modifiable, value, expanded, options,
            (mask & 0x80) != 0 ? ld.b_2.q.f().toString() : uuid, onClick, testTag);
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

   public final boolean isExpanded() {
      return this.expanded;
   }

   public final List getOptions() {
      return this.options;
   }

   public final SettingValue getValue() {
      return this.value;
   }

   /**
    * Returns a new instance and leaves this one unchanged; options must not be null.
    */
   public final SettingWithOptions copy(P_2 labelResource, P_2 labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, List options, String uuid, Hb.a_2 onClick, String testTag) {
      Intrinsics.checkNotNullParameter(labelResource, "labelResource");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(options, "options");
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Intrinsics.checkNotNullParameter(testTag, "testTag");
      return new SettingWithOptions(labelResource, labelDescResource, visible, modifiable, value, expanded, options, uuid, onClick, testTag);
   }

   /**
    * Bits 1 through 512 keep labelResource, labelDescResource, visible, modifiable, value,
    * expanded, options, uuid, onClick and testTag from setting. Mask 1023 returns an equal copy,
    * and mask 64 keeps only options.
    */
   public static SettingWithOptions copy$default(SettingWithOptions setting, P_2 labelResource, P_2 labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, List options, String uuid, Hb.a_2 onClick, String testTag, int mask, Object unused) {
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
         options = setting.options;
      }

      if ((mask & 128) != 0) {
         uuid = setting.uuid;
      }

      if ((mask & 256) != 0) {
         onClick = setting.onClick;
      }

      if ((mask & 512) != 0) {
         testTag = setting.testTag;
      }

      return setting.copy(labelResource, labelDescResource, visible, modifiable, value, expanded, options, uuid, onClick, testTag);
   }

   public String toString() {
      P_2 labelResource = this.labelResource;
      P_2 labelDescResource = this.labelDescResource;
      boolean visible = this.visible;
      boolean modifiable = this.modifiable;
      SettingValue value = this.value;
      boolean expanded = this.expanded;
      List options = this.options;
      String uuid = this.uuid;
      Hb.a_2 onClick = this.onClick;
      String testTag = this.testTag;
      return "SettingWithOptions(labelResource=" + labelResource + ", labelDescResource=" + labelDescResource + ", visible=" + visible + ", modifiable=" + modifiable + ", value=" + value + ", expanded=" + expanded + ", options=" + options + ", uuid=" + uuid + ", onClick=" + onClick + ", testTag=" + testTag + ")";
   }

   /**
    * Hashes the fields in equals order. options uses List.hashCode, so changing the list changes
    * the hash of a row already held in a hash-based set or map.
    */
   public int hashCode() {
      int result = this.labelResource.hashCode();
      P_2 labelDescResource = this.labelDescResource;
      int labelDescResourceHash = labelDescResource == null ? 0 : labelDescResource.hashCode();

      result = (((result * 31 + labelDescResourceHash) * 31 + Boolean.hashCode(this.visible)) * 31 + Boolean.hashCode(this.modifiable)) * 31 + this.value.hashCode();
      result = (result * 31 + Boolean.hashCode(this.expanded)) * 31 + this.options.hashCode();
      result = (result * 31 + this.uuid.hashCode()) * 31 + this.onClick.hashCode();
      return result * 31 + this.testTag.hashCode();
   }

   /**
    * options are compared element by element through List.equals, and onClick through its own
    * equals.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SettingWithOptions)) {
         return false;
      } else {
         SettingWithOptions setting = (SettingWithOptions)other;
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
         } else if (!Intrinsics.areEqual(this.options, setting.options)) {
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

   public final boolean isVisible() {
      return this.visible;
   }

   public final boolean isModifiable() {
      return this.modifiable;
   }

   public final String getTestTag() {
      return this.testTag;
   }
}
