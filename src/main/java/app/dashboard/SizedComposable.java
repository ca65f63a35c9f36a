/*
 * Captures everything ProjectCards.galleryItem needs and calls it on each invoke, with the
 * incoming Integer only checked for null and the changed flags derived from the stored flags.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.media.serial.GalleryStorageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedComposable implements Function2 {
    public final Context context;
    public final GalleryStorageModel state;
    public final int size;
    public final float weight;
    public final Function0 action;
    public final int flags;

    public SizedComposable(Context context, GalleryStorageModel state, int size, float weight, Function0 action, int flags) {
        this.context = context;
        this.state = state;
        this.size = size;
        this.weight = weight;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Composer, and any other type fails the cast with
        // ClassCastException.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is forced on before updateChangedFlags; for example, flags 6 becomes 7. The stored field keeps
        // its original value, so repeated invocations pass the same result.
        int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments go in the order context, state, size, weight, action, then the composer, the
        // computed flags and a final constant 0.
        ProjectCards.galleryItem(this.context, this.state, this.size, this.weight, this.action, composer, composeFlags, 0);
        return Unit.INSTANCE;
    }
}
