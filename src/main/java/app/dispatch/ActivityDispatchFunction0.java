package app.dispatch;

import androidx.media3.common.Player;

// import compose.StateSource; (in no file of the build)
// import holders.StateHolder; (in no file of the build)
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kinds 0–5 are explicit. Any higher or negative value casts target to ServicesRegistry and calls
 * ServiceProvider.g1.
 */
public final class ActivityDispatchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityDispatchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return bx2.x((bx2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return new StateHolder((StateSource) obj);
                throw new UnsupportedOperationException("waits for StateHolder: in no file of the build");
            case 2:
                // ((ImageEditorViewModel) obj).refresh();
                throw new UnsupportedOperationException("waits for ImageEditorViewModel.refresh: not in the build");
            case 3:
                VideoEditingActivity videoEditingActivity = (VideoEditingActivity) obj;
                // Only the call that first sets needsRebuild records playback state. Later calls
                // leave isResumeBlocked as it was first captured.
                if (!videoEditingActivity.needsRebuild) {
                    videoEditingActivity.needsRebuild = true;
                    Player simpleBasePlayer = videoEditingActivity.getPreviewPlayer();
                    // Captured before pausePlayer runs, so it reflects the state before this
                    // pause. A null compositionPlayer counts as not playing.
                    videoEditingActivity.isResumeBlocked = simpleBasePlayer != null && simpleBasePlayer.getPlayWhenReady();
                }
                // Runs on every call, whether or not needsRebuild was already set.
                videoEditingActivity.pausePlayer();
                return Unit.INSTANCE;
            // target is called with "Close" and its result is ignored.
            case 4:
                ((Function1) obj).invoke("Close");
                return Unit.INSTANCE;
            case 5:
                // return com.inmobi.media.Xn.c((com.inmobi.media.Xn) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return ServiceProvider.g1((ServicesRegistry) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
