package app.compress;

import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppColors;

import com.melbemex.shortvideos.maker.templates.editor.R;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Title text of the compress screen, drawn in the theme text color at 14 scaled sp.
 */
public final class TitleTextContent implements Function2 {
    public final AppColors $colors;

    public TitleTextContent(AppColors appColors) {
        this.$colors = appColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // When this check fails, skipToGroupEnd keeps the text already emitted.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            g5_2.b(Z0.d_2.b(composer, R.string.compress_video_title), null, this.$colors.textColor, ScreenDimensionsKt.scaledSp(14, composer, 6), null, i1.D_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
