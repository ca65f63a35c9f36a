/*
 * Composable content lambda that draws one icon image, choosing between two drawable resources by
 * the selected flag and sizing it with scaledDp(24). The int argument carries the composer's
 * change flags and is used only for the skip decision.
 */
package app.dashboard.compose;

import androidx.compose.foundation.ImageKt;

import app.compose.ComposeFromJava;
import androidx.compose.runtime.Composer;

import app.compose.lambdas.MediaDecoderSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterIconContent implements Function2 {
    public final boolean selected;

    public FilterIconContent(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composable = (Composer) obj;
        int flags = (Integer) changed;
        // Skips when no input changed; skipToGroupEnd() keeps the previously drawn icon.
        boolean should = ((flags & 3) != 2 || !composable.getSkipping());
        if (should) {
            // When selected is true the first resource id is used, otherwise the second;
            // HomeScreenContent passes its dark-theme flag here.
            int imageRes = this.selected ? 2131231494 : 2131231495;
            androidx.compose.ui.graphics.painter.Painter imagePainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(imageRes, composable, 0);
            float size = MediaDecoderSupport.scaledDp(24, composable, 6);
            androidx.compose.ui.Modifier sized = ComposeFromJava.size(androidx.compose.ui.Modifier.Companion, size);
            // The image is drawn with a null content description.
            ImageKt.Image(imagePainter, null, sized, null, null, 0.0f, null, composable, 56, 120);
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
