/*
 * One Function2 serves two node types, chosen by kind. Kind 0 invokes a VibesNode's Content, and
 * any other kind invokes a RootAudioNode's Content, each with the stored modifier and the
 * flag-adjusted changed value. node is typed only as Node, so the cast in invoke requires kind to
 * match the node actually passed; a mismatch throws ClassCastException.
 */
package onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.bumble.appyx.navigation.node.Node;

import foryou.RootAudioNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class NodeContent implements Function2 {
    public final int kind;
    public final Node node;
    public final Modifier modifier;
    public final int changed;

    /**
     * kind comes last in the parameter list, after changed, so callers must not swap the two ints.
     */
    public NodeContent(Node node, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.node = node;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                VibesNode vibesNode = (VibesNode) this.node;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In both branches the stored changed value gets bit 0 set before updateChangedFlags; for
                // example, 8 becomes 9.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                vibesNode.Content(this.modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            // Every non-zero kind lands here, so kind 1 and kind 3 behave the same.
            default:
                RootAudioNode rootAudioNode = (RootAudioNode) this.node;
                Composer audioComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int audioChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                rootAudioNode.Content(this.modifier, audioComposer, audioChanged);
                return Unit.INSTANCE;
        }
    }
}
