package app.dispatch;

import com.inmobi.media.Xn;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.media.effects.CutoutBitmapCache;

import yads.bx2;
import yads.f93;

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
                return bx2.Q((bx2) this.target);
            case 1:
                return f93.a((f93) this.target);
            case 2:
                VideoEditingActivity activity = (VideoEditingActivity) this.target;
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                // The dialog is hidden and the UI state reset before exitEditor runs.
                activity.getUiStateControlsViewModel().dialogVisible.setValue(false);
                activity.getUiStateControlsViewModel().reset();
                activity.exitEditor();
                return Unit.INSTANCE;
            case 3:
                return Xn.g((Xn) this.target);
            case 4:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return ServiceProvider.E2((ServicesRegistry) this.target);
        }
    }
}
