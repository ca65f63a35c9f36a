/*
 * Runs one of six actions by kind, with target cast per branch. Kinds 0 through 3 always throw
 * UnsupportedOperationException. Kind 4 shows a message and then opens the "ai_load_template"
 * paywall on a Context. Any other kind switches a MediaPickerViewModel to the AiImages category.
 */
package app.dispatch;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel;

import app.remotes.Remotes;
import app.paywall2.HelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pelrolio.draft.MediaCategory;
import app.util.UiUtils;

// import yads.bx2; (SDK internal, not in the build)
// import yads.kl2; (SDK internal, not in the build)

public final class SwitchAction1 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchAction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.a((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return kl2.i((kl2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return com.inmobi.media.V2_2.a((com.inmobi.media.V2_2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // return com.ironsource.n5_2.t((com.ironsource.n5_2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 4:
                // The message is shown before the paywall opens, and both use the same context.
                Context context = (Context) this.target;
                // 2131952181 is a string resource id
                UiUtils.showMessage(context, UiUtils.getStringRes(2131952181), true);
                // The paywall setting is read from Remotes at call time, so a changed remote value
                // applies on the next invocation; null passes no callback.
                HelpersKt.launchPaywall(context, "ai_load_template", Remotes.INSTANCE.getAiLoadTemplate(), null);
                return Unit.INSTANCE;
            // Every kind above 4, not just 5, lands here.
            default:
                ((MediaPickerViewModel) this.target).selectCategory(MediaCategory.AiImages);
                return Unit.INSTANCE;
        }
    }
}
