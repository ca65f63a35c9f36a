/*
 * A two-argument lambda whose selector is fixed at construction. Selector 0 throws
 * UnsupportedOperationException, selector 1 draws a theme-dependent icon sized at 16 scaled dp,
 * and any other selector returns false after checking its arguments.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.Modifier;

// import yads.k10; (SDK internal, not in the build)
// import yads.v10; (SDK internal, not in the build)

import app.talnedor.processors.ScreenDimensionsKt;
import androidx.compose.foundation.ImageKt;
import app.ui.theme.AppTheme;

import androidx.compose.ui.res.PainterResources_androidKt;
import app.compose.ComposeFromJava;

public final class ComposeLambdaFunction implements Function2 {
    public final int selector;

    public ComposeLambdaFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (selector) {
            case 0:
                // Unboxing the Double throws NullPointerException if second is null.
                // return v10.a((k10) first, ((Double) second).doubleValue());
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                int changed = ((Integer) second).intValue();
                // The icon is skipped only when the low two bits of changed equal 2 and the
                // composer reports it may skip. For example, changed=6 gives 6&3=2, so a skipping
                // composer jumps to the group end, while changed=4 gives 0 and always draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Chooses between two drawable ids using the static AppTheme.isDarkTheme flag,
                    // which is read anew on each pass.
                    Painter painter = PainterResources_androidKt.painterResource(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
                    float dpSize = ScreenDimensionsKt.scaledDpInt(16, composer, 6);
                    Modifier companion = Modifier.Companion;
                    Modifier modifier = ComposeFromJava.size(companion, dpSize);
                    // Passes no content description for the image.
                    ImageKt.Image(painter, null, modifier, null, null, 0.0f, null, composer, 56, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The getClass calls only make a null argument throw NullPointerException, and the
            // casts reject wrong types; the values themselves never affect the false result.
            default:
                ((Character) first).getClass();
                ((Integer) second).getClass();
                return Boolean.FALSE;
        }
    }
}
