package app.compress;

import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppColors;

import com.melbemex.shortvideos.maker.templates.editor.R;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Description text at 11 scaled sp, smaller than the 14 sp title.
 */
public final class DescriptionTextContent implements Function2 {
    public final AppColors $colors;

    public DescriptionTextContent(AppColors appColors) {
        this.$colors = appColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            // Derived from the theme textColor with factor 0.7f, so it follows theme changes
            // rather than a fixed color.
            long secondaryColor = D0.A_2.c(0.7f, this.$colors.textColor);
            g5_2.b(Z0.d_2.b(composer, R.string.compress_video_desc), null, secondaryColor, ScreenDimensionsKt.scaledSp(11, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
