package app.permission.ui;

import androidx.compose.runtime.s0_2;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.transformer.CompositionPlayer;

import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 sets the flag false and then runs the action. kind 1 records whether the player was set
 * to play and then pauses it.
 */
public final class CompositionPlayerPauseAction implements Function0 {
   public final int kind;
   public final s0_2 state;
   public final Object second;

   public CompositionPlayerPauseAction(s0_2 state, Function0 action) {
      this.kind = 0;
      this.second = action;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         Function0 action = (Function0)this.second;
         this.state.setValue(false);
         action.invoke();
         result = Unit.a;
         break;
      default:
         s0_2 wasPlaying = (s0_2)this.second;
         int index = AutoCutsActivity.defaultIndex;
         s0_2 playerState = this.state;
         // Remember whether playback was running, then pause
         SimpleBasePlayer player = (CompositionPlayer)playerState.getValue();
         // This is read before the pause, because pause clears playWhenReady and the value read
         // afterwards would always be false. A missing player records false.
         wasPlaying.setValue(player != null && player.getPlayWhenReady());
         BasePlayer currentPlayer = (CompositionPlayer)playerState.getValue();
         // With no player set, nothing is paused and the recorded false stands.
         if (currentPlayer != null) {
            currentPlayer.pause();
         }

         result = Unit.a;
      }

      return result;
   }

   public CompositionPlayerPauseAction(s0_2 state, s0_2 wasPlaying) {
      this.kind = 1;
      this.state = state;
      this.second = wasPlaying;
   }
}
