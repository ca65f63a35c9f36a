/*
 * Composable text content that shows the compress-video title string in the theme's text colour at
 * a scaled size of 14 with semi-bold weight. When the parameters are marked unchanged ((changed &
 * 3) == 2) and the composer can skip, it emits nothing new.
 */
package app.compress;

import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.ThemeStyle;

import com.melbemex.shortvideos.maker.templates.editor.R;

import app.compose.ComposeFromJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleTextContent implements Function2 {
    public final ThemeStyle $colors;

    public TitleTextContent(ThemeStyle appColors) {
        this.$colors = appColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Unlike the subtitle and description, the text colour is used as is, without the 0.7
            // derivation.
            ComposeFromJava.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.compress_video_title, composer, 0), null, this.$colors.getTextColor(), ScreenDimensionsKt.scaledSp(14, composer, 6), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
