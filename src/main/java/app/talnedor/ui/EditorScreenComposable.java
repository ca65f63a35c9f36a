/*
 * Captures every argument of EditorCanvasKt.EditorCanvas (three bitmaps, tool, brush size, the
 * paths and history lists, a change callback and a modifier) and replays that call on the Composer
 * it is given. The incoming changed value is read and discarded, and the flags are always
 * updateChangedFlags(100663297).
 */
package app.talnedor.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.imageeditor.BrushTool;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorScreenComposable implements Function2 {
    public final Function1 onChange;
    public final Bitmap sourceBitmap;
    public final Bitmap maskBitmap;
    public final Bitmap resultBitmap;
    public final List paths;
    public final float brushSize;
    public final BrushTool tool;
    public final List history;
    public final androidx.compose.ui.Modifier modifier;


    /**
     * The three bitmaps are stored in order as source, mask and result, and that order is kept in
     * the call below. The trailing int is not stored.
     */
    public EditorScreenComposable(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3,
                                  BrushTool tool,
                                  float f, List paths,
                                  List history,
                                  Function1 onChange,
                                  androidx.compose.ui.Modifier modifier, int i) {

        this.sourceBitmap = bitmap;
        this.maskBitmap = bitmap2;
        this.resultBitmap = bitmap3;
        this.tool = tool;
        this.brushSize = f;
        // The lists are stored as given, so later changes to them by the caller are visible when
        // invoke runs.
        this.paths = paths;
        this.history = history;
        this.onChange = onChange;
        this.modifier = modifier;
    }


    @Override
    public final Object invoke(Object composer,
                               Object intChanged) {
        ((Number) intChanged).intValue();
        // The Composer is cast here, so passing any other type fails with ClassCastException.
        EditorCanvasKt.EditorCanvas(this.sourceBitmap, this.maskBitmap, this.resultBitmap, this.tool, this.brushSize, this.paths, this.history, this.onChange, this.modifier, (Composer)
                composer, RecomposeScopeImplKt.updateChangedFlags(100663297));
        return Unit.INSTANCE;
    }
}
