/*
 * Draw callback for a selection handle: it calls p0 on the scope first, then, only when isVisible
 * returns true, draws handleImage with handleStyle, mirrored when flipHorizontally is set.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextSelectionAction implements Function1 {
    public final Function0 isVisible;
    public final boolean flipHorizontally;
    public final D0.Q_2 handleImage;
    public final D0.s_2 handleStyle;

    public TextSelectionAction(Function0 isVisible, boolean flipHorizontally, D0.Q_2 handleImage, D0.s_2 handleStyle) {
        this.isVisible = isVisible;
        this.flipHorizontally = flipHorizontally;
        this.handleImage = handleImage;
        this.handleStyle = handleStyle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        F0.c_2 scope = (F0.c_2) obj;
        scope.p0();
        // isVisible is evaluated on every draw, so visibility can change without rebuilding this
        // callback.
        if (((Boolean) this.isVisible.invoke()).booleanValue()) {
            if (this.flipHorizontally) {
                long center = scope.j0();
                F0.a_2.b drawContext = scope.f0();
                // previousSize is captured before the canvas calls below and passed to E.B_2.b in
                // the finally block, which runs even if drawing throws.
                long previousSize = drawContext.d();
                drawContext.a().t();
                try {
                    // Mirror horizontally around the center before drawing.
                    drawContext.a.f(-1.0f, 1.0f, center);
                    F0.e_2.e1(scope, this.handleImage, 0L, this.handleStyle, 46);
                } finally {
                    E.B_2.b(drawContext, previousSize);
                }
            } else {
                // The unflipped path draws the same image and style with no transform applied.
                F0.e_2.e1(scope, this.handleImage, 0L, this.handleStyle, 46);
            }
        }
        return Unit.INSTANCE;
    }
}
