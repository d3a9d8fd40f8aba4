package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

/** Written from its caller (ActionCardLambda): reruns a tappable row with its options. */
public final class SettingsComponentsKt {
    private SettingsComponentsKt() {
    }

    public static Unit updateSettingWithDropdown(String title, String subtitle, boolean enabled, List items,
            Function0 onClick, Function1 content, Modifier modifier, int flags, int changedFlags, Composer composer,
            int changed) {
        SettingRowsKt.SettingWithDropdown(title, subtitle, enabled, onClick, items, content, composer, 0);
        return Unit.INSTANCE;
    }
}
