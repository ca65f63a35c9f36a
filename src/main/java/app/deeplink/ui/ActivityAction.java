package app.deeplink.ui;

import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import t1.o_2;

import yads.kl2;

/**
 * Kind 0 matches ResetAndRecreateAction and kind 1 delegates to kl2. Other kinds read an o_2 from
 * a MutableState.
 */
public final class ActivityAction implements Function0 {
    public final int kind;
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
                UiUtils.lastSelectedFont = null;
                deepLinkActivity.startOnboardingFlow();
                return Unit.a;
            case 1:
                return kl2.j((kl2) this.target);
            default:
                // Only the packed long is carried into a new o_2 on every call. A null state value
                // throws.
                long packed = ((o_2) ((MutableState) this.target).getValue()).a;
                return new o_2(packed);
        }
    }
}
