/*
 * Composable content lambda that stores FilterLayerSlider's arguments together with an int of
 * changed flags, and on each invoke renders FilterLayerSlider with them. The stored flags feed the
 * mask that invoke computes, so the value given to the constructor affects every call. Unlike the
 * sibling lambdas, the flags passed on are therefore derived from the constructor argument rather
 * than from a constant.
 */
package app.editor.slider;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderPickerWrapper implements Function2 {

    public final Modifier viewModel;
    public final Context context;
    public final Uri uri;
    public final double lowerBound;
    public final double upperBound;
    public final double stepSize;
    public final String label;
    public final Function3 contentSlot;
    public final Function2 actionSlot;
    /**
     * Read on every invoke and never modified, so each call starts from the same flags.
     */
    public final int changedFlags;

    public SliderPickerWrapper(
            Modifier viewModel,
            Context context,
            Uri uri,
            double lowerBound,
            double upperBound,
            double stepSize,
            String label,
            Function3 contentSlot,
            Function2 actionSlot,
            int changedFlags
    ) {
        this.viewModel = viewModel;
        this.context = context;
        this.uri = uri;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.stepSize = stepSize;
        this.label = label;
        this.contentSlot = contentSlot;
        this.actionSlot = actionSlot;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw unless the first argument is a Composer and the second a non-null Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the fixed-constant variants, this starts from the stored flags. It sets their
        // lowest bit before updateChangedFlags, so a stored 6 becomes 7 and a 7 stays 7.
        int updatedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments follow the field order, then the composer and the mask computed above. The
        // content slot is a Function3 and the action slot a Function2, both passed on unchanged.
        FilterLayerSliderKt.FilterLayerSlider(
                this.viewModel,
                this.context,
                this.uri,
                this.lowerBound,
                this.upperBound,
                this.stepSize,
                this.label,
                this.contentSlot,
                this.actionSlot,
                composer,
                updatedMask
        );
        // Returns Unit to meet the Kotlin Function2 contract.
        return Unit.INSTANCE;
    }
}
