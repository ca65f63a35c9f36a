/*
 * Produces a MeasuredLayout for DefaultIndication.INSTANCE through the composer, building a new
 * one only when needed and otherwise returning the one stored earlier.
 */
package app.functions;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.m_2;

import app.interaction.InteractionStream;
import app.ui.Modifier2;

public final class RememberedStateFactory implements Function3 {
    public final IndicationFactory factory;
    public final InteractionStream interactions;

    public RememberedStateFactory(IndicationFactory factory, InteractionStream interactions) {
        this.factory = factory;
        this.interactions = interactions;
    }

    public final Object invoke(Object modifierArgument, Object composerArgument, Object changedArgument) {
        Modifier2 modifier = (Modifier2)modifierArgument;
        m_2 composer = (m_2)composerArgument;
        ((Number)changedArgument).intValue();
        composer.p(-353972293);
        composer.p(1257603829);
        composer.m();
        DefaultIndication indication = DefaultIndication.INSTANCE;
        boolean changed = composer.o(indication);
        Object remembered = composer.G();
        // Builds a new layout and passes it to composer.B when composer.o returns true or
        // composer.G returns the m_2.a_2.a sentinel. Otherwise the value from G is cast and
        // reused.
        if (changed || remembered == m_2.a_2.a) {
            remembered = new MeasuredLayout(indication);
            composer.B(remembered);
        }

        MeasuredLayout layout = (MeasuredLayout)remembered;
        composer.m();
        return layout;
    }
}
