package app.reversevideo;

import Re.A0_2;

import Ue.x0_2;

import android.content.Context;

import androidx.compose.runtime.s0_2;

import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.UiUtils;

/**
 * When nothing is processing, this completes at once. While processing, the first press only sets
 * processingState and shows a toast, and the next press resets and completes.
 */
public final class ReverseVideoStartAction implements Function0 {
   public final s0_2 processingState;
   public final ReverseVideoViewModel viewModel;
   public final Function0 onComplete;
   public final Context context;
   public final s0_2 settingsState;

   public ReverseVideoStartAction(s0_2 processingState, ReverseVideoViewModel viewModel, Function0 onComplete, Context context, s0_2 settingsState) {
      this.processingState = processingState;
      this.viewModel = viewModel;
      this.onComplete = onComplete;
      this.context = context;
      this.settingsState = settingsState;
   }

   @Override
   public final Object invoke() {
      s0_2 state;
      if (!((ReverseVideoUiState)this.settingsState.getValue()).isProcessing) {
         this.onComplete.invoke();
      } else {
         state = this.processingState;
         // On the second press, the job gets f(null) if it exists, and uiState is reset before
         // onComplete runs.
         if ((Boolean)state.getValue()) {
            ReverseVideoViewModel model = this.viewModel;
            A0_2 job = model.job;
            if (job != null) {
               job.f(null);
            }

            x0_2 uiState = model.uiState;
            Object current;
            // retry until the reset state is stored atomically
            do {
               // The value is read again on each pass so the copy is built from the latest state.
               current = uiState.getValue();
            } while(!uiState.d(current, ReverseVideoUiState.copy$default((ReverseVideoUiState)current, null, 0L, false, false, 0.0F, null, null, null, false, false, false, false, false, null, 16359)));

            this.onComplete.invoke();
         } else {
            state.setValue(Boolean.TRUE);
            UiUtils.showToastById(this.context, 2131951824);
         }
      }

      return Unit.a;
   }
}
