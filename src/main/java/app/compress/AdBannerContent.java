package app.compress;

import androidx.compose.runtime.m_2;

import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdBannerContent implements Function2 {
    public final AppColors colors;
    public final Function0 onClick;

    public AdBannerContent(Function0 function0, AppColors appColors) {
        this.onClick = function0;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int changed = ((Integer) obj2).intValue();
        // When composer.A returns true, a new TextButtonContent is built on every run, and onClick
        // is passed through unchanged. Otherwise composer.k() is called.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            TextButtonContent textButtonContent = new TextButtonContent(this.colors);
            r0.v_2 composableLambda = r0.w_2.c(-2057785075, composer, textButtonContent);
            app.material.U_2.c(this.onClick, null, false, null, null, null, composableLambda, composer, 805306368, 510);
            return Unit.INSTANCE;
        }
        composer.k();
        return Unit.INSTANCE;
    }
}
