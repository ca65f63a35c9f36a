package app.functions;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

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
        Composer composer = (Composer)composerArgument;
        ((Number)changedArgument).intValue();
        // The two p calls are balanced by the two m calls; keep them paired when editing.
        composer.startReplaceGroup(-353972293);
        composer.startReplaceGroup(1257603829);
        composer.endReplaceGroup();
        DefaultIndication indication = DefaultIndication.INSTANCE;
        boolean changed = composer.changed(indication);
        Object remembered = composer.rememberedValue();
        // A new MeasuredLayout is built only when the indication changed or the slot holds
        // Composer.Companion.getEmpty(). Otherwise the stored one is reused.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new MeasuredLayout(indication);
            composer.updateRememberedValue(remembered);
        }

        MeasuredLayout layout = (MeasuredLayout)remembered;
        composer.endReplaceGroup();
        return layout;
    }
}
