package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class ColumnsReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        // Returns null for layers without columns, and callers must handle it.
        return (Float) Interpolator.readParam((EffectLayer) it, "it", "columns");
    }
}
