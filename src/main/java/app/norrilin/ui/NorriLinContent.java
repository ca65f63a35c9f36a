/*
 * Hosts the paywall screen for a NorriLinActivity. invoke builds a composable lambda with
 * composableLambda that calls PaywallScreenKt.PaywallScreen with the stored activity and text. It
 * then passes that lambda as the content of AppTheme.ThemedContent, together with the same
 * activity and false.
 */
package app.norrilin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NorriLinContent implements Function2 {
    public final NorriLinActivity activity;
    public final String text;

    public NorriLinContent(NorriLinActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Only when A(...) passes is PaywallScreen built, with the same activity and text, inside
        // ThemedContent. Otherwise skipToGroupEnd runs and nothing is emitted.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            NorriLinActivity norriLinActivity = this.activity;
            // The inner lambda gets its own composer c from ThemedContent and passes that one, not
            // the outer composer, to PaywallScreen with changed 0. It reads this.text when it
            // runs, not when it is built.
            AppTheme.ThemedContent(norriLinActivity, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, -55096008, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
                PaywallScreenKt.PaywallScreen(norriLinActivity, this.text, c, 0);
                return Unit.INSTANCE;
            }), composer, 384, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
