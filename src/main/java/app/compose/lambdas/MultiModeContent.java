/*
 * A composable lambda that draws one of three pieces of content, chosen by mode. value and action
 * hold that content's inputs. Mode 0 shows the update-required dialog. Mode 1 shows a tappable
 * text link with a remembered click handler. Other modes pass a modifier and a controller to
 * p0_2.a.
 */
package app.compose.lambdas;

import android.content.Context;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.runtime.R0_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.permission.ui.ServiceDispatchThunk;
import app.ui.theme.AppTheme;

import app.ui2.p0_2;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiModeContent implements Function2 {
    public final int mode;
    public final Object value;
    /**
     * Holds a Function0 for modes 0 and 1 and an r0.v_2 for the default mode. Each branch casts it
     * to the type it needs.
     */
    public final we.h_2 action;

    /**
     * The mode comes from the fourth argument. The third argument is not stored.
     */
    public MultiModeContent(Object obj, we.h_2 action, int i, int i2) {
        this.mode = i2;
        this.value = obj;
        this.action = action;
    }

    /**
     * Always builds mode 1, with the text as value and the click action as action.
     */
    public MultiModeContent(String str, Function0 function0) {
        this.mode = 1;
        this.value = str;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.value;
                Function0 onAction = (Function0) this.action;
                androidx.compose.runtime.m_2 dialogComposer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();
                GifComposablesKt.UpdateRequiredDialog(context, onAction, dialogComposer, R0_2.a(49));
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.value;
                Function0 function0 = (Function0) this.action;
                androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // A gets the lowest flag bit and a test of whether the low two bits differ from 2.
                // For example, a word of 2 gives the test false, and a word of 3 gives it true.
                // When A returns false, only k() runs and nothing is drawn.
                if (!composable.A(intValue & 1, (intValue & 3) != 2)) {
                    composable.k();
                } else {
                    // Non-empty and empty text pass different keys to p, and both paths end with
                    // m(). An empty string draws nothing.
                    if (str.length() > 0) {
                        composable.p(-914502398);
                        long fontSize = ScreenDimensionsKt.scaledSp(12, composable, 6);
                        long textColor = AppTheme.getThemeStyle().actionColor;
                        i1.D_2 fontWeight = i1.D_2.i;
                        float linkPadding = ScreenDimensionsKt.scaledDp(4, composable, 6);
                        w0.l_2 linkModifier = I0_2.f(w0.l_2.a_2.b, linkPadding);
                        boolean changed = composable.o(function0);
                        Object remembered = composable.G();
                        // A new ServiceDispatchThunk wrapping function0 is made and stored with B
                        // only when o reports that function0 changed or G returns the empty
                        // marker. Otherwise the stored thunk is reused across recompositions.
                        if (changed || remembered == androidx.compose.runtime.m_2.a_2.a) {
                            remembered = new ServiceDispatchThunk(function0, 0);
                            composable.B(remembered);
                        }
                        // The text uses the theme's actionColor, a 12-unit scaledSp size and
                        // weight D_2.i. Clicks go through debouncedClickable on a modifier padded
                        // by 4 scaled dp.
                        g5_2.b(str, GifComposablesKt.debouncedClickable(linkModifier, 0L, (Function0) remembered, composable, 0, 3), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composable, 1572864, 0, 262056);
                    } else {
                        composable.p(-916258796);
                    }
                    composable.m();
                }
                return Unit.INSTANCE;
            default:
                w0.l_2 modifier = (w0.l_2) this.value;
                r0.v_2 controller = (r0.v_2) this.action;
                androidx.compose.runtime.m_2 contentComposer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).getClass();
                p0_2.a(modifier, controller, contentComposer, R0_2.a(49));
                return Unit.INSTANCE;
        }
    }
}
