/*
 * The kind picks one of three actions. Kind 0 returns the layer's "bounce" parameter or null. Kind
 * 1 passes role 0 for a semantics receiver to ComposeFromJava.setRole. Any other kind fills a
 * Float keyframes config with a stepped timeline.
 */
package app.effects2;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BounceOrTimelineTask implements Function1 {
    public final int kind;

    public BounceOrTimelineTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0:
                return (Float) ((EffectLayer) value).getParameters().get("bounce");
            case 1:
                app.compose.ComposeFromJava.setRole((SemanticsPropertyReceiver) value, 0);
                return Unit.INSTANCE;
            default:
                // Builds a 6000 ms timeline that holds at 90, 180, 270 and 360 for 1200 ms each
                // and moves between them in 300 ms. For example, it reaches 90 at 300 ms, stays
                // there until 1500 ms, then reaches 180 at 1800 ms.
                final KeyframesSpec.KeyframesSpecConfig<Float> timeline = (KeyframesSpec.KeyframesSpecConfig<Float>) value;
                timeline.setDurationMillis(6000);
                // Only the segment that ends at 90 at 300 ms gets fast-out-slow-in easing, and the
                // later segments keep the config's default easing.
                timeline.with(timeline.at(Float.valueOf(90), 300), EasingKt.getFastOutSlowInEasing());
                timeline.at(Float.valueOf(90), 1500);
                timeline.at(Float.valueOf(180), 1800);
                timeline.at(Float.valueOf(180), 3000);
                timeline.at(Float.valueOf(270), 3300);
                timeline.at(Float.valueOf(270), 4500);
                timeline.at(Float.valueOf(360), 4800);
                timeline.at(Float.valueOf(360), 6000);
                return Unit.INSTANCE;
        }
    }
}
