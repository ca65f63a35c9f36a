package app.captions;

import app.material.g5_2;

import app.talnedor.processors.ScreenDimensionsKt;

import androidx.compose.runtime.Composer;

import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a single text item. The kind decides whether the item is a caption track or the app
 * colors.
 */
public final class TextContentRenderer implements Function2 {
public final int kind;

        public final Object item;

        /**
         * The item must match the kind: a CaptionTrack for 0, and AppColors otherwise. A mismatch
         * throws at the cast.
         */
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
                // The check is false only when the low two bits are exactly 2. For example, 6
                // gives false and 7 gives true.
                if (composer3.A(intValue & 1, (intValue & 3) != 2)) {
                    // Shows the track type's label at scaled size 11, with every other option left
                    // at its default.
                    g5_2.b(captionTrack.type.label, null, 0L, ScreenDimensionsKt.scaledSp(11, composer3, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262126);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            default:
                AppColors appColors = (AppColors) this.item;
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer4.A(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Shows a string resource in the theme text color at scaled size 14.
                    g5_2.b(Z0.d_2.b(composer4, 2131951897), null, appColors.textColor, ScreenDimensionsKt.scaledSp(14, composer4, 6), null, i1.D_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 1572864, 0, 262058);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            }

            return Unit.INSTANCE;
    }
}
