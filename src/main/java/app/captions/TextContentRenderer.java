/*
 * Renders one line of text whose content depends on kind: kind 0 shows a caption track's type
 * label, and any other kind shows a string resource in a theme's text colour.
 */
package app.captions;

import app.compose.ComposeFromJava;

import app.talnedor.processors.ScreenDimensionsKt;

import androidx.compose.runtime.Composer;

import app.ui.theme.ThemeStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentRenderer implements Function2 {
public final int kind;

        /**
         * Holds a CaptionTrack when kind is 0 and a ThemeStyle otherwise; a mismatch fails the
         * cast inside invoke.
         */
        public final Object item;

        public TextContentRenderer(Object obj, int i) {
        this.kind = i;
        this.item = obj;
    }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            switch (kind) {
            case 0:
                CaptionTrack captionTrack = (CaptionTrack) this.item;
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Text is composed unless the low two bits equal 2 and the composer is skipping;
                // for example 2 with skipping on skips the group, while 3 always composes.
                if ((intValue & 3) != 2 || !composer3.getSkipping()) {
                    // The label is drawn at 11 scaled sp with default colour, the 0L argument.
                    ComposeFromJava.text(captionTrack.getType().getLabel(), null, 0L, ScreenDimensionsKt.scaledSp(11, composer3, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262126);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            default:
                ThemeStyle appColors = (ThemeStyle) this.item;
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer4.getSkipping()) {
                    // This branch uses the theme's text colour, semi-bold weight and 14 scaled sp,
                    // and a fixed resource id.
                    ComposeFromJava.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951897, composer4, 0), null, appColors.getTextColor(), ScreenDimensionsKt.scaledSp(14, composer4, 6), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 1572864, 0, 262058);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            }

            return Unit.INSTANCE;
    }
}
