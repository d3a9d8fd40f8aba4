package about;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.DpKt;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.res.StringResIds;
import ui.ComposeInterop;
import ui.MtlsSslSocketFactory;

/* compiled from: AboutScreen.kt */
public final class AboutScreenComposables {
    /**
     * Each field below wraps one item body. The number passed to composableLambdaInstance is the same as the trace id
     * used inside that body, so change both together.
     */
    public static final AboutScreenComposables INSTANCE = new AboutScreenComposables();
    /**
     * Wraps haloItem, the logo row, and is what getSpacer32 returns, so go by the wrapped method
     * rather than the field name when picking a getter.
     */
    private static Function3 spacer32 = ComposableLambdaKt.composableLambdaInstance(-1413521080, false,
            (Function3) (item, composer, changed) -> haloItem((LazyItemScope) item, (Composer) composer, (Integer) changed));
    /**
     * Wraps headlineItem, the plain headline text, and is what getCopyrightLabel returns.
     */
    private static Function3 copyrightLabel = ComposableLambdaKt.composableLambdaInstance(-1580270657, false,
            (Function3) (item, composer, changed) -> headlineItem((LazyItemScope) item, (Composer) composer, (Integer) changed));
    /**
     * Wraps spacerAfterHeadline, a 32 dp gap, and is returned by getSpacerItem.
     */
    private static Function3 spacerItem = ComposableLambdaKt.composableLambdaInstance(-70248832, false,
            (Function3) (item, composer, changed) -> spacerAfterHeadline((LazyItemScope) item, (Composer) composer, (Integer) changed));
    /**
     * Wraps lineItem, the first formatted line, and is returned by getLinkText.
     */
    private static Function3 linkText = ComposableLambdaKt.composableLambdaInstance(1439772993, false,
            (Function3) (item, composer, changed) -> lineItem((LazyItemScope) item, (Composer) composer, (Integer) changed));
    /**
     * Wraps secondLineItem, the second formatted line, and is returned by getTextLine.
     */
    private static Function3 textLine = ComposableLambdaKt.composableLambdaInstance(-1345172478, false,
            (Function3) (item, composer, changed) -> secondLineItem((LazyItemScope) item, (Composer) composer, (Integer) changed));
    /**
     * Wraps spacerAfterLines, another 32 dp gap, and is returned by getYearLabel.
     */
    private static Function3 yearLabel = ComposableLambdaKt.composableLambdaInstance(164849347, false,
            (Function3) (item, composer, changed) -> spacerAfterLines((LazyItemScope) item, (Composer) composer, (Integer) changed));
    /**
     * Wraps noticeItem, the unformatted notice, and is returned by getSectionTitle.
     */
    private static Function3 sectionTitle = ComposableLambdaKt.composableLambdaInstance(1674871172, false,
            (Function3) (item, composer, changed) -> noticeItem((LazyItemScope) item, (Composer) composer, (Integer) changed));
    private static Function3 spacerBox = ComposableLambdaKt.composableLambdaInstance(-1110074299, false,
            (Function3) (item, composer, changed) -> copyrightItem((LazyItemScope) item, (Composer) composer, (Integer) changed));
    /**
     * Holds screenContent. Unlike the others, its receiver is a BoxWithConstraintsScope rather than a LazyItemScope.
     */
    private static Function3 boxContent = ComposableLambdaKt.composableLambdaInstance(-1549262677, false,
            (Function3) (scope, composer, changed) -> screenContent((BoxWithConstraintsScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Builds the first text line in two lookups: aboutLineValue is read, then passed as the only
     * format argument of aboutLineFormat, and the formatted string goes to AboutText.
     */
    private static final Unit lineItem(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When i & 17 equals 16, the body is skipped and composer.skipToGroupEnd() runs instead. Every item
        // body here uses the same test.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace start and the traceEventEnd() call below only run while a trace is in progress, and
                // they must stay paired.
                ComposerKt.traceEventStart(1439772993, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$1439772993.<anonymous> (AboutScreen.kt:59)");
            }
            String a = StringResources_androidKt.stringResource(StringResIds.aboutLineValue, composer, 0);
            // If the format were "Build %1$s" and the value "7", AboutText would receive "Build
            // 7"; a format with no placeholder would simply ignore the value.
            String b = StringResources_androidKt.stringResource(StringResIds.aboutLineFormat, new Object[]{a}, composer, 0);
            AboutScreenKt.AboutText(b, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a fixed 32 dp tall Spacer with no other content; spacerAfterHeadline draws the same
     * gap.
     */
    private static final Unit spacerAfterLines(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(164849347, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$164849347.<anonymous> (AboutScreen.kt:68)");
            }
            // The 6 passed as the changed flags marks the modifier argument as static, so Spacer
            // does not need to compare it with the previous one.
            SpacerKt.Spacer(ComposeInterop.height(Modifier.Companion, DpKt.getDp(32)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the aboutNotice string unchanged; unlike lineItem there is no format step.
     */
    private static final Unit noticeItem(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1674871172, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$1674871172.<anonymous> (AboutScreen.kt:72)");
            }
            String a = StringResources_androidKt.stringResource(StringResIds.aboutNotice, composer, 0);
            AboutScreenKt.AboutText(a, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit copyrightItem(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1110074299, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1110074299.<anonymous> (AboutScreen.kt:76)");
            }
            // Field 1 of Calendar is YEAR, so during year N the single format argument is the
            // Integer N. The year is read only when this body runs, so a skipped recomposition
            // keeps the text it last showed.
            String b = StringResources_androidKt.stringResource(StringResIds.copyrightFormat, new Object[]{Integer.valueOf(Calendar.getInstance().get(1))}, composer, 0);
            AboutScreenKt.AboutText(b, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same two-step format as lineItem, using the aboutSecondLineValue and aboutSecondLineFormat
     * pair instead.
     */
    private static final Unit secondLineItem(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1345172478, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1345172478.<anonymous> (AboutScreen.kt:63)");
            }
            String a = StringResources_androidKt.stringResource(StringResIds.aboutSecondLineValue, composer, 0);
            String b = StringResources_androidKt.stringResource(StringResIds.aboutSecondLineFormat, new Object[]{a}, composer, 0);
            AboutScreenKt.AboutText(b, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws HaloLogo stretched to the full available width and 100 dp tall.
     */
    private static final Unit haloItem(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1413521080, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1413521080.<anonymous> (AboutScreen.kt:44)");
            }
            // The null second argument comes with the default mask 2, whose bit stands for the
            // second parameter, so HaloLogo uses that parameter's own default rather than null.
            AboutScreenKt.HaloLogo(ComposeInterop.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), DpKt.getDp(100)), null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders AboutScreen with whatever MtlsSslSocketFactory.fromConstraints derives from the box
     * scope. Because the scope is a real input here, skipping also needs the scope bits to report
     * it unchanged.
     */
    private static final Unit screenContent(BoxWithConstraintsScope BoxWithConstraints, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // If bits 1-2 of i say nothing about the scope, fill them in: 4 when composer.changed(scope) is
        // true, otherwise 2.
        if ((i & 6) == 0) {
            i |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // 19 covers bit 1, the scope bits and bit 16, and only the value 18 allows a skip. Trace:
        // caller passes 16 and the scope is unchanged, so i = 18 and 18 & 19 = 18, body skipped;
        // if the scope changed, i = 20 and 20 & 19 = 16, body runs.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1549262677, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1549262677.<anonymous> (AboutScreen.kt:136)");
            }
            // Masking with 14 passes on only the scope's bits, so fromConstraints learns whether
            // its receiver changed without seeing this lambda's other flags.
            AboutScreenKt.AboutScreen(MtlsSslSocketFactory.fromConstraints(BoxWithConstraints, composer, i & 14), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the aboutHeadline string as it stands through AboutText, with no format step.
     */
    private static final Unit headlineItem(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1580270657, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1580270657.<anonymous> (AboutScreen.kt:51)");
            }
            String a = StringResources_androidKt.stringResource(StringResIds.aboutHeadline, composer, 0);
            AboutScreenKt.AboutText(a, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the same 32 dp Spacer as spacerAfterLines, with the same static flag 6.
     */
    private static final Unit spacerAfterHeadline(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-70248832, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-70248832.<anonymous> (AboutScreen.kt:55)");
            }
            SpacerKt.Spacer(ComposeInterop.height(Modifier.Companion, DpKt.getDp(32)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its field's shared instance; the fields are private and set only at
     * class initialisation, so every call yields the same object.
     */
    public final Function3 getSpacerBox() {
        return spacerBox;
    }

    public final Function3 getTextLine() {
        return textLine;
    }

    public final Function3 getSpacer32() {
        return spacer32;
    }

    public final Function3 getCopyrightLabel() {
        return copyrightLabel;
    }

    public final Function3 getSpacerItem() {
        return spacerItem;
    }

    public final Function3 getLinkText() {
        return linkText;
    }

    public final Function3 getYearLabel() {
        return yearLabel;
    }

    public final Function3 getSectionTitle() {
        return sectionTitle;
    }
}
