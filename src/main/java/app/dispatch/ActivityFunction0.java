package app.dispatch;

import com.inmobi.media.Rk;
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.dm2;
import yads.k50;
import yads.uf4;

import app.dashboard.compose.TemplateNavigator;

/**
 * Kinds 0 to 4 each call a static method on first; any other kind closes the AiTemplateActivity.
 */
public final class ActivityFunction0 implements Function0 {
    public final int kind;
    public final Object first;

    public ActivityFunction0(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return am2.C((am2) this.first);
            case 1:
                return dm2.h((dm2) this.first);
            case 2:
                return k50.a((k50) this.first);
            case 3:
                return uf4.a((uf4) this.first);
            case 4:
                return Rk.h((Rk) this.first);
            default:
                AiTemplateActivity aiTemplateActivity = (AiTemplateActivity) this.first;
                int i = AiTemplateActivity.NO_FLAGS;
                // Closes the activity with a transition; this branch returns Unit, not a value.
                TemplateNavigator.finishWithTransition(aiTemplateActivity);
                return Unit.INSTANCE;
        }
    }
}
