/*
 * Switches selection from text to one sticker. It clears the selected text layer, its index and
 * all text selection, sets isStickersUIVisible to false and isStickerSelected to true, selects the
 * sticker at the captured index, and reports true to onStickerControlsChange.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextResetAction implements Function0 {
    public final TextViewModel textViewModel;
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final StickerViewModel stickerViewModel;
    public final int index;
    public final Function1 onStickerControlsChange;

    public TextResetAction(TextViewModel textViewModel, UIStateControlsViewModel uiStateControlsViewModel, StickerViewModel stickerViewModel, int index, Function1 onStickerControlsChange) {
        this.textViewModel = textViewModel;
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.stickerViewModel = stickerViewModel;
        this.index = index;
        this.onStickerControlsChange = onStickerControlsChange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TextViewModel textViewModel = this.textViewModel;
        ((MutableState) textViewModel.getSelectedLayer()).setValue(null);
        // -1 marks no selected text index and goes with the null layer set just above.
        textViewModel.getSelectedIndex().setIntValue(-1);
        // deselectAll follows the direct resets, so no text layer stays selected.
        textViewModel.deselectAll();
        UIStateControlsViewModel uiStateControlsViewModel = this.uiStateControlsViewModel;
        // isStickersUIVisible and isStickerSelected are separate states; this action sets the
        // first to false and the second to true.
        MutableState<Boolean> textControlsVisible = uiStateControlsViewModel.isStickersUIVisible();
        Boolean hidden = Boolean.FALSE;
        ((MutableState) textControlsVisible).setValue(hidden);
        MutableState<Boolean> stickerControlsVisible = uiStateControlsViewModel.isStickerSelected();
        Boolean shown = Boolean.TRUE;
        ((MutableState) stickerControlsVisible).setValue(shown);
        // selectSticker runs only after the UI flags are updated and uses the index captured at
        // construction.
        this.stickerViewModel.selectSticker(this.index);
        // The callback receives the same TRUE instance that was written to isStickerSelected.
        this.onStickerControlsChange.invoke(shown);
        return Unit.INSTANCE;
    }
}
