/*
 * Every slider argument is fixed at construction and invoke only reads the fields, so repeated
 * calls render LayerRangeSlider with the same modifier, range, step and callbacks. The only inputs
 * that change between calls are the Composer and the Integer supplied by the caller.
 */
package app.editor.slider;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that passes the captured range, step and both callbacks to LayerRangeSlider.
 */
public final class ParamForwardingContent implements Function2 {

    public final Modifier viewModel;
    public final double startValue;
    public final double endValue;
    public final double stepValue;
    public final Function2 onChange;
    public final Function2 onDone;

    public ParamForwardingContent(
            Modifier viewModel,
            double startValue,
            double endValue,
            double stepValue,
            Function2 onChange,
            Function2 onDone,
            int changedFlags
    ) {
        this.viewModel = viewModel;
        this.startValue = startValue;
        this.endValue = endValue;
        this.stepValue = stepValue;
        this.onChange = onChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is a Composer, and the cast on the
        // next line throws when the second is null or not an Integer, so nothing is drawn in
        // either case.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed constant goes through updateChangedFlags. The incoming Integer only has to pass the cast.
        int changed = RecomposeScopeImplKt.updateChangedFlags(196609);
        // Arguments follow the field order, then the composer and the updated flags. The callbacks
        // are forwarded as they are, so LayerRangeSlider calls the caller's own onChange and
        // onDone.
        CustomLayerSliderKt.LayerRangeSlider(
                this.viewModel,
                this.startValue,
                this.endValue,
                this.stepValue,
                this.onChange,
                this.onDone,
                composer,
                changed
        );
        // Returns Unit so the lambda fits the Kotlin Function2 contract.
        return Unit.INSTANCE;
    }
}
