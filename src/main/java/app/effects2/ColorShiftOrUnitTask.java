/*
 * Kind 0 returns a layer's "colorShift" parameter or null. Any other kind only casts its argument
 * to Placeable.PlacementScope and returns Unit.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ColorShiftOrUnitTask implements Function1 {

    public final int kind;

    public ColorShiftOrUnitTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0: {
                return (Float) ((EffectLayer) value).getParameters().get("colorShift");
            }
            default: {
                // The cast throws ClassCastException when the argument is not a PlacementScope,
                // and nothing is placed.
                final androidx.compose.ui.layout.Placeable.PlacementScope defaultWrapMeasurePolicy = (androidx.compose.ui.layout.Placeable.PlacementScope) value;
                return Unit.INSTANCE;
            }
        }
    }
}
