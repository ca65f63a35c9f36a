package app.effects2;

import prefs.PrefsWriter;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class BorderOrUnitTask implements Function1 {
    public final int kind;

    public BorderOrUnitTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0:
                // Returns null when border is absent, whereas BorderDefaultReader uses 0.15.
                return (Float) Interpolator.readParam((EffectLayer) value, "it", "border");
            // Other kinds take a PrefsWriter and return Unit without writing anything.
            default:
                final PrefsWriter init = (PrefsWriter) value;
                return Unit.INSTANCE;
        }
    }
}
