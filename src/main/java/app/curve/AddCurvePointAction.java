/*
 * Adds one point to a speed curve at the middle of the widest gap between neighbouring points. The
 * grown list is written to the points state and, as a rebuilt curve, into the composition speed
 * state. The new point's speed is read from the curve currently held in that speed state, so it
 * sits on the existing shape, and onChanged runs only after both states are updated.
 */
package app.curve;

import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.List;

import app.models2.CompositionPointComparator;
import app.models2.CompositionSpeed;
import app.models2.CurvedSpeedPointComparator;
import app.models2.CurvedSpeed;
import app.models2.SpeedBeat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AddCurvePointAction implements Function0 {

    public final MutableState speedState;

    /**
     * Template for the rebuilt curve: its name and default beat count are kept, while the label
     * text and the new point list fill the other two slots.
     */
    public final CurvedSpeed curvedSpeed;

    public final Function0 onChanged;

    public final MutableState pointsState;

    public final MutableState labelState;

    public AddCurvePointAction(CurvedSpeed curvedSpeed, MutableState speedState, MutableState pointsState, MutableState labelState, Function0 onChanged) {
        this.speedState = speedState;
        this.curvedSpeed = curvedSpeed;
        this.onChanged = onChanged;
        this.pointsState = pointsState;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke() {
        MutableState pointsState = this.pointsState;
        List points = CollectionsKt.sortedWith((Iterable) (List) pointsState.getValue(), new CurvedSpeedPointComparator());
        // With fewer than two points this is zero or negative, so the loop never runs and the new
        // point lands at 0.
        int size = points.size() - 1;
        float bestStart = 0.0f;
        float maxGap = 0.0f;
        // Find the widest gap between neighbouring points; the new point goes in its middle.
        for (int i = 0; i < size; i++) {
            float gap = ((SpeedBeat) points.get(i + 1)).getTimePosition() - ((SpeedBeat) points.get(i)).getTimePosition();
            // Strictly greater, so on equal gaps the earliest pair wins; e.g. positions 0, 0.25,
            // 0.5, 1 give gaps 0.25, 0.25, 0.5, so bestStart is 0.5 and newX is 0.75.
            if (gap > maxGap) {
                bestStart = ((SpeedBeat) points.get(i)).getTimePosition();
                maxGap = gap;
            }
        }
        float newX = maxGap / 2 + bestStart;
        MutableState speedState = this.speedState;
        CurvedSpeed currentCurve = ((CompositionSpeed) speedState.getValue()).getCurvedSpeed();
        // With no curve in the speed state, the new point gets speed 1.0.
        float valueAt = currentCurve != null ? currentCurve.valueAt(newX) : 1.0f;
        // This sort uses a different comparator than the gap search; the points state gets a
        // mutable copy, while the curve keeps the sorted list itself.
        List sorted = CollectionsKt.sortedWith((Iterable) CollectionsKt.plus((Collection) (List) pointsState.getValue(),
                new SpeedBeat(newX, valueAt)), new CompositionPointComparator());
        pointsState.setValue(CollectionsKt.toMutableList((Collection) sorted));
        CompositionSpeed compositionSpeed = (CompositionSpeed) speedState.getValue();
        String labelInput = (String) this.labelState.getValue();
        speedState.setValue(compositionSpeed.copy(compositionSpeed.get_mode$app(), compositionSpeed.getNormalSpeed(), compositionSpeed.getChangeAudioPitch(), this.curvedSpeed.copy(labelInput, this.curvedSpeed.getName(), this.curvedSpeed.getDefaultBeatsCount(), sorted)));
        this.onChanged.invoke();
        return Unit.INSTANCE;
    }
}
