/*
 * Holds the arguments for BitmapPreview.drawPlayPauseOverlay and repeats that call when it is
 * invoked with a Composer and an Integer. The Composer comes from the caller, while the bitmap,
 * flag, click callback and modifier stay the same for every call.
 */
package app.editor.panel;

import android.graphics.Bitmap;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BitmapPreviewLambda implements Function2 {
    public final Bitmap bitmap;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The trailing int argument is accepted but not stored.
     */
    public BitmapPreviewLambda(Bitmap bitmap, boolean enabled, Function0 onClick, androidx.compose.ui.Modifier modifier, int _unused) {
        this.bitmap = bitmap;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1b = (Composer)p1;
        ((Integer)p2).getClass();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1). The Integer argument only has to be a non-null Integer.
        int composition = RecomposeScopeImplKt.updateChangedFlags(1);
        // The captured fields are passed in constructor order, then the caller's Composer, the
        // computed flags and a constant 0.
        BitmapPreview.drawPlayPauseOverlay(this.bitmap, this.enabled,
                this.onClick, this.modifier, p1b, composition, 0);
        return Unit.INSTANCE;
    }
}
