package app.effects2;

import prefs.PrefKey;
import prefs.PrefKeys;
import prefs.PrefsDelegates;
import prefs.PrefsWriter;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import params.Interpolator;

import props.PropertyRef;

/**
 * Kind 0 reads a layer's size. Any other kind writes a flag through the given PrefsWriter.
 */
public final class SizeOrSetupTask implements Function1 {

    public final int kind;

    public SizeOrSetupTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0: {
                final Float size = (Float) Interpolator.readParam((EffectLayer) value, "it", "size");
                // A missing size defaults to 1, not 0.
                return size != null ? size : 1f;
            }
            default: {
                final PrefsWriter init = (PrefsWriter) value;
                final PropertyRef<Object>[] properties = PrefsDelegates.properties;
                final PrefKey flagKey = PrefKeys.flagKey;
                final PropertyRef<Object> property = PrefsDelegates.properties[5];
                // Stores true under flagKey. The argument must be a PrefsWriter.
                init.put(flagKey, Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
