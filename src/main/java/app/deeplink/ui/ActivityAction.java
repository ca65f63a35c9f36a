/*
 * Runs an action chosen by the kind fixed at construction. Kind 0 clears the font kept in UiUtils
 * and then starts onboarding on a DeepLinkActivity, returning Unit. Any other kind returns a state
 * value and changes nothing.
 */
package app.deeplink.ui;

import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.unit.IntSize;


/**
 * Kind 0 matches ResetAndRecreateAction. Other kinds read an IntSize from a MutableState.
 */
public final class ActivityAction implements Function0 {
    public final int kind;
    /**
     * The type depends on kind: a DeepLinkActivity for 0, a MutableState for any other value. A
     * mismatch throws ClassCastException inside invoke.
     */
    public final Object target;

    public ActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DeepLinkActivity deepLinkActivity = (DeepLinkActivity) this.target;
                UiUtils.INSTANCE.setLastSelectedFont(null);
                deepLinkActivity.startOnboardingFlow();
                return Unit.INSTANCE;
            default:
                // The state's IntSize is handed back. A null state value throws.
                IntSize size = (IntSize) ((MutableState) this.target).getValue();
                size.getClass();
                return size;
        }
    }
}
