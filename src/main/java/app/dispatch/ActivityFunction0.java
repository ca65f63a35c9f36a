/*
 * Wraps an AI template activity as a no-argument Kotlin callback. When invoked, it ends the
 * activity through TemplateNavigator.finishWithTransition and returns Unit.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import app.dashboard.compose.TemplateNavigator;

public final class ActivityFunction0 implements Function0 {
    public final int kind;
    public final Object first;

    public ActivityFunction0(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        // Every kind value falls to the default branch, so first must always be an
        // AiTemplateActivity or the cast throws ClassCastException.
        switch (this.kind) {
            // (Kinds 0 to 4 were ad SDKs' bodies that the shrinker had merged here; they are not
            // kept.)
            default:
                AiTemplateActivity aiTemplateActivity = (AiTemplateActivity) this.first;
                TemplateNavigator.finishWithTransition(aiTemplateActivity);
                return Unit.INSTANCE;
        }
    }
}
