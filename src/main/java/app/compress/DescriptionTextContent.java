/*
 * Composable text content that shows the compress-video description string at a scaled size of 11,
 * in a colour derived from the theme's text colour with factor 0.7. When the parameters are marked
 * unchanged ((changed & 3) == 2) and the composer can skip, it calls skipToGroupEnd and the
 * earlier output stays.
 */
package app.compress;

import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.ThemeStyle;

import com.melbemex.shortvideos.maker.templates.editor.R;

import app.compose.ComposeFromJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DescriptionTextContent implements Function2 {
    public final ThemeStyle $colors;

    public DescriptionTextContent(ThemeStyle appColors) {
        this.$colors = appColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The colour is recomputed from the theme on every run rather than remembered.
            long secondaryColor = ComposeFromJava.copy(0.7f, this.$colors.getTextColor());
            ComposeFromJava.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.compress_video_desc, composer, 0), null, secondaryColor, ScreenDimensionsKt.scaledSp(11, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
