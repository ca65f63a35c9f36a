/*
 * Emits one layout node whose height wraps its content, centered vertically, over the theme
 * background, and composes the given content inside it. invoke checks the changed bits to decide
 * whether to skip. It then builds the modifier and top-start measure policy, opens or reuses a
 * node, and sets its policy, composition locals, key hash and modifier. Last, it runs content with
 * flag 0 and closes the node.
 */
package app.dashboard.compose;

import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;

import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContentColumnLayout implements Function2 {

    public final androidx.compose.runtime.internal.ComposableLambda content;

    public PaddedContentColumnLayout(androidx.compose.runtime.internal.ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) cx;
        int i = (Integer) ci;
        // i = 6 gives low bits 2; with a skipping composer the whole node is skipped and its
        // previous output stays in place.
        if (((i & 3) != 2 || !c.getSkipping())) {
            // Passing false as the unbounded argument of wrapContentHeight keeps the content's
            // measured height within the incoming maximum.
            androidx.compose.ui.Modifier bgmod = ComposeFromJava.background(SizeKt.wrapContentHeight(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), AppTheme.getThemeStyle().getBackground(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

            MeasurePolicy policy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // The long compound key hash is folded to an int so setCompositeKeyHash can store it
            // on the node.
            int hash = Long.hashCode(c.getCompoundKeyHash());
            CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier composed = androidx.compose.ui.ComposedModifierKt.materializeModifier(c, bgmod);
            ComposeUiNode.Companion.getClass();
            Function0 ctor = ComposeUiNode.Companion.getConstructor();

            // Without c.getApplier() execution cannot continue. If invalidApplier() returns, throw null raises
            // NullPointerException.
            if (c.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Opened here and closed by c.endNode() after content. The two calls must stay paired.
            c.startReusableNode();
            if (c.getInserting()) c.createNode(ctor);
            else c.useNode();

            ComposeFromJava.set(c, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(c, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(c, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            // Initialization runs after the policy, locals and key hash are set, and before the
            // modifier is applied.
            ComposeFromJava.init(c, ComposeFromJava.InitNode);
            ComposeFromJava.set(c, composed, ComposeUiNode.Companion.getSetModifier());

            Integer zero = 0;
            content.invoke(c, zero);
            c.endNode();
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
