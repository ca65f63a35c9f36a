/*
 * Applies a zoom and pan gesture to the image editor's UI state. invoke takes scale, x offset and
 * y offset as Numbers. It replaces the view model's state flow value with a copy that carries the
 * clamped scale and the raw offsets, with every other field copied from the value just read. The
 * write goes through a compareAndSet retry loop, so an update made by another thread between the
 * read and the write causes a retry on the new value instead of being overwritten.
 */
package app.imageeditor;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ZoomGestureHandler implements Function3 {
    public final ImageEditorViewModel viewModel;

    public ZoomGestureHandler(ImageEditorViewModel imageEditorViewModel) {
        this.viewModel = imageEditorViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any Number is accepted and narrowed to float; a null or non-Number argument throws
        // before the state is touched.
        float scale = ((Number) p1).floatValue();
        float offsetX = ((Number) p2).floatValue();
        float offsetY = ((Number) p3).floatValue();
        MutableStateFlow stateFlow = this.viewModel.getUiState();
        while (true) {
            // The value is re-read on every pass, so a retry builds its copy from the latest
            // state.
            Object value = stateFlow.getValue();
            ImageEditorState imageEditorState = (ImageEditorState) value;
            // Scale is clamped to 0.5..3.0 before storing, e.g. 4.2 becomes 3.0 and 0.2 becomes
            // 0.5; offsets are stored unclamped. The loop exits only once compareAndSet accepts.
            if (stateFlow.compareAndSet(value, imageEditorState.copy(imageEditorState.getProcessingState(), imageEditorState.getProcessingProgress(), imageEditorState.getProcessingMessage(), imageEditorState.getExportProgress(), imageEditorState.getOriginalBitmap(), imageEditorState.getProcessedBitmap(), imageEditorState.getCompositedBitmap(), imageEditorState.getOriginalMask(), imageEditorState.getCurrentMask(), imageEditorState.getSelectedTab(), imageEditorState.getEditMode(), imageEditorState.isAutoEnabled(), imageEditorState.getShowComparison(), imageEditorState.getSelectedTool(), imageEditorState.getBrushSize(), imageEditorState.getBrushPaths(), imageEditorState.getErasePaths(), imageEditorState.getUndoStack(), imageEditorState.getRedoStack(), imageEditorState.getBackgroundOption(), imageEditorState.getStrokeWidth(), imageEditorState.getStrokeColor(), imageEditorState.getStrokeDistance(), kotlin.ranges.RangesKt.coerceIn(scale, 0.5f, 3.0f), offsetX, offsetY, imageEditorState.getSavedForegroundScale(), imageEditorState.getSavedForegroundOffsetX(), imageEditorState.getSavedForegroundOffsetY(), imageEditorState.getError()))) {
                return Unit.INSTANCE;
            }
        }
    }
}
