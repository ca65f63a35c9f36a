package app.reversevideo;

import Re.Z_2;
import Re.h_2;

import Ze.b_2;
import Ze.c_2;

import android.content.Context;

import androidx.lifecycle.T_2;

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
      File output = model.outputFile;
      // The save job is launched only when an output file exists.
      if (output != null) {
         s2.a_2 scope = T_2.a(model);
         c_2 defaultDispatcher = Z_2.a;
         h_2.c(scope, b_2.e, null, new ReverseVideoSaveJob(model, output, null), 2);
      }

      // The toast is shown on every call, including when outputFile is null and nothing was
      // launched.
      UiUtils.showToastById(this.context, 2131953059);
      return Unit.a;
   }
}
