/*
 * Implements a two-step exit while a reverse is running. When the UI state is not processing,
 * onComplete runs at once. During processing, the first call sets processingState to true and
 * shows a reverse-in-progress toast. A later call, made while that flag is still true, cancels the
 * view model's job, clears processing and progress in the UI state, and then runs onComplete. This
 * code never sets processingState back to false.
 */
package app.reversevideo;

import com.melbemex.shortvideos.maker.templates.editor.R;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.UiUtils;

public final class ReverseVideoStartAction implements Function0 {
   public final MutableState processingState;
   public final ReverseVideoViewModel viewModel;
   public final Function0 onComplete;
   public final Context context;
   public final State settingsState;

   public ReverseVideoStartAction(MutableState processingState, ReverseVideoViewModel viewModel, Function0 onComplete, Context context, State settingsState) {
      this.processingState = processingState;
      this.viewModel = viewModel;
      this.onComplete = onComplete;
      this.context = context;
      this.settingsState = settingsState;
   }

   @Override
   public final Object invoke() {
      MutableState state;
      // The processing check reads settingsState, not the view model's flow, so it reflects the
      // last state the composition observed.
      if (!((ReverseVideoUiState)this.settingsState.getValue()).isProcessing()) {
         this.onComplete.invoke();
      } else {
         state = this.processingState;
         // processingState acts as the confirmation flag: true means a warning has already been
         // shown.
         if ((Boolean)state.getValue()) {
            ReverseVideoViewModel model = this.viewModel;
            Job job = model.getJob();
            // With no running job there is nothing to cancel, and only the UI state is reset;
            // cancel(null) cancels without a specific cause.
            if (job != null) {
               job.cancel(null);
            }

            MutableStateFlow uiState = model.getUiState();
            Object current;
            ReverseVideoUiState old;
            // retry until the reset state is stored atomically
            do {
               // compareAndSet fails if another writer replaced the value after this read; the
               // loop then rereads and builds the copy again from the newer state.
               current = uiState.getValue();
               // Only isProcessing and progress are reset; every other field is kept.
               old = (ReverseVideoUiState)current;
            } while(!uiState.compareAndSet(current, old.copy(old.getVideoUri(), old.getDurationMs(), old.isLoaded(), false, 0.0F, old.getOutputUri(), old.getOutputPath(), old.getError(), old.isCompleted(), old.getMuteAudio(), old.getShowReversed(), old.isSaved(), old.isSaving(), old.getSavedUri())));

            // onComplete runs only after the reset state has been stored.
            this.onComplete.invoke();
         } else {
            // The first call during processing only arms the flag and warns; nothing is cancelled
            // yet.
            state.setValue(Boolean.TRUE);
            UiUtils.showToastById(this.context, R.string.reverse_in_progress);
         }
      }

      return Unit.INSTANCE;
   }
}
