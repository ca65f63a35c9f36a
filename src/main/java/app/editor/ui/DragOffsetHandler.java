/*
 * Per-frame callback for an AnimationOwner. It takes a frame time in nanoseconds, records the
 * first frame as the start time, turns the elapsed time into play time by dividing by the scale,
 * and hands that to the owner. While the owner is seeking it does nothing.
 */
package app.editor.ui;

import app.ui.base.BaseConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragOffsetHandler implements Function1 {
   public final AnimationOwner owner;
   public final float scale;

   public DragOffsetHandler(AnimationOwner owner, float scale) {
      this.owner = owner;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object frameTime) {
      long frameTimeNanos = (Long)frameTime;
      AnimationOwner owner = this.owner;
      if (!owner.isSeeking()) {
         androidx.compose.runtime.r0_2 startTime = owner.startTime;
         // Long.MIN_VALUE marks a start time that has not been set yet
         if (((androidx.compose.runtime.x1_2)startTime).o() == Long.MIN_VALUE) {
            ((androidx.compose.runtime.x1_2)startTime).w(frameTimeNanos);
            ((androidx.compose.runtime.y1_2)owner.state.running).setValue(Boolean.TRUE);
         }

         // Example: start 1,000,000 ns, frame 3,000,000 ns, scale 2.0 gives elapsed 2,000,000 and
         // play time 1,000,000; with scale 0 the division is skipped and play time equals elapsed.
         long elapsed = frameTimeNanos - ((androidx.compose.runtime.x1_2)startTime).o();
         float scale = this.scale;
         long playTime = elapsed;
         if (scale != 0.0F) {
            playTime = BaseConfig.roundToLong((double)elapsed / (double)scale);
         }

         // Only an owner with no parent writes its play time here.
         if (owner.parent == null) {
            ((androidx.compose.runtime.x1_2)owner.playTime).w(playTime);
         }

         boolean scaleIsZero;
         if (scale == 0.0F) {
            scaleIsZero = true;
         } else {
            scaleIsZero = false;
         }

         // The boolean tells onFrame whether scaling was skipped because scale is 0.
         owner.onFrame(playTime, scaleIsZero);
      }

      return Unit.INSTANCE;
   }
}
