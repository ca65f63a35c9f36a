/*
 * One Function2 serves two node types, chosen by kind. Kind 0 invokes an OnboardingNode's Content,
 * and any other kind invokes a LocalImportNode's Content, each with the stored modifier and the
 * flag-adjusted changed value. node is typed only as LeafNode, so the cast in invoke requires kind
 * to match the node actually passed; a mismatch throws ClassCastException.
 */
package onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.bumble.appyx.navigation.node.LeafNode;

import foryou.LocalImportNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class LeafContent implements Function2 {
    public final int kind;
    public final LeafNode node;
    public final Modifier modifier;
    public final int changed;

    /**
     * kind comes last in the parameter list, after changed, so callers must not swap the two ints.
     */
    public LeafContent(LeafNode node, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.node = node;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                OnboardingNode onboardingNode = (OnboardingNode) this.node;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches pass the stored changed value with bit 0 set to updateChangedFlags; for
                // example, 4 becomes 5.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                onboardingNode.Content(this.modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            // Every non-zero kind lands here, so kind 1 and kind 7 behave the same.
            default:
                LocalImportNode localImportNode = (LocalImportNode) this.node;
                Composer importComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int importChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                localImportNode.Content(this.modifier, importComposer, importChanged);
                return Unit.INSTANCE;
        }
    }
}
