/*
 * Draws one coin icon as a composable. The drawable is picked by AppTheme.isDarkTheme and loaded
 * with painterResource. The value 24 is run through scaledDpInt, and Image shows the icon at that
 * square size with no content description.
 */
package app.norrilin.ui;

import androidx.compose.foundation.ImageKt;

import app.compose.ComposeFromJava;
import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoIconContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed 2 while skipping jumps to the group end, while
        // changed 0 always draws.
        if (((intValue & 3) != 2) || !composer.getSkipping()) {
            // The theme flag is read each time the body runs, so the icon follows its value at
            // that moment.
            int iconRes = AppTheme.isDarkTheme ? R.drawable.aicoins_black_ic_white_coins : R.drawable.aicoins_color_white_coins;
            androidx.compose.ui.graphics.painter.Painter icon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, composer, 0);
            float iconSize = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
            ImageKt.Image(icon, null, ComposeFromJava.size(androidx.compose.ui.Modifier.Companion, iconSize), null, null, 0.0f, null, composer, 56, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
