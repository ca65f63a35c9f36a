/*
 * Recomposition callback that redraws CompressVideoScreen from four captured values. It casts obj
 * to Composer, ignores obj2, and returns Unit.
 */
package app.compress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsContent implements Function2 {
    public final CompressVideoViewModel viewModel;
    public final Function0 onCompress;
    public final Function0 onSave;
    public final Function0 onShare;

    /**
     * The flags argument is dropped, so invoke passes fixed flags rather than ones given at
     * construction. The three callbacks are held as given and forwarded unchanged, so the screen
     * gets the same instances on every run.
     */
    public ActionButtonsContent(CompressVideoViewModel compressVideoViewModel, Function0 function0, Function0 function02, Function0 function03, int flags) {
        this.viewModel = compressVideoViewModel;
        this.onCompress = function0;
        this.onSave = function02;
        this.onShare = function03;
    }

    /**
     * Renders the full CompressVideoScreen with the view model and the compress, save and share
     * callbacks, in that order. The flags are always RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CompressVideoScreenKt.CompressVideoScreen(this.viewModel, this.onCompress, this.onSave, this.onShare, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
