/*
 * Runs the image editor screen composable again. It holds the view model and click action, and
 * when invoked with a composer it calls ImageEditorScreenKt.ImageEditorScreen with them. It passes
 * flags from RecomposeScopeImplKt.updateChangedFlags(1) instead of its own second argument.
 */
package app.imageeditor;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {
    public final ImageEditorViewModel viewModel;
    public final Function0 onClick;

    public ThemedContent(ImageEditorViewModel imageEditorViewModel, Function0 function0, int changed) {
        this.viewModel = imageEditorViewModel;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ImageEditorScreenKt.ImageEditorScreen(this.viewModel, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
