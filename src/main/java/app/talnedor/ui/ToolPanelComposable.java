/*
 * Captures the tool, brush size, size and tool callbacks, close action and modifier, and replays
 * EditorComposables.ToolOptions with them on the Composer it is given. The flags are always
 * updateChangedFlags(1) followed by 0; the incoming changed value is read and dropped.
 */
package app.talnedor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.imageeditor.BrushTool;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolPanelComposable implements kotlin.jvm.functions.Function2 {
    public final BrushTool tool;
    public final float brushSize;
    public final Function1 onSizeChange;
    public final Function1 onToolChange;
    public final Function0 onClose;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The trailing int is not stored. The brush size passed in is fixed for this instance, so a
     * new size needs a new wrapper.
     */
    public ToolPanelComposable(BrushTool brushTool, float f, Function1 onSizeChange, Function1 onToolChange,
                               Function0 onClose, androidx.compose.ui.Modifier modifier,
                               int i) {

        this.tool = brushTool;
        this.brushSize = f;
        this.onSizeChange = onSizeChange;
        this.onToolChange = onToolChange;
        this.onClose = onClose;
        this.modifier = modifier;
    }


    @Override
    public final Object invoke(Object composer,
                               Object intChanged) {

        ((Number) intChanged).intValue();
        // The three callbacks are passed through as given, so size changes, tool changes and close
        // requests reach the caller directly.
        EditorComposables.ToolOptions(this.tool, this.brushSize, this.onSizeChange, this.onToolChange, this.onClose, this.modifier, (Composer)
                composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
