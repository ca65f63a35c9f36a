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
        // Any kind other than 0 to 3 reads the UI state in the default branch.
        switch (kind) {
            case 0:
                return yads.bx2.j1((yads.bx2)target);
            case 1:
                return yads.ll2.a((yads.ll2)target);
            case 2:
        {
            com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity activity = (com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity)target;
            composing.VideoEditingActivityCompanion companion = com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity.Companion;
            activity.pausePlayer();
            return kotlin.Unit.INSTANCE;
        }
            case 3:
        {
            com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel videoEditorViewModel = (com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel)target;
            // A null target throws NullPointerException here, before the coroutine is built.
            videoEditorViewModel.getClass();
            // Invoke returns Unit as soon as the coroutine is handed to Re.h_2.c.
            Re.h_2.c(androidx.lifecycle.T_2.a(videoEditorViewModel), null, null, new app.talnedor.ResetManualPathsCoroutine(videoEditorViewModel, null), 3);
            return kotlin.Unit.INSTANCE;
        }
            default:
        {
            com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel othersUIStateControlsViewModel = (com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel)target;
            // True only while the first bottom tab is selected and search is not active.
            return Boolean.valueOf(((androidx.compose.runtime.w1_2) othersUIStateControlsViewModel.bottomNavIndex).getIntValue() == 0 && !((Boolean) ((androidx.compose.runtime.y1_2) othersUIStateControlsViewModel.isSearchActive).getValue()).booleanValue());
        }
        }
    }
}
