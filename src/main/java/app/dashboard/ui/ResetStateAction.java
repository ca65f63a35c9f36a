package app.dashboard.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dashboard.compose.TemplateNavigator;

/**
 * kind picks the branch, and target must have the type that branch casts to.
 */
public final class ResetStateAction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Opens "personalized", passing null for both trailing arguments.
                TemplateNavigator.navigateByTarget((Context) target, "personalized", null, null);
                return Unit.INSTANCE;
            // Kinds 1 and 2 were the ad SDK's own actions that the shrinker merged into this
            // class; the app builds kind 0 and the state reset.
            // Every kind above 2 clears the MutableState by setting it to null.
            default:
                ((MutableState) target).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
