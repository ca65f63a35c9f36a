/*
 * Turns a Float from the UI into a parameter update for the target effect. The value is truncated
 * to steps set by the range model's division and sent to the view model under the given label.
 */
package app.effects2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel;

import editor.models.ParamRangeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSubmitFn implements Function1 {

    public final ParamRangeModel effect;
    public final String label;
    public final ActiveEffectsViewModel viewModel;
    public final EffectInstance target;

    public ValueSubmitFn(final ParamRangeModel effect, final ActiveEffectsViewModel viewModel, final EffectInstance target, final String label) {
        this.effect = effect;
        this.viewModel = viewModel;
        this.target = target;
        this.label = label;
    }

    @Override
    public Object invoke(final Object it) {
        final float v = ((Float) it).floatValue();
        final int division = effect.getDivision();
        // A division above 1 sets the step count, and anything else uses 100. For example, v =
        // 0.4567 with division 0 gives (int) 45.67 / 100 = 0.45. With division 4 it gives (int)
        // 1.8268 / 4 = 0.25. The int cast truncates toward zero, including for negative values.
        final float scale = division > 1.0f ? division : 100.0f;
        viewModel.updateEffect(target.getEffectId(), new UpdateParamValue(label, ((int) (v * scale)) / scale));
        return Unit.INSTANCE;
    }
}
