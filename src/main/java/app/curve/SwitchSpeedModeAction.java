/*
 * Switches the composition between normal and curve speed modes. The selected index is updated
 * first. Only when the target mode differs from the current one is the change logged, the speed
 * state rebuilt and onChanged called. Going to normal resets the speed to 1.0 and drops the curve,
 * while going to curve keeps an existing curve or builds a flat default.
 */
package app.curve;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.models2.CompositionSpeed;
import app.models2.CurvedSpeed;
import app.models2.SpeedBeat;
import app.models2.SpeedCurve;

import app.util.DebugLog;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSpeedModeAction implements Function0 {

    /**
     * 0 selects NORMAL; every other value selects CURVE.
     */
    public final int modeIndex;

    public final MutableState speedState;

    public final Function0 onChanged;

    public final MutableIntState selectedIndex;

    public SwitchSpeedModeAction(int modeIndex, MutableState speedState, Function0 onChanged, MutableIntState selectedIndex) {
        this.modeIndex = modeIndex;
        this.speedState = speedState;
        this.onChanged = onChanged;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        MutableState speedState = this.speedState;
        MutableIntState selectedIndex = this.selectedIndex;
        int index = this.modeIndex;
        // Set before the mode check, so the selection follows the tap even when the mode stays the
        // same.
        selectedIndex.setIntValue(index);
        SpeedCurve speedCurve = index == 0 ? SpeedCurve.NORMAL : SpeedCurve.CURVE;
        if (((CompositionSpeed) speedState.getValue()).getMode() != speedCurve) {
            StringBuilder sb = new StringBuilder("Switching mode: ");
            sb.append(((CompositionSpeed) speedState.getValue()).getMode());
            sb.append(" -> ");
            sb.append(speedCurve);
            DebugLog.write("SPEED_LOG", sb.toString());
            // Branches on the mode's ordinal; an ordinal other than 0 or 1 throws
            // NoWhenBranchMatchedException.
            switch (speedCurve.ordinal()) {
                case 0:
                    CompositionSpeed compositionSpeed = (CompositionSpeed) speedState.getValue();
                    // The curve is set to null here, so a later switch back to curve mode starts
                    // from the default curve, not the earlier points.
                    speedState.setValue(compositionSpeed.copy(SpeedCurve.NORMAL, 1.0f, compositionSpeed.getChangeAudioPitch(), null));
                    break;
                case 1:
                    CompositionSpeed compositionSpeed2 = (CompositionSpeed) speedState.getValue();
                    SpeedCurve speedCurve2 = SpeedCurve.CURVE;
                    CurvedSpeed curvedSpeed = ((CompositionSpeed) speedState.getValue()).getCurvedSpeed();
                    if (curvedSpeed == null) {
                        // Default curve: flat speed 1.0 at five evenly spaced points.
                        curvedSpeed = new CurvedSpeed("CUSTOM", null, 5, kotlin.collections.CollectionsKt.listOf(new SpeedBeat[]{new SpeedBeat(0.0f, 1.0f), new SpeedBeat(0.25f, 1.0f), new SpeedBeat(0.5f, 1.0f), new SpeedBeat(0.75f, 1.0f), new SpeedBeat(1.0f, 1.0f)}));
                    }
                    // Normal speed is reset to 1.0 in curve mode too; besides the curve, the
                    // audio-pitch flag is the only field carried over.
                    speedState.setValue(compositionSpeed2.copy(speedCurve2, 1.0f, compositionSpeed2.getChangeAudioPitch(), curvedSpeed));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.onChanged.invoke();
        }
        return Unit.INSTANCE;
    }
}
