/*
 * Composes one caption: it opens a layout node, sets its measure policy, composition locals, key
 * hash and modifier, then renders the word list with the renderer picked by the caption style and
 * closes the node. The node calls must run in this order: startReusableNode, then createNode on
 * first composition or useNode afterwards, then the setters, then the child renderer, then
 * endNode. Each style branch sits in its own replace group with a distinct key, so changing the
 * style discards the old branch's slots instead of reusing them.
 */
package app.captions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionRendererKt;
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle;

import editor.models.TextLayer;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionsContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final TextLayer $layer;
    public final CaptionStyle $style;
    /**
     * Playback time handed unchanged to whichever renderer runs; words, time and layer reach every
     * branch in the same order.
     */
    public final long $time;
    public final List $words;

    public CaptionsContentLambda(androidx.compose.ui.Modifier modifier, CaptionStyle captionStyle, List words, long time, TextLayer layer) {
        this.$modifier = modifier;
        this.$style = captionStyle;
        this.$words = words;
        this.$time = time;
        this.$layer = layer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) flagsObj;
        // The body is skipped only when the two lowest flag bits equal 2 and the composer reports
        // it may skip; any other case composes, for example flags 3 with skipping on still
        // composes because 3 & 3 is 3.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // Emit the container node that holds the caption words
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // Long.hashCode folds the 64-bit compound key into an int by XOR of its high and low
            // halves, the form setCompositeKeyHash takes.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // The modifier is materialized against this composer before the node is started, so it
            // is ready for the setModifier step below.
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, this.$modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // When getApplier returns null, invalidApplier runs and the call then ends with a NullPointerException
            // from throw null.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Must be balanced by the endNode call after the style switch.
            composer.startReusableNode();
            // While inserting, a fresh node is built from the ComposeUiNode constructor factory;
            // otherwise the node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters run after the node exists and before any child composes, so the renderer
            // composes inside a node that already has its measure policy and locals.
            ComposeFromJava.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composer, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composer, ComposeFromJava.InitNode);
            ComposeFromJava.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Draw the words with the renderer of the selected caption style
            int ordinal = this.$style.ordinal();
            List currentWords = this.$words;
            long currentTime = this.$time;
            TextLayer currentLayer = this.$layer;
            // The ordinal selects the renderer, and every branch passes changed flags 0. For
            // example, a style with ordinal 3 opens group 1333684815, calls drawUppercaseWord with
            // the words, time and layer, and closes the group.
            switch (ordinal) {
                case 0:
                    composer.startReplaceGroup(1333678159);
                    CaptionRendererKt.drawJoinedText(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceGroup(1333703436);
                    CaptionRendererKt.drawFireShimmerWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(1333706636);
                    CaptionRendererKt.drawNeonPulseWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(1333684815);
                    CaptionRendererKt.drawUppercaseWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceGroup(1333688110);
                    CaptionRendererKt.drawShadowWords(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    composer.startReplaceGroup(1333691371);
                    CaptionRendererKt.drawBounceWords(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 6:
                    composer.startReplaceGroup(1333681457);
                    CaptionRendererKt.drawBoldWords(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 7:
                    composer.startReplaceGroup(1333694540);
                    CaptionRendererKt.drawHighlightRow(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 8:
                    composer.startReplaceGroup(1333700143);
                    CaptionRendererKt.drawElegantWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 9:
                    composer.startReplaceGroup(1333709841);
                    CaptionRendererKt.drawBoxWords(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 10:
                    composer.startReplaceGroup(1333713198);
                    CaptionRendererKt.drawScalingWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 11:
                    composer.startReplaceGroup(1333716463);
                    CaptionRendererKt.drawOutlinedBangerWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.endReplaceGroup();
                    break;
                // An ordinal outside 0 to 11 opens and closes an empty group so the group stack
                // stays balanced, then throws NoWhenBranchMatchedException before endNode runs.
                default:
                    composer.startReplaceGroup(1333677572);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            // Closes the node opened by startReusableNode once the renderer has composed its
            // children.
            composer.endNode();
        } else {
            // Skipping jumps past this whole group, so the existing node and its caption rendering
            // stay as last composed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
