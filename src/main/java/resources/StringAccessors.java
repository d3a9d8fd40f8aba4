package resources;

import java.util.Collections;

import kotlin.collections.SetsKt;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/** The strings of the engineering-mode sheet and of its host and port checks. */
public final class StringAccessors {
    private StringAccessors() {
    }

    public static StringResource getTitle(Strings receiver) {
        return new StringResource("string:engineering_mode_title", "engineering_mode_title", SetsKt.setOf(new ResourceItem(Collections.emptySet(),
                "composeResources/halo.features.about.generated.resources/values/engineering.commonMain.cvr", 10, 48)));
    }

    public static StringResource getDescription(Strings receiver) {
        return new StringResource("string:engineering_mode_description", "engineering_mode_description", SetsKt.setOf(new ResourceItem(Collections.emptySet(),
                "composeResources/halo.features.about.generated.resources/values/engineering.commonMain.cvr", 59, 120)));
    }

    public static StringResource getHostLabel(Strings receiver) {
        return new StringResource("string:engineering_mode_host", "engineering_mode_host", SetsKt.setOf(new ResourceItem(Collections.emptySet(),
                "composeResources/halo.features.about.generated.resources/values/engineering.commonMain.cvr", 180, 36)));
    }

    public static StringResource getHostPlaceholder(Strings receiver) {
        return new StringResource("string:engineering_mode_host_hint", "engineering_mode_host_hint", SetsKt.setOf(new ResourceItem(Collections.emptySet(),
                "composeResources/halo.features.about.generated.resources/values/engineering.commonMain.cvr", 217, 48)));
    }

    public static StringResource getPortLabel(Strings receiver) {
        return new StringResource("string:engineering_mode_port", "engineering_mode_port", SetsKt.setOf(new ResourceItem(Collections.emptySet(),
                "composeResources/halo.features.about.generated.resources/values/engineering.commonMain.cvr", 266, 36)));
    }

    public static StringResource getPortPlaceholder(Strings receiver) {
        return new StringResource("string:engineering_mode_port_hint", "engineering_mode_port_hint", SetsKt.setOf(new ResourceItem(Collections.emptySet(),
                "composeResources/halo.features.about.generated.resources/values/engineering.commonMain.cvr", 303, 40)));
    }

    public static StringResource getActionLabel(Strings receiver) {
        return new StringResource("string:engineering_mode_connect", "engineering_mode_connect", SetsKt.setOf(new ResourceItem(Collections.emptySet(),
                "composeResources/halo.features.about.generated.resources/values/engineering.commonMain.cvr", 344, 40)));
    }

    public static StringResource getHostEmpty(Strings receiver) {
        return new StringResource("string:engineering_mode_host_empty", "engineering_mode_host_empty", SetsKt.setOf(new ResourceItem(Collections.emptySet(),
                "composeResources/halo.features.about.generated.resources/values/engineering.commonMain.cvr", 385, 56)));
    }

    public static StringResource getPortEmpty(Strings receiver) {
        return new StringResource("string:engineering_mode_port_empty", "engineering_mode_port_empty", SetsKt.setOf(new ResourceItem(Collections.emptySet(),
                "composeResources/halo.features.about.generated.resources/values/engineering.commonMain.cvr", 442, 56)));
    }
}
