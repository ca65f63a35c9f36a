/*
 * Captures the arguments for BeatEditor.drawBeats and replays them when invoked with a composer.
 * These are the point list, current speed, themeProvider, five callbacks and a content function.
 * The point list is held as the same object, so drawBeats sees whatever it contains at invoke
 * time.
 */
package app.curve;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CurveScreenComposable implements Function2 {

    public final List points;

    public final float speed;

    public final w0.l_2 themeProvider;

    public final Function1 onSpeedChange;

    public final Function1 onPointsChange;

    public final Function0 onAddPoint;

    public final Function1 onModeChange;

    public final Function0 onRemovePoint;

    public final Function2 content;

    public final int changed;

    public CurveScreenComposable(List points, float speed, w0.l_2 themeProvider, Function1 onSpeedChange, Function1 onPointsChange, Function0 onAddPoint, Function1 onModeChange, Function0 onRemovePoint, Function2 content, int changed) {
        this.points = points;
        this.speed = speed;
        this.themeProvider = themeProvider;
        this.onSpeedChange = onSpeedChange;
        this.onPointsChange = onPointsChange;
        this.onAddPoint = onAddPoint;
        this.onModeChange = onModeChange;
        this.onRemovePoint = onRemovePoint;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // The stored changed value with bit 1 set is passed through R0_2.a, and the composer is
        // the only argument taken from the caller; a non-Integer second argument fails its cast.
        int changed = R0_2.a(this.changed | 1);
        BeatEditor.drawBeats(this.points, this.speed, this.themeProvider, this.onSpeedChange, this.onPointsChange, this.onAddPoint, this.onModeChange, this.onRemovePoint, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
