/*
 * One-argument draw action chosen by mode: mode 0 draws the layout's content unchanged and returns
 * Unit, while every other mode throws UnsupportedOperationException.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

// import yads.hj1; (SDK internal, not in the build)

public final class ModeFunction1Draw implements Function1 {
    public final int mode;

    public ModeFunction1Draw(int mode) {
        this.mode = mode;
    }

    public final Object invoke(Object argument) {
        switch(this.mode) {
            case 0:
                ((ContentDrawScope)argument).drawContent();
                return Unit.INSTANCE;
            // Every mode except 0 reaches this branch.
            default:
                // return hj1.c(argument);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
