package app.norrilin.ui;

import androidx.compose.runtime.m_2;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity;

import r0.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the paywall in the app theme.
 */
public final class NorriLinContent implements Function2 {
    public final NorriLinActivity activity;
    public final String text;

    public NorriLinContent(NorriLinActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int flags = NorriLinActivity.NO_FLAGS;
        // Only when A(...) passes is PaywallScreen built, with the same activity and text, inside
        // ThemedContent. Otherwise k() runs and nothing is emitted.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            NorriLinActivity norriLinActivity = this.activity;
            AppTheme.ThemedContent(norriLinActivity, false, w_2.c(-55096008, composer, new PaywallScreen(norriLinActivity, this.text)), composer, 384, 1);
        } else {
            composer.k();
        }
        return Unit.a;
    }
}
