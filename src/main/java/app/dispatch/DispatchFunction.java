package app.dispatch;

// import com.inmobi.media.Xn; (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.media.effects.CutoutBitmapCache;

// import yads.bx2; (SDK internal, not in the build)
// import yads.f93; (SDK internal, not in the build)

/**
 * Zero-argument action. Kind sets the cast applied to target, so target must match the kind it was
 * built with.
 */
public final /* synthetic */ class DispatchFunction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.Q((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return f93.a((f93) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                VideoEditingActivity activity = (VideoEditingActivity) this.target;
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                // The dialog is hidden and the UI state reset before the editor finishes.
                activity.getUiStateControlsViewModel().isDialogVisible().setValue(false);
                activity.getUiStateControlsViewModel().onClear();
                activity.finish();
                return Unit.INSTANCE;
            case 3:
                // return Xn.g((Xn) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 4:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.E2((ServicesRegistry) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
