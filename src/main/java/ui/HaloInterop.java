package ui;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the Halo screens ask of a newer Compose UI than the one this build pins (build/names.txt
 * sends those uses here).
 */
public final class HaloInterop {
    /**
     * ComposeUiNode.Companion.applyOnDeactivatedNodeAssertion: the block a new layout node is
     * initialised with. This Compose UI has no check of deactivated nodes, so the block leaves the
     * node as it is.
     */
    public static Function1<ComposeUiNode, Unit> applyOnDeactivatedNodeAssertion(ComposeUiNode.Companion companion) {
        return node -> Unit.INSTANCE;
    }

    /** Painter.$stable, the stability bits of a Painter argument: a Painter is not stable. */
    public static final int painterStable = 8;

    private HaloInterop() {
    }
}
