/*
 * Resets editor state in two tiers. While any sheet is open, the only step is closing the sheets.
 * Otherwise it clears the text selection and the sticker selection along with its bitmaps, sets
 * the sticker-selected flag to false, and notifies both callbacks.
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
import kotlin.jvm.functions.Function2;

public final class ResetAllAction implements Function0 {
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final TextViewModel textViewModel;
    public final StickerViewModel stickerViewModel;
    public final Function2 onVisibilityChange;
    public final Function1 onStickerControlsChange;

    public ResetAllAction(UIStateControlsViewModel uiStateControlsViewModel, TextViewModel textViewModel, StickerViewModel stickerViewModel, Function2 onVisibilityChange, Function1 onStickerControlsChange) {
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.textViewModel = textViewModel;
        this.stickerViewModel = stickerViewModel;
        this.onVisibilityChange = onVisibilityChange;
        this.onStickerControlsChange = onStickerControlsChange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UIStateControlsViewModel uiStateControlsViewModel = this.uiStateControlsViewModel;
        // An open sheet takes priority, so the selections stay as they are on this call, and a
        // second invoke is needed to clear them.
        if (uiStateControlsViewModel.isSomeSheetOpen()) {
            uiStateControlsViewModel.closeAllSheets();
        } else {
            TextViewModel textViewModel = this.textViewModel;
            ((MutableState) textViewModel.getSelectedLayer()).setValue(null);
            // -1 stands for no selected index and goes with the null selected layer set just
            // above.
            textViewModel.getSelectedIndex().setIntValue(-1);
            // deselectAll runs after the layer and index are cleared, so every text selection ends
            // up cleared.
            textViewModel.deselectAll();
            StickerViewModel stickerViewModel = this.stickerViewModel;
            ((MutableState) stickerViewModel.getSelectedSticker()).setValue(null);
            stickerViewModel.getSelectedIndex().setIntValue(-1);
            // Sticker bitmaps are cleared only in this branch, after the sticker selection is
            // reset.
            stickerViewModel.clearBitmaps();
            MutableState<Boolean> stickerControlsVisible = uiStateControlsViewModel.isStickerSelected();
            // One FALSE instance is shared by the state write and both callbacks.
            Boolean hidden = Boolean.FALSE;
            ((MutableState) stickerControlsVisible).setValue(hidden);
            // onVisibilityChange receives false first and true second, in that order.
            this.onVisibilityChange.invoke(hidden, Boolean.TRUE);
            this.onStickerControlsChange.invoke(hidden);
        }
        return Unit.INSTANCE;
    }
}
