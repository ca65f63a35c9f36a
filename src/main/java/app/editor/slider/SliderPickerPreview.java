/*
 * Composable content lambda that holds every argument for CustomRangeCreateSlider: modifier,
 * Context, Uri, bounds, step, label, a three-argument content slot and a two-argument action slot.
 * Each invoke casts the Composer, checks that the second argument is an Integer, computes flags
 * and renders the slider with the stored values, so repeated calls draw the same configuration.
 */
package app.editor.slider;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderPickerPreview implements Function2 {

    public final Modifier viewModel;
    public final Context context;
    public final Uri uri;
    public final double lowerBound;
    public final double upperBound;
    public final double stepSize;
    public final String label;
    /**
     * Typed Function3, not Function2, so it is forwarded to CustomRangeCreateSlider exactly as
     * received and is never invoked here.
     */
    public final Function3 contentSlot;
    public final Function2 actionSlot;

    public SliderPickerPreview(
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
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException for a non-Composer first argument, and the next line throws
        // for a null or non-Integer second one.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are this constant run through updateChangedFlags, whatever Integer came in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(100663303);
        // The stored values go in constructor order, followed by the composer and the updated
        // flags.
        CustomRangeCreateSliderKt.CustomRangeCreateSlider(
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
                changed
        );
        // Returns Unit as the Kotlin lambda contract expects.
        return Unit.INSTANCE;
    }
}
