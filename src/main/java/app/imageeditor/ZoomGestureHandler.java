package app.imageeditor;

import Ue.x0_2;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Takes scale and x/y offset from a gesture and stores them in the view model's uiState.
 */
public final class ZoomGestureHandler implements Function3 {
    public final ImageEditorViewModel viewModel;

    public ZoomGestureHandler(ImageEditorViewModel imageEditorViewModel) {
        this.viewModel = imageEditorViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        float scale = ((Number) p1).floatValue();
        float offsetX = ((Number) p2).floatValue();
        float offsetY = ((Number) p3).floatValue();
        x0_2 stateFlow = this.viewModel.uiState;
        while (true) {
            Object value = stateFlow.getValue();
            ImageEditorState imageEditorState = (ImageEditorState) value;
            // Scale is clamped to 0.5..3.0 before storing, e.g. 4.2 becomes 3.0 and 0.2 becomes
            // 0.5; offsets are stored unclamped. The loop exits only once stateFlow.d accepts.
            if (stateFlow.d(value, ImageEditorState.copy(imageEditorState, null, null, null, null, null, null, 0, null, false, null, 0.0f, null, null, null, null, null, 0.0f, 0, 0.0f, kotlin.ranges.f_2.d(scale, 0.5f, 3.0f), offsetX, offsetY, 0.0f, 0.0f, 0.0f, null, 1015021567))) {
                return Unit.a;
            }
        }
    }
}
