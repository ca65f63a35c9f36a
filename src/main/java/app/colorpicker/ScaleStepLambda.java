package app.colorpicker;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import editor.models.AnimationPhase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Slider handler for the main animation phase. It replaces the phase with a copy that keeps its
 * id, key, name and total duration and takes the rounded, clamped slider value, then marks the
 * phase as changed and bumps a reset counter.
 */
public final class ScaleStepLambda implements Function1 {
  public final MutableState $mainPhase$delegate;
  public final MutableState $mainPhaseChanged$delegate;
  public final MutableIntState $resetTrigger$delegate;

  public ScaleStepLambda(MutableState mainPhase,
                  MutableState mainPhaseChanged,
                  MutableIntState resetTrigger) {
    this.$mainPhase$delegate = mainPhase;
    this.$mainPhaseChanged$delegate = mainPhaseChanged;
    this.$resetTrigger$delegate = resetTrigger;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object p1) {
    float it = (Float) p1;
    // When the phase is null it stays null, but the changed flag and the counter below are still
    // updated.
    AnimationPhase value = (AnimationPhase) this.$mainPhase$delegate.getValue();
    // The rounded value is kept within 0.1..5.
    this.$mainPhase$delegate.setValue(value != null
        ? value.copy(value.getId(), value.getKey(), value.getName(),
            Float.valueOf(RangesKt.coerceIn(MotionSheetKt.roundToTenth(it), 0.1F, 5.0F)), value.getTotalDuration())
        : null);
    // The changed flag is set on every call, even when the new phase equals the old one.
    this.$mainPhaseChanged$delegate.setValue(Boolean.TRUE);
    // The counter goes up by one on each call, e.g. 3 becomes 4, so it changes even when the phase
    // value does not. It wraps to a negative value after Integer.MAX_VALUE.
    this.$resetTrigger$delegate.setIntValue(
        this.$resetTrigger$delegate.getIntValue() + 1);
    return Unit.INSTANCE;
  }
}
