package app.dashboard.compose;

import D0.C_2;

import app.ui.theme.AppColors;
import app.ui.theme.AppTheme;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.D_2;
import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.N0_2;
import androidx.compose.runtime.S_2;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.platform.B0_2;
import androidx.compose.ui.platform.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LocaleAwareScreen implements Function2 {

    public final boolean showContent;
    public final Context context;
    public final L1_2 rtlState;
    public final r0.v_2 content;

    public LocaleAwareScreen(boolean showContent, Context context, s0_2 rtlState, r0.v_2 content) {
        this.showContent = showContent;
        this.context = context;
        this.rtlState = rtlState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) cx;
        int i = (Integer) ci;
        // The body runs only when c.A returns true. Otherwise c.skipToGroupEnd() is called and nothing is
        // emitted.
        if (((i & 3) != 2 || !c.getSkipping())) {
            View view = (View) c.O(N_2.f_4);
            boolean isDarkTheme = AppTheme.isDarkTheme;
            int colorInt = C_2.j(AppTheme.getThemeStyle().background);
            AppColors colorsApp = isDarkTheme ? AppColors.Dark.colors : AppColors.Light.colors;

            // Uses bitwise | rather than ||, so all four checks run on every pass in the same
            // order, whatever the earlier results. The updater is rebuilt only when one of the
            // four values changed or nothing is stored yet. Otherwise the stored instance is
            // reused.
            boolean changem = c.changedInstance(view) | c.s(colorInt) | c.q(isDarkTheme) | c.q(showContent);
            Object keym = c.rememberedValue();
            if (changem || keym == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                keym = new WindowAppearanceUpdater(view, colorInt, isDarkTheme, showContent);
                c.updateRememberedValue(keym);
            }

            S_2 ignoredValue = V_2.a;
            c.h((Function0) keym);

            // Layout direction follows rtlState on every run: true gives Rtl, false gives Ltr. A
            // non-Boolean state value throws ClassCastException.
            N0_2[] provides = new N0_2[]{
                    AppTheme.LocalAppTheme.a(colorsApp),
                    N_2.b_4.a(context),
                    B0_2.n_3.a(((Boolean) rtlState.getValue()).booleanValue() ? t1.p_2.Rtl : t1.p_2.Ltr)
            };
            D_2.b(provides, r0.w_2.c(1124808741, c, new ContentColumnLayout(content)), c, 56);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
