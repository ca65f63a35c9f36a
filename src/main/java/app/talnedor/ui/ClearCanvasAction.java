/*
 * Commits the points gathered in paths as one Stroke through onCommit, then resets the drawing
 * state so a new path can start.
 */
package app.talnedor.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.imageeditor.BrushTool;
import app.imageeditor.Stroke;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ClearCanvasAction implements kotlin.jvm.functions.Function0 {
    public final MutableState currentPath;
    public final MutableIntState revisionCounter;
    public final Function1 onCommit;
    public final MutableState paths;
    public final float strokeWidth;
    public final BrushTool tool;

    /**
     * Argument order matters: mutableState becomes paths and mutableState2 becomes currentPath.
     */
    public ClearCanvasAction(float strokeWidth, BrushTool brushTool, Function1 function1, MutableState mutableState,
                             MutableState mutableState2, MutableIntState intState) {
        this.strokeWidth = strokeWidth;
        this.tool = brushTool;
        this.onCommit = function1;
        this.paths = mutableState;
        this.currentPath = mutableState2;
        this.revisionCounter = intState;
    }


    @Override
    public final Object invoke() {
        // An empty list builds no Stroke, so clearing with nothing drawn never calls onCommit.
        if (!((List) this.paths.getValue()).isEmpty()) {
            // The Stroke uses the width and tool captured when this action was built, not values
            // read at call time.
            Stroke stroke = new Stroke((List) this.paths.getValue(), this.strokeWidth, this.tool);
            this.onCommit.invoke(stroke);
        }
        // The reset happens only after the Stroke has taken the old list, so the committed points
        // are not lost.
        this.currentPath.setValue(null);
        this.paths.setValue(CollectionsKt.emptyList());
        // The counter goes up by one on every call, even when nothing was committed; for example,
        // 4 becomes 5.
        this.revisionCounter.setIntValue(this.revisionCounter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
