package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

/**
 * Kinds 1 to 3 are explicit; any other kind clears target as a MutableState. (Kinds 0 and 4 were
 * ad SDKs' bodies that the shrinker had merged here; they are not kept.)
 */
public final class SwitchThunkK implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkK(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 1:
            ((Function0)target).invoke();
            return Unit.INSTANCE;
         case 2:
            VideoEditingActivity activity = (VideoEditingActivity)target;

            // Both flags are cleared first, then the player is paused and released.
            activity.needsRebuild = false;
            activity.isResumeBlocked = false;
            activity.pausePlayer();
            activity.releasePlayer();
            return Unit.INSTANCE;
         case 3:
            ((Function1)target).invoke("Close");
            return Unit.INSTANCE;
         default:
            MutableState state = (MutableState)target;
            // Clears the state.
            state.setValue(false);
            return Unit.INSTANCE;
      }
   }
}
