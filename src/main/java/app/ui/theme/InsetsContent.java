/*
 * Emits one layout node that fills its area with the theme background and pads the stored content
 * either by zero or by the system bar insets, depending on useInsets. When Compose allows it to
 * skip, it only moves to the end of the group.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

import android.view.View;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class InsetsContent implements Function2 {
    /**
     * Only getBackground is read, for the fill colour of the node.
     */
    public final ThemeStyle colors;
    public final boolean useInsets;
    public final ComposableLambda content;

    public InsetsContent(ThemeStyle appColors, boolean z, ComposableLambda composableLambda) {
        this.colors = appColors;
        this.useInsets = z;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = (Integer) obj2;
        // The same skip test as other restart lambdas: low bits equal to 2 while the composer is
        // skipping means nothing changed.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            long backgroundColor = this.colors.getBackground();
            Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // A rectangle shape fills the whole node bounds with no rounded corners.
            androidx.compose.ui.Modifier backgroundModifier = ComposeFromJava.background(modifierCompanion, backgroundColor, shape);
            androidx.compose.ui.Modifier paddingModifier;
            // The two branches use different replace-group keys, so toggling useInsets replaces
            // that group's slot data rather than mixing the two branches.
            if (!this.useInsets) {
                composer.startReplaceGroup(-1730672608);
                // Zero insets give zero padding, yet they still go through asPaddingValues and
                // density, so both branches build a modifier of the same form.
                WindowInsets insets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                paddingModifier = PaddingKt.padding(modifierCompanion, WindowInsetsKt.asPaddingValues(insets, (androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity())));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1730670043);
                WeakHashMap<View, WindowInsetsHolder> insetsCache = null;
                // The system bar insets come from the current holder; LocalDensity converts them
                // to padding values that follow the status and navigation bar sizes.
                WindowInsets systemInsets = WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
                paddingModifier = PaddingKt.padding(modifierCompanion, WindowInsetsKt.asPaddingValues(systemInsets, (androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity())));
                composer.endReplaceGroup();
            }
            // The background comes before the padding, so the colour also covers the padded strip
            // under the system bars and only the content is pushed inward.
            androidx.compose.ui.Modifier modifier = backgroundModifier.then(paddingModifier);
            // Emits a box layout node that hosts the content
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // The long compound key is folded to an int with Long.hashCode for
            // setCompositeKeyHash.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; invalidApplier reports its absence by throwing.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // The node is created on first insertion and reused on later compositions; the
            // matching endNode comes after the content, so whatever the content emits becomes this
            // node's children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The node gets its measure policy first, which keeps children at the top start and
            // passes false for min constraints, then its resolved locals, its key hash, init, and
            // last the materialized modifier.
            ComposeFromJava.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composer, ComposeFromJava.InitNode);
            ComposeFromJava.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The content runs with changed 0 inside the open node, so it is never given skip
            // hints.
            this.content.invoke(composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
