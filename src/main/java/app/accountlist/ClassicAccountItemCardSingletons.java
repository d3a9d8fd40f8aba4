package app.accountlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.res.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.LayoutInterop;

/**
 * The icons of the classic account card's buttons, made once: the same instances on every call
 * keep the buttons' content from counting as changed.
 */
public final class ClassicAccountItemCardSingletons {
    public static final ClassicAccountItemCardSingletons INSTANCE = new ClassicAccountItemCardSingletons();

    private static final Function2 statusIconLambda = ComposableLambdaKt.composableLambdaInstance(-1771024361, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> iconContent(DrawableIds.statusIcon, "status", composer, changed));

    private static final Function2 settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(1437062716, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> iconContent(DrawableIds.settingsIcon, "settings", composer, changed));

    private ClassicAccountItemCardSingletons() {
    }

    /** An icon with 9dp of padding; the description is what accessibility services read out. */
    private static Unit iconContent(int icon, String description, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            LayoutInterop.Icon(PainterResources_androidKt.painterResource(icon, composer, 0), description,
                    LayoutInterop.padding(Modifier.Companion, 9f), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getStatusIconLambda() {
        return statusIconLambda;
    }

    public final Function2 getSettingsIconLambda() {
        return settingsIconLambda;
    }
}
