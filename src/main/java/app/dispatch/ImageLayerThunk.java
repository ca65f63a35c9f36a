/*
 * Zero-argument function that picks one of seven actions on the captured target by kind. The
 * actions are static delegations, reading a Compose Boolean state, calling a Function1 with true,
 * and a redo step for the image editor view model. The redo step takes the newest group on the
 * redo stack and moves that group's first stroke onto the undo stack as a one-stroke group. It
 * puts that stroke back into the brush or non-brush stroke list, then hands a RedoCont to a static
 * helper.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.r_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.imageeditor.BrushTool;
import app.imageeditor.ImageEditorState;
import app.imageeditor.Stroke;
import imageeditor.coroutines.RedoCont;

import yads.bx2;
import yads.vl2;

public final class ImageLayerThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ImageLayerThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.M((bx2) this.target);
            case 1:
                return vl2.a((vl2) this.target);
            case 2:
                // Returns the state's current value; a value that is not a Boolean fails the cast.
                return (Boolean) ((androidx.compose.runtime.s0_2) this.target).getValue();
            case 3:
                ImageEditorViewModel imageEditorViewModel = (ImageEditorViewModel) this.target;
                Ue.x0_2 mutableStateFlow = imageEditorViewModel.uiState;
                List<List<Stroke>> redoStack = ((ImageEditorState) mutableStateFlow.getValue()).redoStack;
                // With an empty redo stack, redo changes nothing and still returns Unit.
                if (!redoStack.isEmpty()) {
                    Stroke strokeRemoved = (Stroke) CollectionsKt.firstOrNull(CollectionsKt.last(redoStack));
                    // An empty last group also ends here, leaving both stacks untouched. Example:
                    // redo [[a,b],[c]] gives stroke c, undo gains [c], and redo becomes [[a,b]].
                    if (strokeRemoved != null) {
                        // Move the last redo group back onto the undo stack
                        while (true) {
                            // Each pass rereads the flow and builds its copy from that fresh
                            // value, looping until d accepts the pair, so the copy never rests on
                            // a value read earlier.
                            Object value = mutableStateFlow.getValue();
                            ImageEditorState imageEditorState2 = (ImageEditorState) value;
                            // The final int tells copy$default which fields to take from the old
                            // state, so the nulls and zeros in those slots are ignored and only
                            // the two stacks change.
                            if (mutableStateFlow.d(value, ImageEditorState.copy$default(imageEditorState2, null, null, null, null, null, null, 0, null, false, null, 0.0f, null, null, CollectionsKt.plus((Collection) imageEditorState2.undoStack, (Iterable) r_2.listOf(r_2.listOf(strokeRemoved))), CollectionsKt.dropLast(imageEditorState2.redoStack, 1), null, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1073348607))) {
                                break;
                            }
                        }
                        // The stroke's tool picks the list: BRUSH strokes return to brushStrokes
                        // and any other tool to nonBrushStrokes, each through its own retry loop
                        // and mask.
                        if (strokeRemoved.tool == BrushTool.BRUSH) {
                            while (true) {
                                Object value2 = mutableStateFlow.getValue();
                                ImageEditorState imageEditorState3 = (ImageEditorState) value2;
                                if (mutableStateFlow.d(value2, ImageEditorState.copy$default(imageEditorState3, null, null, null, null, null, null, 0, null, false, null, 0.0f, CollectionsKt.plus((Collection) imageEditorState3.brushStrokes, strokeRemoved), null, null, null, null, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1073709055))) {
                                    break;
                                }
                            }
                        } else {
                            while (true) {
                                Object value3 = mutableStateFlow.getValue();
                                ImageEditorState imageEditorState4 = (ImageEditorState) value3;
                                if (mutableStateFlow.d(value3, ImageEditorState.copy$default(imageEditorState4, null, null, null, null, null, null, 0, null, false, null, 0.0f, null, CollectionsKt.plus((Collection) imageEditorState4.nonBrushStrokes, strokeRemoved), null, null, null, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1073676287))) {
                                    break;
                                }
                            }
                        }
                        // Runs only after all the state updates above, so whatever RedoCont does
                        // sees the stroke already restored.
                        Re.h_2.c(androidx.lifecycle.T_2.a(imageEditorViewModel), null, null, new RedoCont(imageEditorViewModel, null), 3);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                return com.inmobi.media.Xn.l((com.inmobi.media.Xn) this.target);
            case 5:
                return ServiceProvider.W((ServicesRegistry) this.target);
            default:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
