/*
 * Captures every argument of the layer controls composable so it can be called again later with a
 * new Composer. Each invoke sends the twelve captured values in their stored order, then the
 * Composer and a changed value built from the stored changedFlags. The changed argument that the
 * caller passes is only checked for null; its value is not used.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorContentComposable implements Function2 {
    public final TextViewModel textViewModel;
    public final StickerViewModel stickerViewModel;
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final Pair range;
    public final long durationMs;
    public final Function1 onVisibilityChange;
    public final Function2 onControlsChange;
    public final Function0 onDismiss;
    public final Function1 onStickerControlsChange;
    public final Function0 onEmpty;
    /**
     * These changed bits are fixed when the object is built and are reused on every invoke.
     */
    public final int changedFlags;

    public EditorContentComposable(TextViewModel textViewModel, StickerViewModel stickerViewModel, UIStateControlsViewModel uiStateControlsViewModel, PelroLioSelectionViewModel pelroLioSelectionViewModel, Pair range, long durationMs, Function1 onVisibilityChange, Function2 onControlsChange, Function0 onDismiss, Function1 onStickerControlsChange, Function0 onEmpty, int changedFlags) {
        this.textViewModel = textViewModel;
        this.stickerViewModel = stickerViewModel;
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.range = range;
        this.durationMs = durationMs;
        this.onVisibilityChange = onVisibilityChange;
        this.onControlsChange = onControlsChange;
        this.onDismiss = onDismiss;
        this.onStickerControlsChange = onStickerControlsChange;
        this.onEmpty = onEmpty;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before R0_2.a transforms the flags; stored flags of 6 become 7 before that
        // call.
        int changed = R0_2.a(this.changedFlags | 1);
        // The arguments are positional, so any change to the layerControls parameter order must be
        // matched here, or values of the same type, such as the Function0 and Function1 callbacks,
        // would silently swap.
        LayerControlsKt.layerControls(this.textViewModel, this.stickerViewModel, this.uiStateControlsViewModel, this.pelroLioSelectionViewModel, this.range, this.durationMs, this.onVisibilityChange, this.onControlsChange, this.onDismiss, this.onStickerControlsChange, this.onEmpty, composer, changed);
        // Unit is returned because Function2 must yield an object.
        return Unit.INSTANCE;
    }
}
