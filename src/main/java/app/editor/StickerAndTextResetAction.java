/*
 * Switches the editor from sticker editing to editing one text layer. It clears the sticker
 * selection and bitmaps, hides sticker controls, shows text controls, selects a copy of the
 * captured text layer at the captured index, and updates the stored size. After that it calls
 * onVisibilityChange with true then false. The order matters: the selection state is set directly
 * before selectLayer and the callback run.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import editor.models.TextLayer;

import geometry.DurationValue;
import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StickerAndTextResetAction implements Function3 {
    public final StickerViewModel stickerViewModel;
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final TextViewModel textViewModel;
    public final TextLayer textLayer;
    public final int index;
    public final Function2 onVisibilityChange;
    public final MutableState sizeState;

    public StickerAndTextResetAction(StickerViewModel stickerViewModel, UIStateControlsViewModel uiStateControlsViewModel, TextViewModel textViewModel, TextLayer textLayer, int index, Function2 onVisibilityChange, MutableState sizeState) {
        this.stickerViewModel = stickerViewModel;
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.textViewModel = textViewModel;
        this.textLayer = textLayer;
        this.index = index;
        this.onVisibilityChange = onVisibilityChange;
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object offsetValue, Object sizeValue, Object measuredSizeValue) {
        Offset offset = (Offset) offsetValue;
        DurationValue previousSize = (DurationValue) sizeValue;
        DurationValue measuredSize = (DurationValue) measuredSizeValue;
        StickerViewModel stickerViewModel = this.stickerViewModel;
        ((y1_2) stickerViewModel.selectedSticker).setValue(null);
        ((w1_2) stickerViewModel.selectedIndex).a(-1);
        stickerViewModel.clearBitmaps();
        UIStateControlsViewModel uiStateControlsViewModel = this.uiStateControlsViewModel;
        MutableState<Boolean> stickerControlsVisible = uiStateControlsViewModel.isStickerControlsVisible;
        Boolean hidden = Boolean.FALSE;
        ((y1_2) stickerControlsVisible).setValue(hidden);
        MutableState<Boolean> textControlsVisible = uiStateControlsViewModel.isTextControlsVisible;
        Boolean shown = Boolean.TRUE;
        ((y1_2) textControlsVisible).setValue(shown);
        TextViewModel textViewModel = this.textViewModel;
        MutableState<TextLayer> selectedLayer = textViewModel.selectedLayer;
        // The selected layer becomes the result of TextLayer.copy on the captured layer; the
        // explicit arguments and the final int decide which properties differ from it.
        TextLayer textLayer = TextLayer.copy(this.textLayer, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0.0f, true, false, false, null, null, null, null, -1, 16777087);
        ((y1_2) selectedLayer).setValue(textLayer);
        w1_2 selectedIndex = (w1_2) textViewModel.selectedIndex;
        int index = this.index;
        // The same captured index is written here and is later passed to selectLayer.
        selectedIndex.a(index);
        long packed = measuredSize.packedValue;
        // A measured size without positive width and height keeps the stored size.
        if (!(Float.intBitsToFloat((int) (packed >> 32)) > 0.0f) || !(Float.intBitsToFloat((int) (packed & 4294967295L)) > 0.0f)) {
            // Setting measuredSize to null picks the fallback below, so a measured 0 by 40 keeps
            // the size already in sizeState.
            measuredSize = null;
        }
        MutableState sizeState = this.sizeState;
        // In the fallback, sizeState must already hold a DurationValue, or the cast fails.
        long size = measuredSize != null ? measuredSize.packedValue : ((DurationValue) sizeState.getValue()).packedValue;
        // A new DurationValue is written every time, even when the size is unchanged.
        sizeState.setValue(new DurationValue(size));
        textViewModel.selectLayer(index);
        // Passes true then false, the reverse of the pair ResetAllAction sends.
        this.onVisibilityChange.invoke(shown, hidden);
        return Unit.INSTANCE;
    }
}
