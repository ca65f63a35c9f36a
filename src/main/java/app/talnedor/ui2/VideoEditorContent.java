/*
 * Composable lambda holding a video URI, a view model and a back action, which it forwards to
 * VideoEditorScreen each time it is invoked.
 */
package app.talnedor.ui2;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoEditorContent implements Function2 {
    public final Uri uri;
    public final VideoEditorViewModel viewModel;
    public final Function0 onBack;

    public VideoEditorContent(Uri uri, VideoEditorViewModel viewModel, Function0 onBack, int flags) {
        this.uri = uri;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags are derived from the constant 1 through updateChangedFlags on every call,
        // independent of changedArg.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // This call's composer is passed through so the screen composes inside the caller's group
        // and shares its remembered state.
        VideoEditorScreenKt.VideoEditorScreen(uri, viewModel, onBack, composer, flags);
        return Unit.INSTANCE;
    }
}
