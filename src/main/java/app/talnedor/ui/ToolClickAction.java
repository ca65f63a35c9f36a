/*
 * Sends one fixed value to onClick each time it is invoked.
 */
package app.talnedor.ui;

import app.imageeditor.BrushTool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolClickAction implements kotlin.jvm.functions.Function0 {
    public final int switchingId;
    public final Function1 onClick;

    public ToolClickAction(int i, Function1 function1) {
        this.switchingId = i;
        this.onClick = function1;
    }


    @Override
    public final Object invoke() {
        // An id of 0 sends BrushTool.ERASER. Any other id, including negative ones, sends the
        // string "Close", so onClick must accept either type.
        switch (this.switchingId) {
            case 0:
                this.onClick.invoke(BrushTool.ERASER);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke("Close");
                return Unit.INSTANCE;
        }
    }
}
