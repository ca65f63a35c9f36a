/*
 * Handles the save action on the reverse-video screen. If the view model has an output file, it
 * launches a ReverseVideoSaveJob for that file on the IO dispatcher in the view model's scope. It
 * then shows the saved-to-gallery toast.
 */
package app.reversevideo;

import com.melbemex.shortvideos.maker.templates.editor.R;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.UiUtils;

public final class ReverseVideoSaveAction implements Function0 {
   public final ReverseVideoViewModel viewModel;
   public final Context context;

   public ReverseVideoSaveAction(ReverseVideoViewModel viewModel, Context context) {
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      ReverseVideoViewModel model = this.viewModel;
      File output = model.getOutputFile();
      // With no output file there is nothing to save, so no job is launched.
      if (output != null) {
         CoroutineScope scope = ViewModelKt.getViewModelScope(model);
         // launch returns at once, so the job is usually still running when the toast appears;
         // running in the view model's scope ties the job to that view model.
         BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReverseVideoSaveJob(model, output, null));
      }

      // The toast is shown on both paths, including when no output file existed and nothing was
      // launched.
      UiUtils.showToastById(this.context, R.string.saved_to_gallery);
      return Unit.INSTANCE;
   }
}
