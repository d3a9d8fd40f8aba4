/*
 * Immutable value holder for one setting row with a text entry: it carries label resources, flags,
 * a SettingValue, the text's starting value, save and click callbacks, an id and a test tag. A
 * second constructor fills in defaults chosen by a bit mask, and copyDefault builds a changed copy
 * using the same mask numbering. equals, hashCode and toString cover all twelve fields, so two
 * instances are equal only when every field, callbacks included, matches.
 */
package app.settings.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.uuid.Uuid;
import org.jetbrains.compose.resources.StringResource;

public final class SettingWithTextContent implements SettingBase {
    private final StringResource labelResource;
    /**
     * This is the only reference field that may be null; hashCode maps null to 0, and equals uses
     * the null-aware Intrinsics.areEqual.
     */
    private final StringResource labelDescResource;
    private final boolean visible;
    private final boolean modifiable;
    private final SettingValue value;
    private final boolean expanded;
    private final StringResource textLabel;
    private final String initialTextValue;
    /**
     * The callback is stored as given and takes part in equals and hashCode. Two settings built
     * with different lambda instances are therefore unequal, even if the lambdas do the same
     * thing.
     */
    private final Function1 onTextSaved;
    /**
     * Identity string for the row. When the defaulting constructor supplies it, it is a fresh
     * random Uuid string, so each such instance gets a distinct id.
     */
    private final String uuid;
    private final Function0 onClick;
    private final String testTag;

    /**
     * Stores the arguments as given after null checks, which throw on a null in any reference
     * parameter except labelDescResource. No other validation runs, so an empty text value or test
     * tag is accepted.
     */
    public SettingWithTextContent(StringResource labelResource, StringResource labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, StringResource textLabel, String initialTextValue, Function1 onTextSaved, String uuid, Function0 onClick, String testTag) {
        Intrinsics.checkNotNullParameter(labelResource, "labelResource");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(textLabel, "textLabel");
        Intrinsics.checkNotNullParameter(initialTextValue, "initialTextValue");
        Intrinsics.checkNotNullParameter(onTextSaved, "onTextSaved");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(testTag, "testTag");
        this.labelResource = labelResource;
        this.labelDescResource = labelDescResource;
        this.visible = visible;
        this.modifiable = modifiable;
        this.value = value;
        this.expanded = expanded;
        this.textLabel = textLabel;
        this.initialTextValue = initialTextValue;
        this.onTextSaved = onTextSaved;
        this.uuid = uuid;
        this.onClick = onClick;
        this.testTag = testTag;
    }

    /**
     * Each set mask bit replaces one argument with its default, bit n matching parameter n counted
     * from zero. Bit 32 resets expanded to false, 128 sets initialTextValue to "", and 512 draws a
     * new random uuid; other bits are ignored here. Example: mask 672 (32+128+512) applies all
     * three defaults, while mask 0 passes every argument through unchanged.
     */
    public SettingWithTextContent(StringResource labelResource, StringResource labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, StringResource textLabel, String initialTextValue, Function1 onTextSaved, String uuid, Function0 onClick, String testTag, int mask, DefaultConstructorMarker marker) {
        this(labelResource, labelDescResource, visible, modifiable, value, (mask & 32) != 0 ? false : expanded, textLabel, (mask & 128) != 0 ? "" : initialTextValue, onTextSaved, (mask & 512) != 0 ? Uuid.Companion.random().toString() : uuid, onClick, testTag);
    }

    /**
     * Builds a copy in which every argument whose mask bit is set is taken from source instead,
     * using the same bit-per-parameter numbering (1 for labelResource up to 2048 for testTag).
     * Example: mask 4063, which is 4095 minus 32, keeps all of source's fields except expanded,
     * which comes from the argument.
     */
    public static SettingWithTextContent copyDefault(SettingWithTextContent source, StringResource labelResource, StringResource labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, StringResource textLabel, String initialTextValue, Function1 onTextSaved, String uuid, Function0 onClick, String testTag, int mask, Object unused) {
        if ((mask & 1) != 0) {
            labelResource = source.labelResource;
        }
        if ((mask & 2) != 0) {
            labelDescResource = source.labelDescResource;
        }
        if ((mask & 4) != 0) {
            visible = source.visible;
        }
        if ((mask & 8) != 0) {
            modifiable = source.modifiable;
        }
        if ((mask & 16) != 0) {
            value = source.value;
        }
        if ((mask & 32) != 0) {
            expanded = source.expanded;
        }
        if ((mask & 64) != 0) {
            textLabel = source.textLabel;
        }
        if ((mask & 128) != 0) {
            initialTextValue = source.initialTextValue;
        }
        if ((mask & 256) != 0) {
            onTextSaved = source.onTextSaved;
        }
        // Unlike the defaulting constructor, bit 512 here keeps the source's uuid rather than
        // making a new one, so the copy keeps the same id as its source.
        if ((mask & 512) != 0) {
            uuid = source.uuid;
        }
        if ((mask & 1024) != 0) {
            onClick = source.onClick;
        }
        if ((mask & 2048) != 0) {
            testTag = source.testTag;
        }
        // Goes through copy, so the null checks run again on the merged values. A null passed for
        // a parameter whose bit is unset is still rejected.
        return source.copy(labelResource, labelDescResource, visible, modifiable, value, expanded, textLabel, initialTextValue, onTextSaved, uuid, onClick, testTag);
    }

    public final StringResource getLabelResource() {
        return this.labelResource;
    }

    public final StringResource getLabelDescResource() {
        return this.labelDescResource;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final StringResource getTextLabel() {
        return this.textLabel;
    }

    public final String getInitialTextValue() {
        return this.initialTextValue;
    }

    public final Function1 getOnTextSaved() {
        return this.onTextSaved;
    }

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public Function0 getOnClick() {
        return this.onClick;
    }

    public final SettingWithTextContent copy(StringResource labelResource, StringResource labelDescResource, boolean visible, boolean modifiable, SettingValue value, boolean expanded, StringResource textLabel, String initialTextValue, Function1 onTextSaved, String uuid, Function0 onClick, String testTag) {
        Intrinsics.checkNotNullParameter(labelResource, "labelResource");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(textLabel, "textLabel");
        Intrinsics.checkNotNullParameter(initialTextValue, "initialTextValue");
        Intrinsics.checkNotNullParameter(onTextSaved, "onTextSaved");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(testTag, "testTag");
        return new SettingWithTextContent(labelResource, labelDescResource, visible, modifiable, value, expanded, textLabel, initialTextValue, onTextSaved, uuid, onClick, testTag);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingWithTextContent)) {
            return false;
        }
        SettingWithTextContent that = (SettingWithTextContent) other;
        // Fields are compared in declaration order, and the chain stops at the first mismatch.
        // Callbacks are compared with their own equals, which for lambdas that do not override it
        // is reference identity.
        return Intrinsics.areEqual(this.labelResource, that.labelResource) && Intrinsics.areEqual(this.labelDescResource, that.labelDescResource) && this.visible == that.visible && this.modifiable == that.modifiable && Intrinsics.areEqual(this.value, that.value) && this.expanded == that.expanded && Intrinsics.areEqual(this.textLabel, that.textLabel) && Intrinsics.areEqual(this.initialTextValue, that.initialTextValue) && Intrinsics.areEqual(this.onTextSaved, that.onTextSaved) && Intrinsics.areEqual(this.uuid, that.uuid) && Intrinsics.areEqual(this.onClick, that.onClick) && Intrinsics.areEqual(this.testTag, that.testTag);
    }

    @Override
    public int hashCode() {
        int hashCode = this.labelResource.hashCode() * 31;
        StringResource labelDesc = this.labelDescResource;
        // Standard 31-multiplier fold over the same twelve fields that equals compares, so equal
        // instances get equal hashes; a null labelDescResource contributes 0.
        return ((((((((((hashCode + (labelDesc == null ? 0 : labelDesc.hashCode())) * 31 + Boolean.hashCode(this.visible)) * 31 + Boolean.hashCode(this.modifiable)) * 31 + this.value.hashCode()) * 31 + Boolean.hashCode(this.expanded)) * 31 + this.textLabel.hashCode()) * 31 + this.initialTextValue.hashCode()) * 31 + this.onTextSaved.hashCode()) * 31 + this.uuid.hashCode()) * 31 + this.onClick.hashCode()) * 31 + this.testTag.hashCode();
    }

    @Override
    public String toString() {
        StringResource labelResource = this.labelResource;
        StringResource labelDescResource = this.labelDescResource;
        boolean visible = this.visible;
        boolean modifiable = this.modifiable;
        SettingValue value = this.value;
        boolean expanded = this.expanded;
        StringResource textLabel = this.textLabel;
        String initialTextValue = this.initialTextValue;
        Function1 onTextSaved = this.onTextSaved;
        String uuid = this.uuid;
        Function0 onClick = this.onClick;
        String testTag = this.testTag;
        // The output includes the callbacks' default string forms and the uuid, so two otherwise
        // alike settings print differently when those differ.
        return "SettingWithTextContent(labelResource=" + labelResource + ", labelDescResource=" + labelDescResource + ", visible=" + visible + ", modifiable=" + modifiable + ", value=" + value + ", expanded=" + expanded + ", textLabel=" + textLabel + ", initialTextValue=" + initialTextValue + ", onTextSaved=" + onTextSaved + ", uuid=" + uuid + ", onClick=" + onClick + ", testTag=" + testTag + ")";
    }

   public final boolean isVisible() {
      return this.visible;
   }

   public final boolean isModifiable() {
      return this.modifiable;
   }

   public final SettingValue getValue() {
      return this.value;
   }

   public final String getTestTag() {
      return this.testTag;
   }
}
