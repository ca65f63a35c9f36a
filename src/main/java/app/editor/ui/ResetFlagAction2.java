/*
 * Zero-argument action chosen by kind. Kind 0 clears a FlagHolder's active flag, kind 1 computes a
 * float offset from an IndexState, and kind 3 reads a long from a state holder. Kind 2 delegates
 * to yo0.b, and kinds 4 and up delegate to ServiceProvider.b0, each on the stored target.
 */
package app.editor.ui;

import androidx.compose.runtime.L1_2;

import app.layout.IndexSnapshot;
import app.layout.IndexState;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.yo0;

public final class ResetFlagAction2 implements Function0 {
   public final int kind;
   public final Object target;

   public ResetFlagAction2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object target = this.target;
      switch(this.kind) {
         case 0:
            ((FlagHolder)target).active = false;
            return Unit.INSTANCE;
         case 1:
            IndexState state = (IndexState)target;
            androidx.compose.runtime.q0_2 current = state.currentIndex;
            // Returns null when the current index is at or below the minimum; otherwise it returns
            // base offset plus current index. Example: baseOffset 10, current 3, min 0 gives
            // 13.0F, while current 0 with min 0 gives null.
            if (((androidx.compose.runtime.w1_2)current).getIntValue() <= ((androidx.compose.runtime.w1_2)state.minIndex).getIntValue()) {
               return null;
            } else {
               ((IndexSnapshot)((androidx.compose.runtime.y1_2)state.snapshot).getValue()).getClass();
               int index = ((androidx.compose.runtime.w1_2)current).getIntValue();
               // The sum is an int that is widened to float, then boxed as a Float.
               return (float)(state.baseOffset() + index);
            }
         case 2:
            return yo0.b((yo0)target);
         case 3:
            // Unboxing through Number accepts any numeric value the state holds, and a fractional
            // value is truncated to long.
            return ((Number)((L1_2)target).getValue()).longValue();
         default:
            return ServiceProvider.b0((ServicesRegistry)target);
      }
   }
}
