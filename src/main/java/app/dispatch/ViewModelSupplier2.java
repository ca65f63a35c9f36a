/*
 * Seven zero-argument actions in one Function0, chosen by variant and applied to the single
 * target. They cover two helper calls, a holder over a state's function, a clip re-render, a
 * guarded background job launch, a callback given false and a service lookup. The target's runtime
 * type must match the variant, or the cast in that branch throws.
 */
package app.dispatch;

import app.talnedor.ApplyManualEditsToAllFramesJob;
import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

import coroutines.CoroutineJobHandle;
import coroutines.CoroutineLaunchers;

import holders.LazyStateHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.bx2;
import yads.rd0;

public final class ViewModelSupplier2 implements Function0 {
    public final int variant;
    public final Object target;

    public ViewModelSupplier2(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return bx2.v0((bx2) this.target);
            case 1:
                return rd0.k((rd0)this.target);
            case 2:
                // The target is cast to s0_2 and used as an L1_2. The holder wraps the Function1
                // that the state holds at this moment, read once now.
                final androidx.compose.runtime.L1_2 state = (androidx.compose.runtime.s0_2)this.target;
                return new LazyStateHolder((Function1)state.getValue());
            case 3:
                final VideoEditingActivity videoEditingActivityCopy = (VideoEditingActivity)this.target;
                final CutoutBitmapCache y = VideoEditingActivity.cutoutCache;
                // Re-renders from the clip list currently held in the view model's timeline, cast
                // to a List.
                videoEditingActivityCopy.renderClips((List)videoEditingActivityCopy.getViewModel().timeline.clips.getValue());
                return Unit.INSTANCE;
            case 4:
                final VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel)this.target;
                final CoroutineJobHandle decodeJob = videoEditorViewModel.decodeJob;
                // A new job starts only when no job exists or the last one is no longer active, so
                // invoking again while one runs launches nothing.
                if (decodeJob == null || !decodeJob.isActive()) {
                    // Launches ApplyManualEditsToAllFramesJob for this view model in the scope
                    // from T_2.a, and stores the returned handle so the check above can see it.
                    videoEditorViewModel.decodeJob = CoroutineLaunchers.launch(androidx.lifecycle.T_2.a(videoEditorViewModel), null, null, new ApplyManualEditsToAllFramesJob(videoEditorViewModel, null), 3);
                }
                return Unit.INSTANCE;
            case 5:
                ((Function1)this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The default branch, any variant above 5 or below 0, returns the service that
                // ServiceProvider.c2 looks up for the module.
                return ServiceProvider.c2((UnityAdsModule)this.target);
        }
    }
}
