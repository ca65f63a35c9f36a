/*
 * Function0 that dispatches on kind to editor actions. Kind 2 pauses the VideoEditingActivity
 * player, kind 3 starts an asynchronous path reset on a VideoEditorViewModel, and kinds above 3
 * report whether the bottom navigation sits at index 0 with search inactive.
 */
package app.dispatch;

/** Zero-argument callback; what target holds depends on kind. */
public final class ViewModelThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ViewModelThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return yads.bx2.j1((yads.bx2)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return yads.ll2.a((yads.ll2)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
        {
            com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity activity = (com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity)target;
            com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity.Companion companion = com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity.Companion;
            // Pauses synchronously and returns Unit once pausePlayer returns.
            activity.pausePlayer();
            return kotlin.Unit.INSTANCE;
        }
            case 3:
        {
            com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel videoEditorViewModel = (com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel)target;
            // getClass acts only as a null check on the cast target, so a null view model throws
            // NullPointerException here before any coroutine is launched.
            videoEditorViewModel.getClass();
            // Launches in the view model's scope with the default context and start mode, so the
            // reset runs after invoke returns and is tied to that scope's lifetime; the lambda
            // ignores its scope argument and passes only the continuation to
            // resetManualPathsCoroutine.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(videoEditorViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> app.talnedor.ResetManualPathsCoroutineKt.resetManualPathsCoroutine(videoEditorViewModel, continuation));
            // Returns Unit at once without waiting for the launched job, so callers cannot tell
            // from this value when the paths have been reset.
            return kotlin.Unit.INSTANCE;
        }
            default:
        {
            com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel othersUIStateControlsViewModel = (com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel)target;
            // True only when the bottom nav index is 0 and isSearchActive holds false; index 0
            // with search active, or index 2 with search inactive, both give false. isSearchActive
            // must return a MutableState holding a Boolean, or the casts fail.
            return Boolean.valueOf(othersUIStateControlsViewModel.getBottomNavIndex().getIntValue() == 0 && !((Boolean) ((androidx.compose.runtime.MutableState) othersUIStateControlsViewModel.isSearchActive()).getValue()).booleanValue());
        }
        }
    }
}
