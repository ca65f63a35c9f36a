package app.captions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Q1_2;

import androidx.compose.ui.layout.MeasurePolicy;

import U0.H_2$a;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionRendererKt;
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle;

import editor.models.TextLayer;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the caption words inside one container node, with the renderer picked by the CaptionStyle
 * ordinal.
 */
public final class CaptionsContentLambda implements Function2 {
    public final w0.l_2 $modifier;
    public final TextLayer $layer;
    public final CaptionStyle $style;
    public final long $time;
    public final List $words;

    public CaptionsContentLambda(w0.l_2 modifier, CaptionStyle captionStyle, List words, long time, TextLayer layer) {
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
        // The first argument is bit 0 of the flags. The second is false only when the low two bits
        // equal 2, so flags 0 or 3 give true.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            // Emit the container node that holds the caption words
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);
            int keyHash = Long.hashCode(composer.d());
            CompositionLocalMap localMap = composer.e();
            w0.l_2 materialized = w0.i_2.c(composer, this.$modifier);
            U0.g_2.W8.getClass();
            H_2$a factory = U0.g_2.a_2.b_4;
            // When x returns null, i_2.b runs and the call then ends with a NullPointerException
            // from throw null.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            // Exactly one of K or f runs on each call, and v decides which.
            if (composer.v()) {
                composer.K(factory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composer, keyHash, U0.g_2.a_2.j);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, materialized, U0.g_2.a_2.d_4);
            // Draw the words with the renderer of the selected caption style
            int ordinal = this.$style.ordinal();
            List currentWords = this.$words;
            long currentTime = this.$time;
            TextLayer currentLayer = this.$layer;
            // Each branch wraps its renderer between p and m under its own key and passes 0 as the
            // flags.
            switch (ordinal) {
                case 0:
                    composer.p(1333678159);
                    CaptionRendererKt.drawJoinedText(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 1:
                    composer.p(1333703436);
                    CaptionRendererKt.drawFireShimmerWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 2:
                    composer.p(1333706636);
                    CaptionRendererKt.drawNeonPulseWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 3:
                    composer.p(1333684815);
                    CaptionRendererKt.drawUppercaseWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 4:
                    composer.p(1333688110);
                    CaptionRendererKt.drawShadowWords(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 5:
                    composer.p(1333691371);
                    CaptionRendererKt.drawBounceWords(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 6:
                    composer.p(1333681457);
                    CaptionRendererKt.drawBoldWords(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 7:
                    composer.p(1333694540);
                    CaptionRendererKt.drawHighlightRow(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 8:
                    composer.p(1333700143);
                    CaptionRendererKt.drawElegantWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 9:
                    composer.p(1333709841);
                    CaptionRendererKt.drawBoxWords(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 10:
                    composer.p(1333713198);
                    CaptionRendererKt.drawScalingWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                case 11:
                    composer.p(1333716463);
                    CaptionRendererKt.drawOutlinedBangerWord(currentWords, currentTime, currentLayer, composer, 0);
                    composer.m();
                    break;
                // An ordinal above 11 still pairs p with m before throwing, so g is never reached.
                default:
                    composer.p(1333677572);
                    composer.m();
                    throw new NoWhenBranchMatchedException();
            }
            // Reached only after a renderer branch returns normally.
            composer.g();
        } else {
            // Taken when A returns false, in which case nothing is drawn.
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
