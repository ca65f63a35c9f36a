package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.layout.j_2;

import app.measurement.LabeledToggleComposer;
import app.painter.Painter;
import app.ui.Alignment;
import app.ui.Modifier2;

/**
 * Holds the arguments of one image call so it can run again with whatever composer it is given.
 */
public final class ComposableCallAction implements Function2 {
    public final Painter painter;
    public final String contentDescription;
    public final Modifier2 modifier;
    public final Alignment alignment;
    public final j_2 contentScale;
    public final float alpha;
    public final LabeledToggleComposer colorFilter;
    public final int changed;
    public final int defaults;

    public ComposableCallAction(Painter painter, String contentDescription, Modifier2 modifier, Alignment alignment, j_2 contentScale, float alpha, LabeledToggleComposer colorFilter, int changed, int defaults) {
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

    public final Object invoke(Object composerArgument, Object changedArgument) {
        m_2 composer = (m_2)composerArgument;
        ((Number)changedArgument).intValue();
        int flags = R0_2.a(changed | 1);
        ImageComposables.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
