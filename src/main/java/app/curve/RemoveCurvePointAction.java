/*
 * Removes one inner point from a speed curve. The shorter list goes to the points state and, as a
 * rebuilt curve, into the composition speed state, and then onChanged is called. Lists of two or
 * fewer points, and lists whose points all sit at exactly 0 or 1, are left untouched, and
 * onChanged doesn't run for them.
 */
package app.curve;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.models2.CompositionSpeed;
import app.models2.CurvedSpeed;
import app.models2.SpeedBeat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class RemoveCurvePointAction implements Function0 {

    public final MutableState speedState;

    public final CurvedSpeed curvedSpeed;

    public final Function0 onChanged;

    public final MutableState pointsState;

    public final MutableState labelState;

    public RemoveCurvePointAction(CurvedSpeed curvedSpeed, MutableState speedState, MutableState pointsState, MutableState labelState, Function0 onChanged) {
        this.speedState = speedState;
        this.curvedSpeed = curvedSpeed;
        this.onChanged = onChanged;
        this.pointsState = pointsState;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke() {
        MutableState pointsState = this.pointsState;
        // The count check comes first, so a two-point list is never touched, even when one of its
        // points lies strictly between 0 and 1.
        if (((List) pointsState.getValue()).size() <= 2) {
            return Unit.INSTANCE;
        }
        List points = CollectionsKt.toMutableList((Collection) (List) pointsState.getValue());
        Iterable iterable = points;
        // Only inner points may be removed; the ones at 0 and 1 stay.
        ArrayList removable = new ArrayList();
        for (Object item : iterable) {
            float timePosition = ((SpeedBeat) item).getTimePosition();
            // Only exact 0.0 and 1.0 are kept, so a point at 0.9999 can be removed.
            if (timePosition != 0.0f && timePosition != 1.0f) {
                removable.add(item);
            }
        }
        if (removable.isEmpty()) {
            return Unit.INSTANCE;
        }
        // The last removable point in current list order goes; e.g. positions 0, 0.3, 0.6, 1 lose
        // 0.6 and become 0, 0.3, 1.
        points.remove(CollectionsKt.last(removable));
        pointsState.setValue(points);
        MutableState speedState = this.speedState;
        CompositionSpeed compositionSpeed = (CompositionSpeed) speedState.getValue();
        String labelInput = (String) this.labelState.getValue();
        speedState.setValue(compositionSpeed.copy(compositionSpeed.get_mode$app(), compositionSpeed.getNormalSpeed(), compositionSpeed.getChangeAudioPitch(), this.curvedSpeed.copy(labelInput, this.curvedSpeed.getName(), this.curvedSpeed.getDefaultBeatsCount(), points)));
        this.onChanged.invoke();
        return Unit.INSTANCE;
    }
}
