/*
 * Captures every argument of an Image call so the image can be composed again later from only a
 * Composer and a change mask. invoke replays the call with the captured painter, layout and
 * drawing values.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class ComposableCallAction implements Function2 {
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int changed;
    public final int defaults;

    public ComposableCallAction(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int changed, int defaults) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The incoming change mask is only cast to Number, so a non-Number argument throws
     * ClassCastException. The mask that is actually forwarded comes from the captured changed
     * field.
     */
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer)composerArgument;
        ((Number)changedArgument).intValue();
        // Sets the lowest bit of the captured mask before updateChangedFlags, so a captured 6
        // becomes 7; defaults passes through unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
