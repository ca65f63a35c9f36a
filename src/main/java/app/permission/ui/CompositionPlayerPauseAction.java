/*
 * Builds a zero-argument callback in one of two modes chosen by the constructor. Mode 0 sets a
 * boolean state to false and then runs a stored action. Mode 1 reads a CompositionPlayer from a
 * state, records in a second state whether it was set to play when ready, and pauses it.
 */
package app.permission.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.transformer.CompositionPlayer;

import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompositionPlayerPauseAction implements Function0 {
   public final int kind;
   public final MutableState state;
   /**
    * Holds the action in mode 0 and the was-playing state in mode 1.
    */
   public final Object second;

   public CompositionPlayerPauseAction(MutableState state, Function0 action) {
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
         result = Unit.INSTANCE;
         break;
      default:
         MutableState wasPlaying = (MutableState)this.second;
         int index = AutoCutsActivity.Companion.getDefaultIndex();
         MutableState playerState = this.state;
         // Remember whether playback was running, then pause
         CompositionPlayer player = (CompositionPlayer)playerState.getValue();
         // A null player records false and is not paused. Otherwise the recorded value is the
         // player's playWhenReady before pause() clears it, which is why the read comes first.
         wasPlaying.setValue(player != null && player.getPlayWhenReady());
         CompositionPlayer currentPlayer = (CompositionPlayer)playerState.getValue();
         if (currentPlayer != null) {
            currentPlayer.pause();
         }

         result = Unit.INSTANCE;
      }

      return result;
   }

   public CompositionPlayerPauseAction(MutableState state, MutableState wasPlaying) {
      this.kind = 1;
      this.state = state;
      this.second = wasPlaying;
   }
}
