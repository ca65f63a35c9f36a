/*
 * Wraps ComposingEffectsScreens.EffectLayerItem as a Compose (Composer, Int) function. It captures
 * a view model, the target effect instance, a double value, a label, a tag and three callbacks. On
 * each invoke it passes them all, with the received composer, into that composable.
 */
package app.effects2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EffectFactoryFn implements Function2 {

    public final ActiveEffectsViewModel viewModel;
    /**
     * The effect instance the item is drawn for, passed through unchanged.
     */
    public final EffectInstance target;
    public final double value;
    public final String label;
    public final String tag;
    public final Function2 onChange;
    public final Function0 onDone;

    /**
     * A third callback, handed to EffectLayerItem after onChange and onDone.
     */
    public final Function1 onPicked;

    public EffectFactoryFn(final ActiveEffectsViewModel viewModel, final EffectInstance target, final double value, final String label, final String tag, final Function2 onChange, final Function0 onDone, final Function1 onPicked, final int mask) {
        this.viewModel = viewModel;
        this.target = target;
        this.value = value;
        this.label = label;
        this.tag = tag;
        this.onChange = onChange;
        this.onDone = onDone;
        this.onPicked = onPicked;
    }

    @Override
    public Object invoke(final Object a, final Object b) {
        final Composer composer = (Composer) a;
        // The changed-flags argument is updateChangedFlags(1), and the second invoke argument
        // plays no part in it.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposingEffectsScreens.EffectLayerItem(viewModel, target, value, label, tag, onChange, onDone, onPicked, composer, changed);
        return Unit.INSTANCE;
    }
}
