package app.effects2;

import app.editor.ui.TimelineSpec;

import prefs.PrefsDelegates;
import prefs.PrefsWriter;

import editor.models.EffectLayer;

import motion.Easings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class BounceOrTimelineTask implements Function1 {
    public final int kind;

    public BounceOrTimelineTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0:
                return (Float) Interpolator.readParam((EffectLayer) value, "it", "bounce");
            case 1:
                PrefsDelegates.initialize((PrefsWriter) value, 0);
                return Unit.INSTANCE;
            default:
                // Four 1500 ms steps, each turning 90 more over 300 ms and then holding for 1200
                // ms. The sequence reaches 360 at 4800 and holds until 6000.
                final TimelineSpec.Builder timeline = (TimelineSpec.Builder) value;
                timeline.totalDuration = 6000;
                // Only this keyframe sets an easing. The later segments keep the builder's
                // default.
                timeline.keyframe(300, Float.valueOf(90)).easing = Easings.STANDARD;
                timeline.keyframe(1500, Float.valueOf(90));
                timeline.keyframe(1800, Float.valueOf(180));
                timeline.keyframe(3000, Float.valueOf(180));
                timeline.keyframe(3300, Float.valueOf(270));
                timeline.keyframe(4500, Float.valueOf(270));
                timeline.keyframe(4800, Float.valueOf(360));
                timeline.keyframe(6000, Float.valueOf(360));
                return Unit.INSTANCE;
        }
    }
}
