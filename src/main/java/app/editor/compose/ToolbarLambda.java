/*
 * Captures the full argument list of TextOverlayKt.drawTextClip and replays that call with the
 * Composer given as the first argument. The list holds the scale, layer, both view models,
 * selected pair, offset and size states with their packed counterparts, a transform state and five
 * callbacks. The states are passed as holder objects, so what they contain is not fixed at
 * construction.
 */
package app.editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import editor.models.TextLayer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToolbarLambda implements Function2 {
    public final float scale;
    public final TextLayer layerState;
    public final UIStateControlsViewModel controlsViewModel;
    public final PelroLioSelectionViewModel filesViewModel;
    /**
     * selectedPair is passed on untouched, and its element types are not checked here.
     */
    public final Pair selectedPair;
    public final MutableState offsetState;
    public final MutableState sizeState;
    /**
     * offsetPacked and sizePacked are plain longs fixed at construction, unlike offsetState and
     * sizeState, which are passed as state holders.
     */
    public final long offsetPacked;
    public final long sizePacked;
    public final State transformState;
    /**
     * The five callbacks differ in arity: Function2 for drag, Function3 for draw, Function0 for
     * done, and Function1 for both change and select. They must keep this order in the call below.
     */
    public final Function2 onDrag;
    public final Function3 onDraw;
    public final Function0 onDone;
    public final Function1 onChange;
    public final Function1 onSelect;

    public ToolbarLambda(float scale, TextLayer layerState, UIStateControlsViewModel controlsViewModel, PelroLioSelectionViewModel filesViewModel, Pair selectedPair, MutableState offsetState, MutableState sizeState, long offsetPacked, long sizePacked, State transformState, Function2 onDrag, Function3 onDraw, Function0 onDone, Function1 onChange, Function1 onSelect, int changedFlags) {
        this.scale = scale;
        this.layerState = layerState;
        this.controlsViewModel = controlsViewModel;
        this.filesViewModel = filesViewModel;
        this.selectedPair = selectedPair;
        this.offsetState = offsetState;
        this.sizeState = sizeState;
        this.offsetPacked = offsetPacked;
        this.sizePacked = sizePacked;
        this.transformState = transformState;
        this.onDrag = onDrag;
        this.onDraw = onDraw;
        this.onDone = onDone;
        this.onChange = onChange;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object composer) {
        // The flags are updateChangedFlags(1) on every replay.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ((Integer) composer).intValue();
        // The Composer and the flags follow the fifteen captured arguments.
        TextOverlayKt.drawTextClip(scale, layerState, controlsViewModel, filesViewModel, selectedPair, offsetState, sizeState, offsetPacked, sizePacked, transformState, onDrag, onDraw, onDone, onChange, onSelect, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
