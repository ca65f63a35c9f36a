/*
 * Emits one full-size layout node with the theme background and composes the given content inside
 * it, following the Compose node steps by hand. invoke reads the changed bits from its Integer
 * argument to decide whether to skip. It then builds the modifier and measure policy, opens a
 * reusable node, sets the node's properties, runs the content with flag 0 and closes the node. The
 * order startReusableNode, createNode or useNode, the property sets, content, then endNode must be
 * kept.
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

public final class ContentColumnLayout implements Function2 {

    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ContentColumnLayout(androidx.compose.runtime.internal.ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) cx;
        int i = (Integer) ci;
        // Skips only when the low two bits of i equal 2 and the composer is skipping; for example
        // i = 6 has low bits 2, so a skipping composer jumps to the group end.
        if (((i & 3) != 2 || !c.getSkipping())) {
            androidx.compose.ui.Modifier mod = ComposeFromJava.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), AppTheme.getThemeStyle().getBackground(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            // The policy places children at the top start and is applied to the node through
            // setMeasurePolicy below.
            MeasurePolicy policy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int hash = Long.hashCode(c.getCompoundKeyHash());
            CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier composed = androidx.compose.ui.ComposedModifierKt.materializeModifier(c, mod);
            ComposeUiNode.Companion.getClass();
            Function0 ctor = ComposeUiNode.Companion.getConstructor();

            // Without c.getApplier() execution cannot continue. If invalidApplier() returns, throw null raises
            // NullPointerException.
            if (c.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // The existing node is reused when recomposing, and one is created through the
            // ComposeUiNode constructor only while inserting; endNode below closes it.
            c.startReusableNode();
            if (c.getInserting()) c.createNode(ctor);
            else c.useNode();

            ComposeFromJava.set(c, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(c, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(c, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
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
