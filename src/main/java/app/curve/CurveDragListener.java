/*
 * Turns a drag position into a playback fraction and a speed. The x coordinate is divided by the
 * track length, the fraction is stored into progress, and it is mapped through the adjusted points
 * before onSpeedChange receives the result.
 */
package app.curve;

import androidx.compose.runtime.p0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CurveDragListener implements Function1 {

    public final Function1 onSpeedChange;

    public final p0_2 totalLengthPx;

    public final p0_2 progress;

    public final List adjustedPoints;

    public CurveDragListener(Function1 onSpeedChange, p0_2 totalLengthPx, p0_2 progress, List adjustedPoints) {
        this.onSpeedChange = onSpeedChange;
        this.totalLengthPx = totalLengthPx;
        this.progress = progress;
        this.adjustedPoints = adjustedPoints;
    }

    @Override
    public final Object invoke(Object obj) {
        long packedOffset = ((C0.d_2) obj).a;
        // The upper 32 bits of the packed offset hold the x coordinate.
        float x = Float.intBitsToFloat((int) (packedOffset >> 32));
        float totalLengthPx = this.totalLengthPx.e();
        // E.g. x 150 on a 300 px track gives 0.5; a zero length gives infinity, or NaN when x is
        // also 0, before the call with bounds 0 and 1.
        float fraction = kotlin.ranges.f_2.d(x / totalLengthPx, 0.0f, 1.0f);
        this.progress.k(fraction);
        Float newSpeed = SpeedSliderKt.mapSpeedToPosition(this.adjustedPoints, fraction);
        this.onSpeedChange.invoke(newSpeed);
        return Unit.INSTANCE;
    }
}
