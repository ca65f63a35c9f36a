/*
 * A composable lambda that draws one of two pieces of content, and the constructor used fixes the
 * mode. With a Context it draws an update-required card. The card is an outer box holding a column
 * with a title, a message, spacers and a two-button row. Its first button runs a remembered
 * CloseAction, and its second runs a remembered OpenStoreAction that opens the store and then runs
 * the same callback. With a String it draws a tappable link text, or nothing when the string is
 * empty. In both modes the remembered click objects are rebuilt only when their inputs change.
 */
package app.compose.lambdas;

import U0.H_2$a;
import U0.g_2$a_2$a;
import U0.g_2$a_2$b;
import U0.g_2$a_2$e;
import U0.g_2$a_2$f;
import U0.g_2$a_2$g;

import android.content.Context;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.M1_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.m_2$a_2$a;

import app.talnedor.processors.ScreenDimensionsKt;
import app.permission.ui.NullableRunnable;
import app.ui.colors.TextColors;
import app.ui.theme.AppTheme;
import app.ui.theme.ColorPalette;

import e1.z0_2;

import app.material.B5;
import app.material.g5_2;
import app.material.z5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateRequiredContent implements Function2 {
    public final int mode;
    public final Function0 onClick;
    /**
     * Holds a Context in mode 0 and a String in mode 1. The invoke branch casts it to match.
     */
    public final Object value;

    public UpdateRequiredContent(Context context, Function0 function0) {
        this.mode = 0;
        this.onClick = function0;
        this.value = context;
    }

    public UpdateRequiredContent(String str, Function0 function0) {
        this.mode = 1;
        this.value = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable;
        // The same onClick is shared by both modes. In mode 0 it feeds both buttons, and in mode 1
        // it feeds the link.
        Function0 function0 = this.onClick;
        switch (this.mode) {
            case 0:
                Context context = (Context) this.value;
                composable = (androidx.compose.runtime.m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // As in the other composables here, when A returns false only k() runs. A word
                // whose low two bits are 2 makes the second argument false.
                if (!composable.A(intValue & 1, (intValue & 3) != 2)) {
                    composable.k();
                } else {
                    float outerPadding = ScreenDimensionsKt.scaledDp(12, composable, 6);
                    w0.l_2.a_2 modifier = w0.l_2.a_2.b;
                    // The outer modifier starts with a 12 scaled-dp outer padding, so the coloured
                    // background is drawn inside it. It then goes through c1_2.g with 120 scaled
                    // dp and c1_2.e with 1.0, and ends with an inner padding of 6 scaled dp.
                    w0.l_2 boxModifier = I0_2.f(c1_2.e(c1_2.g(E.p_2.b(I0_2.f(modifier, outerPadding), ColorPalette.Surface, Q.f_2.b(ScreenDimensionsKt.scaledDp(12, composable, 6))), ScreenDimensionsKt.scaledDp(120, composable, 6)), 1.0f), ScreenDimensionsKt.scaledDp(6, composable, 6));
                    androidx.compose.ui.layout.Z_2 boxPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);
                    int hashCode = Long.hashCode(composable.d());
                    G0_2 localMap = composable.e();
                    w0.l_2 boxMaterialized = w0.i_2.c(composable, boxModifier);
                    U0.g_2.W8.getClass();
                    // One node factory is shared by the outer box and the inner column.
                    H_2$a nodeFactory = U0.g_2.a_2.b_4;
                    if (composable.x() == null) {
                        androidx.compose.runtime.i_2.b();
                        throw null;
                    }
                    // The outer node is opened with j and is either created with K, when v reports
                    // inserting, or reused with f. The setters then run in a fixed order: policy,
                    // locals, key hash, init, modifier.
                    composable.j();
                    if (composable.v()) {
                        composable.K(nodeFactory);
                    } else {
                        composable.f();
                    }
                    g_2$a_2$e setMeasurePolicy = U0.g_2.a_2.g_4;
                    Q1_2.c(composable, boxPolicy, setMeasurePolicy);
                    g_2$a_2$g setLocalMap = U0.g_2.a_2.f_4;
                    Q1_2.c(composable, localMap, setLocalMap);
                    g_2$a_2$b setKeyHash = U0.g_2.a_2.j;
                    Q1_2.a(composable, Integer.valueOf(hashCode), setKeyHash);
                    g_2$a_2$a initNode = U0.g_2.a_2.k;
                    Q1_2.b(composable, initNode);
                    g_2$a_2$f setModifier = U0.g_2.a_2.d_4;
                    Q1_2.c(composable, boxMaterialized, setModifier);
                    // The column gets its own modifier, starting from the plain companion, so the
                    // outer padding and background are not repeated on it.
                    w0.l_2 columnModifier = c1_2.e(modifier, 1.0f);
                    androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.c, w0.d_2.a_2.n, composable, 54);
                    int hashCode2 = Long.hashCode(composable.d());
                    G0_2 columnLocalMap = composable.e();
                    w0.l_2 columnMaterialized = w0.i_2.c(composable, columnModifier);
                    if (composable.x() == null) {
                        androidx.compose.runtime.i_2.b();
                        throw null;
                    }
                    composable.j();
                    if (composable.v()) {
                        composable.K(nodeFactory);
                    } else {
                        composable.f();
                    }
                    Q1_2.c(composable, columnPolicy, setMeasurePolicy);
                    Q1_2.c(composable, columnLocalMap, setLocalMap);
                    // For the column, the key hash and init go through
                    // MediaDecoderSupport.setupItemLayout with the same setter and initializer.
                    MediaDecoderSupport.setupItemLayout(hashCode2, composable, setKeyHash, composable, initNode);
                    Q1_2.c(composable, columnMaterialized, setModifier);
                    GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDp(6, composable, 6), composable, 0);
                    M1_2 typographyLocal = B5.a;
                    z0_2 titleStyle = ((z5_2) composable.O(typographyLocal)).h;
                    i1.D_2 fontWeight = i1.D_2.l;
                    // The title's colour TextColors.Heading and its weight D_2.l are passed
                    // together with the typography's h style read through B5.a.
                    g5_2.b("Update Required", null, TextColors.Heading, 0L, null, fontWeight, null, 0L, null, new q1.h_2(5), 0L, 0, false, 0, 0, titleStyle, composable, 1573254, 0, 129978);
                    // The message string and both button labels come from Z0.d_2.b with numeric
                    // resource ids. The message uses ColorPalette.Secondary and the typography's k
                    // style.
                    String message = Z0.d_2.b(composable, 2131953165);
                    z0_2 messageStyle = ((z5_2) composable.O(typographyLocal)).k;
                    g5_2.b(message, null, ColorPalette.Secondary, 0L, null, null, null, 0L, null, new q1.h_2(3), 0L, 0, false, 0, 0, messageStyle, composable, 384, 0, 130042);
                    GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDp(10, composable, 6), composable, 0);
                    String firstButtonText = Z0.d_2.b(composable, 2131951829);
                    String secondButtonText = Z0.d_2.b(composable, 2131952908);
                    boolean changed = composable.o(function0);
                    Object remembered = composable.G();
                    m_2$a_2$a emptySlot = androidx.compose.runtime.m_2.a_2.a;
                    // The CloseAction is rebuilt only when o reports that function0 changed or G
                    // returns the empty marker.
                    if (changed || remembered == emptySlot) {
                        remembered = new CloseAction(function0, 0);
                        composable.B(remembered);
                    }
                    Function0 closeAction = (Function0) remembered;
                    boolean storeChanged = composable.I(context) | composable.o(function0);
                    Object rememberedStore = composable.G();
                    if (storeChanged || rememberedStore == emptySlot) {
                        rememberedStore = new OpenStoreAction(context, function0);
                        composable.B(rememberedStore);
                    }
                    // Both label arguments after the two actions are null, so only two buttons are
                    // drawn.
                    DualTitleButtonsKt.TwoTitleRow(firstButtonText, secondButtonText, closeAction, (Function0) rememberedStore, null, null, composable, 0, 48);
                    // The first g closes the column and the second closes the outer box. They must
                    // match the two opening j calls.
                    composable.g();
                    composable.g();
                }
                return Unit.INSTANCE;
            default:
                String str = (String) this.value;
                composable = (androidx.compose.runtime.m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composable.A(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composable.k();
                } else {
                    // An empty string passes a different key to p and draws nothing. Both paths
                    // then reach m.
                    if (str.length() > 0) {
                        composable.p(-314107880);
                        long fontSize = ScreenDimensionsKt.scaledSp(12, composable, 6);
                        long textColor = AppTheme.getThemeStyle().linkColor;
                        i1.D_2 linkWeight = i1.D_2.l;
                        float linkPadding = ScreenDimensionsKt.scaledDp(4, composable, 6);
                        w0.l_2 linkModifier = I0_2.f(w0.l_2.a_2.b, linkPadding);
                        // A new NullableRunnable wrapping onClick is stored with B only when o
                        // reports a change or G returns the empty marker.
                        boolean linkChanged = composable.o(function0);
                        Object rememberedClick = composable.G();
                        if (linkChanged || rememberedClick == androidx.compose.runtime.m_2.a_2.a) {
                            rememberedClick = new NullableRunnable(0, function0);
                            composable.B(rememberedClick);
                        }
                        // The link text uses the theme's linkColor, a 12-unit scaledSp size and
                        // weight D_2.l. Its click is debounced through debouncedClickable on a
                        // modifier padded by 4 scaled dp.
                        g5_2.b(str, GifComposablesKt.debouncedClickable(linkModifier, 0L, (Function0) rememberedClick, composable, 0, 3), textColor, fontSize, null, linkWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composable, 1572864, 0, 262056);
                    } else {
                        composable.p(-315498261);
                    }
                    composable.m();
                }
                return Unit.INSTANCE;
        }
    }
}
